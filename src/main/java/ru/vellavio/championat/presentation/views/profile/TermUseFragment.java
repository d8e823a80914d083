/*
 * Shows the terms-of-use text under its toolbar. onCreateView inflates the layout, binds the
 * toolbar and text view, and sets up the action bar. onActivityCreated then puts the presenter's
 * terms text into the bound view. No click handlers are bound, so the screen is read-only.
 */
package ru.vellavio.championat.presentation.views.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.profile.TermUsePresenter;
import ru.vellavio.championat.presentation.views.BaseCollapseToolbarFragment;
import ru.vellavio.championat.presentation.views.interfaces.TermUseView;

/**
 * Условия использования
 */
public class TermUseFragment extends BaseCollapseToolbarFragment<TermUsePresenter, MainRouter> implements TermUseView {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.term_use_txt) TextView termUseTxt;

    @Override
    protected TermUsePresenter createPresenter() {
        return getFragmentComponent().getTermUsePresenter();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public String getTitle() {
        return getString(R.string.activity_main_toolbar_term_use);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.term_use_fragment, container, false);

        // Binding first means the toolbar field that getToolbar returns is set by the time
        // resolveActionBar runs.
        ButterKnife.bind(this, view);

        resolveActionBar();

        return view;
    }

    /**
     * The terms text is read from the presenter, which is made when the activity is created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // termUseTxt was bound in onCreateView, which the fragment lifecycle runs before
        // onActivityCreated, so it is non-null here as long as the layout holds that view.
        termUseTxt.setText(getPresenter().getTermsText());
    }

    /**
     * Takes no arguments; the screen's content comes only from the presenter.
     */
    public static TermUseFragment newInstance() {
        return new TermUseFragment();
    }
}
