/*
 * Shows the subscriptions introduction screen with continue and skip buttons, and passes both
 * clicks to its presenter. A first-time flag travels in the argument bundle from newInstance to
 * onCreateView. When the flag is off, onCreateView swaps the continue label and hides skip. Views
 * are bound after inflation and unbound in onDestroyView, so the button fields are usable only
 * between those calls.
 */
package ru.vellavio.championat.presentation.views.onboarding;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.onboarding.SubscriptionsIntroducePresenter;
import ru.vellavio.championat.presentation.views.BaseCollapseToolbarFragment;

public class SubscriptionsIntroduceFragment extends BaseCollapseToolbarFragment<SubscriptionsIntroducePresenter, SubscriptionsRouter> {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.button_continue) Button buttonContinue;
    @Bind(R.id.button_skip) Button buttonSkip;

    public static SubscriptionsIntroduceFragment newInstance(boolean isFirstTimeExperience) {
        SubscriptionsIntroduceFragment fragment = new SubscriptionsIntroduceFragment();
        Bundle args = new Bundle();
        // The key must match the one read in isFirstTimeExperience. Arguments are kept when the
        // fragment is recreated, unlike a plain field.
        args.putBoolean("FIRST_TIME_EXPERIENCE", isFirstTimeExperience);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subscriptions_introduce_fragment, container, false);
        ButterKnife.bind(this, view);
        // Runs after bind, since it touches the bound buttons. With no arguments this branch is
        // taken: a fragment built with the default constructor shows the not-first-time label and
        // no skip button.
        if (!isFirstTimeExperience()) {
            buttonContinue.setText(R.string.fragment_subscriptions_introduce_btn_continue_not_first_time);
            buttonSkip.setVisibility(View.GONE);
        }
        return view;
    }

    private boolean isFirstTimeExperience() {
        // Null arguments and a missing key both yield false.
        return getArguments() != null && getArguments().getBoolean("FIRST_TIME_EXPERIENCE");
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_subscriptions_introduce_toolbar_title);
    }

    protected SubscriptionsIntroducePresenter getIntroducePresenter() {
        // The presenter comes from the fragment component, and createPresenter delegates here.
        return getFragmentComponent().getSubscriptionsIntroducePresenter();
    }

    @Override
    protected SubscriptionsIntroducePresenter createPresenter() {
        return getIntroducePresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super.onDestroyView, so base-class code in that call still sees the bound
        // fields.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.button_continue)
    protected void onContinueClick() {
        getPresenter().onContinue();
    }

    @OnClick(R.id.button_skip)
    protected void onSkipClick() {
        getPresenter().onSkip();
    }

    public String getScreenTitle() {
        return null;
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    public boolean isStandaloneScreen()  {
        return true;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }
}
