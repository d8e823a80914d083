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

import unnamed.ListItem;
import unnamed.Presenter;
import unnamed.TermUsePresenter;
import unnamed.BaseFragment;
import unnamed.TermUseView;

/**
 * Условия использования
 */
public class TermUseFragment extends BaseFragment implements TermUseView {

    /**
     * Both fields are null outside the span between bind and unbind.
     */
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.term_use_txt) TextView termUseTxt;

    @Override
    protected Presenter createPresenter() {
        return getPresenter();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.activity_main_toolbar_term_use);
    }

    @Override
    public List<ListItem> getListItems() {
        return null;
    }

    @Override
    protected LayoutWithInformation getInformationLayout() {
        return null;
    }

    protected TermUsePresenter getPresenter() {
        return getComponent().termUsePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The terms text is read from the presenter while the view is built, so the presenter must
        // be ready before onCreateView.
        View view = inflater.inflate(R.layout.term_use_fragment, container, false);

        ButterKnife.bind(this, view);

        // Runs after bind so that getToolbar returns the inflated toolbar.
        configToolbar();

        termUseTxt.setText(((TermUsePresenter) getCurrentPresenter()).getTermsText());

        return view;
    }

    /**
     * Takes no arguments because the text comes from the presenter.
     */
    public static TermUseFragment newInstance() {
        return new TermUseFragment();
    }
}
