/*
 * Base support-library fragment that ties a presenter to the fragment lifecycle and sends
 * analytics. onCreate fetches the UI tracker. onActivityCreated builds the fragment component,
 * caches the app component and creates the presenter once. onStart and onStop report to the
 * tracker and forward to the presenter, and initialize is called on every start. onDestroy
 * destroys and drops the presenter. Analytics events go out only when a subclass returns a
 * non-empty category.
 */
package ru.vellavio.championat.presentation.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.google.common.base.Strings;

import ru.vellavio.championat.presentation.App;
import ru.vellavio.championat.presentation.BasePlatformActivity;
import ru.vellavio.championat.presentation.analytics.AnalyticEvent;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.di.ActivityComponent;
import ru.vellavio.championat.presentation.di.AppComponent;
import ru.vellavio.championat.presentation.di.FragmentComponent;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.utils.UITracker;
import ru.vellavio.championat.presentation.views.interfaces.BasePlatformView;

public abstract class BasePlatformFragment<T extends Presenter, Router> extends Fragment implements BasePlatformView {
    /**
     * Created in onActivityCreated and nulled in onDestroy, so it is null before the activity is
     * created and after destruction.
     */
    protected T presenter;

    private FragmentComponent fragmentComponent;
    private UITracker uiTracker;
    private AppComponent appComponent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiTracker = App.get(getActivity()).getAppComponent().getUITracker();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (fragmentComponent == null) {
            fragmentComponent = App.get(getActivity()).createFragmentComponent(getActivityComponent(), this);
        }

        if (appComponent == null) {
            appComponent = App.get(getActivity()).getAppComponent();
        }

        // onCreate runs only for a freshly made presenter, while view and router are re-bound on
        // every call, so an existing presenter is re-attached to the current activity without
        // being created again.
        boolean presenterWasNull = false;
        if (presenter == null) {
            presenterWasNull = true;
            presenter = createPresenter();
            if (presenter == null) {
                throw new AssertionError("Presenter cannot be null");
            }
        }

        presenter.setView(this);
        presenter.setRouter(getActivity());

        if (presenterWasNull) {
            presenter.onCreate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        uiTracker.startFragment(this);
        // Needs presenter to be set, which the lifecycle guarantees because onActivityCreated
        // precedes onStart; the host must be a BasePlatformActivity.
        getBasePlatformActivity().onFragmentStart(this);
        presenter.onStart();
        // initialize runs on each start, not once; subclasses can override onInitializePresenter
        // to change or skip it.
        onInitializePresenter();
    }

    protected void onInitializePresenter() {
        presenter.initialize();
    }

    @Override
    public void onStop() {
        super.onStop();
        uiTracker.stopFragment(this);
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen-opened events are opt-in: a subclass must enable shouldSendScreenEvent and also
        // return a non-empty analytics category.
        if (shouldSendScreenEvent()) {
            sendAnalyticsEvent(AnalyticsActionType.SCREEN_OPENED);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that is destroyed before onActivityCreated has created
        // its presenter.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    protected BasePlatformActivity getBasePlatformActivity() {
        return (BasePlatformActivity) getActivity();
    }

    protected ActivityComponent getActivityComponent() {
        return getBasePlatformActivity().getActivityComponent();
    }

    protected abstract T createPresenter();

    protected FragmentComponent getFragmentComponent() {
        return fragmentComponent;
    }

    protected boolean shouldSendScreenEvent() {
        return false;
    }

    protected void sendAnalyticsEvent(AnalyticsActionType analyticsActionType, String name) {
        // Needs onActivityCreated to have run, since appComponent is cached there; with a null or
        // empty category nothing is sent.
        if (!Strings.isNullOrEmpty(getAnalyticsCategory())) {
            appComponent.getAnalytical().sendEvent(new AnalyticEvent(analyticsActionType, getAnalyticsCategory(), name));
        }
    }

    protected void sendAnalyticsEvent(AnalyticsActionType analyticsActionType) {
        if (!Strings.isNullOrEmpty(getAnalyticsCategory())) {
            appComponent.getAnalytical().sendEvent(new AnalyticEvent(analyticsActionType, getAnalyticsCategory()));
        }
    }

    /**
     * The default null turns off all analytics for the fragment.
     */
    protected String getAnalyticsCategory() {
        return null;
    }

    @Override
    public void showToast(int message) {
        BasePlatformActivity activity = getBasePlatformActivity();
        if (activity != null) {
            activity.showToast(message);
        }
    }

    @Override
    public void showToast(String message) {
        BasePlatformActivity activity = getBasePlatformActivity();
        if (activity != null) {
            activity.showToast(message);
        }
    }

    public final T getPresenter() {
        return presenter;
    }
}
