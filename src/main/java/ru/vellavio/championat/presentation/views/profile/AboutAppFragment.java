/*
 * Shows the about-app screen: a toolbar, the app version, and three tappable rows whose clicks go
 * straight to the presenter's rate, feedback and terms actions. onCreateView inflates, binds and
 * sets up the action bar. The version line is filled later in onActivityCreated, once the
 * presenter can answer getAppVersion.
 */
package ru.vellavio.championat.presentation.views.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.profile.AboutAppPresenter;
import ru.vellavio.championat.presentation.views.BaseCollapseToolbarFragment;

/**
 * Фрагмент окна О приложении
 */
public class AboutAppFragment extends BaseCollapseToolbarFragment<AboutAppPresenter, MainRouter> {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.version_txt) TextView versionText;

    /**
     * Returns the base Fragment type, so callers that need AboutAppFragment must cast.
     */
    public static Fragment newInstance() {
        return new AboutAppFragment();
    }

    @OnClick(R.id.rate_app_rl)
    void onRateAppClick() {
        getPresenter().rateApp();
    }

    @OnClick(R.id.feedback_rl)
    void onFeedBackClick() {
        getPresenter().sendFeedback();
    }

    @OnClick(R.id.term_use_rl)
    void onTermUseClick() {
        getPresenter().openTermsOfUse();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public String getTitle() {
        return getString(R.string.activity_main_toolbar_title_app);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        // Supplies no toolbar buttons, returning null rather than an empty list.
        return null;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    @Override
    protected AboutAppPresenter createPresenter() {
        return getFragmentComponent().getAboutAppPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_app_fragment, container, false);

        // Binding comes first, so the toolbar field that getToolbar returns is already set when
        // resolveActionBar runs.
        ButterKnife.bind(this, view);

        resolveActionBar();

        return view;
    }

    /**
     * The presenter is made when the activity is created, after the view.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The app version fills the resource's format placeholder; a presenter value of 2.3 gives
        // the resource text with 2.3 substituted. versionText is already bound because
        // onCreateView runs earlier in the fragment lifecycle.
        versionText.setText(getString(R.string.fragment_about_app_version, getPresenter().getAppVersion()));
    }
}
