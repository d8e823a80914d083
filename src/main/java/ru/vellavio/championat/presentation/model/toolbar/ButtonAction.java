/*
 * Callback that each ToolbarButton holds as its action. exec() takes no arguments and returns
 * nothing.
 */
package ru.vellavio.championat.presentation.model.toolbar;

public interface ButtonAction {
    void exec();
}
