/*
 * Introductory onboarding screen whose single button starts the tutorial. onCreateView inflates
 * the layout, binds the button and hides the onboarding activity's navigation button name. It then
 * wires the click to send an analytics event and ask the router to start the tutorial. The screen
 * has no toolbar, no toolbar buttons and no error view, and its presenter initialization hook is
 * empty.
 */
package ru.vellavio.championat.presentation.views.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.OnBoardingActivity;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.OnBoardingRouter;
import ru.vellavio.championat.presentation.presenters.onboarding.IntroducePresenter;
import ru.vellavio.championat.presentation.views.BaseToolbarFragment;

public class IntroduceFragment extends BaseToolbarFragment<IntroducePresenter, OnBoardingRouter> {

    @Bind(R.id.button_next)
    Button next;

    /**
     * Takes no arguments, so the fragment needs no bundle.
     */
    public static IntroduceFragment newInstance() {
        final IntroduceFragment fragment = new IntroduceFragment();
        return fragment;
    }

    @Override
    protected IntroducePresenter createPresenter() {
        return getFragmentComponent().getIntroducePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.introduce_fragment, null);
        ButterKnife.bind(this, view);
        ((OnBoardingActivity)getActivity()).hideNavigationButtonName();

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event label is the text the button currently shows, and it is logged before
                // the router starts the tutorial.
                sendAnalyticsEvent(AnalyticsActionType.BUTTON_CLICKED, next.getText().toString());
                presenter.getRouter().startTutorial();
            }
        });
        return view;
    }

    @Override
    protected String getAnalyticsCategory() {
        return getString(R.string.fte_introduction_category);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the button after the base teardown, so the field no longer points into the
        // destroyed view.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onInitializePresenter() {}

    @Override
    public boolean hasToolBar(){
        return false;
    }

    @Override
    public String getTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }
}
