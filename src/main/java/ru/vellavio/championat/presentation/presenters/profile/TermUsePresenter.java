/*
 * Supplies the terms of use text to its view from a string resource. The context comes from field
 * injection after construction, and the lifecycle hooks do nothing.
 */
package ru.vellavio.championat.presentation.presenters.profile;

import android.content.Context;

import javax.inject.Inject;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.TermUseView;

/**
 * The terms of use screen: their text.
 */
@FragmentScope
public class TermUsePresenter extends Presenter<TermUseView, MainRouter> {

    @Inject
    Context context;

    @Inject
    public TermUsePresenter() {
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public String getTermsText() {
        // The string is looked up again on every call. The result follows the current locale and
        // is not cached.
        return context.getString(R.string.term_use_text);
    }
}
