package ru.vellavio.championat.presentation.views.interfaces;

/**
 * The terms of use screen.
 */
public interface TermUseView extends BaseView {
}
