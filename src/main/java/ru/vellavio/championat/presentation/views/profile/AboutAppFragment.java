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

import unnamed.ListItem;
import unnamed.Presenter;
import unnamed.AboutAppPresenter;
import unnamed.BaseFragment;

/**
 * Фрагмент окна О приложении
 */
public class AboutAppFragment extends BaseFragment {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.version_txt) TextView versionText;

    /**
     * Takes no arguments because the screen needs no state from the caller.
     */
    public static Fragment newInstance() {
        return new AboutAppFragment();
    }

    @OnClick(R.id.term_use_rl)
    void onRateAppClick() {
        ((AboutAppPresenter) getCurrentPresenter()).rateApp();
    }

    @OnClick(R.id.feedback_rl)
    void onFeedBackClick() {
        ((AboutAppPresenter) getCurrentPresenter()).sendFeedback();
    }

    @OnClick(R.id.rate_app_rl)
    void onTermUseClick() {
        ((AboutAppPresenter) getCurrentPresenter()).openTermsOfUse();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.activity_main_toolbar_title_app);
    }

    @Override
    public List<ListItem> getListItems() {
        return null;
    }

    @Override
    protected LayoutWithInformation getInformationLayout() {
        return null;
    }

    @Override
    protected Presenter createPresenter() {
        return getPresenter();
    }

    protected AboutAppPresenter getPresenter() {
        return getComponent().aboutAppPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter must already be available here, because the version text is read from it
        // while the view is built.
        View view = inflater.inflate(R.layout.about_app_fragment, container, false);

        ButterKnife.bind(this, view);

        // Runs after bind so that getToolbar already returns the inflated toolbar rather than
        // null.
        configToolbar();

        // The version string from the presenter is passed as the format argument of the localized
        // resource.
        versionText.setText(getString(R.string.fragment_about_app_version, ((AboutAppPresenter) getCurrentPresenter()).getAppVersion()));

        return view;
    }
}
