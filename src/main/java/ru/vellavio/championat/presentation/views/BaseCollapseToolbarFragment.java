/*
 * Adds to the toolbar fragment base the requirement that subclasses hand over their own Toolbar
 * view.
 */
package ru.vellavio.championat.presentation.views;

import android.support.v7.widget.Toolbar;

import ru.vellavio.championat.presentation.presenters.Presenter;

public abstract class BaseCollapseToolbarFragment<T extends Presenter<?, ?>, Router>
        extends BaseToolbarFragment<T, Router> {

    public abstract Toolbar getToolbar();

}
