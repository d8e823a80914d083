/*
 * Adds progress and error-layout handling to the platform fragment base. By default, progress
 * shows and hides the host BaseActivity's progress bar. A caller can install a one-time
 * ProgressHandler that takes over the next start/stop pair and is then cleared. The error layout
 * comes from subclasses and may be null; it is hidden once the activity is created, and showing or
 * hiding it also stops the activity's progress bar.
 */
package ru.vellavio.championat.presentation.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import ru.vellavio.championat.presentation.BaseActivity;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;

public abstract class BaseFragment<T extends Presenter, Router> extends BasePlatformFragment<T, Router>
        implements BaseView {

    /**
     * One-shot override set by setOneTimeProgressHandler; null means defaultProgressHandler is
     * used. It is cleared by stopProgress and onDestroyView.
     */
    private ProgressHandler progressHandler;
    private final ProgressHandler defaultProgressHandler = new ProgressHandler() {
        @Override
        public void startProgress() {
            progressStart();
        }

        @Override
        public void stopProgress() {
            progressFinish();
        }
    };

    protected void progressStart() {
        // Only BaseActivity hosts have a progress bar; other hosts and a detached fragment (null
        // activity) are skipped without error.
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgressbar();
        }
    }

    protected void progressFinish() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideProgressbar();
        }
    }

    public void setProgressType(BaseActivity.ProgressType progressType) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setProgressType(progressType);
        }
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getBasePlatformActivity();
    }

    protected abstract LayoutWithInformation getViewForPresentingErrorMessage();

    protected void setOneTimeProgressHandler(ProgressHandler progressHandler) {
        this.progressHandler = progressHandler;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view sets the host's progress style back to OVERLAY, so a type chosen earlier
        // does not carry over to this screen.
        setProgressType(BaseActivity.ProgressType.OVERLAY);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The one-time handler is dropped with the view, so a handler set for the old view is not
        // used after the view is recreated.
        progressHandler = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        switchLayoutWithInformationVisibility(false);
    }

    private void switchLayoutWithInformationVisibility(boolean switchTo) {
        LayoutWithInformation viewForPresentingErrorMessage = getViewForPresentingErrorMessage();
        if (viewForPresentingErrorMessage == null) {
            return;
        }
        if (switchTo)
            viewForPresentingErrorMessage.show();
        else
            viewForPresentingErrorMessage.hide();
    }

    @Override
    public boolean showLayoutWithInformation() {
        // Returns true only when the subclass provides an error layout; the activity progress bar
        // is stopped either way.
        progressFinish();
        LayoutWithInformation viewForPresentingErrorMessage = getViewForPresentingErrorMessage();
        if (viewForPresentingErrorMessage == null) {
            return false;
        }

        viewForPresentingErrorMessage.show();
        return true;
    }

    @Override
    public void hideLayoutWithInformation() {
        progressFinish();
        LayoutWithInformation viewForPresentingErrorMessage = getViewForPresentingErrorMessage();
        if (viewForPresentingErrorMessage == null) {
            return;
        }
        viewForPresentingErrorMessage.hide();
    }

    @Override
    public void startProgress() {
        // A custom handler replaces the default one, so the activity-wide bar is hidden first and
        // only the custom indicator runs.
        ProgressHandler handler = progressHandler == null ? defaultProgressHandler : progressHandler;
        if (handler != defaultProgressHandler) {
            defaultProgressHandler.stopProgress();
        }
        handler.startProgress();
    }

    @Override
    public void stopProgress() {
        // Stops whichever handler is in effect, then clears the one-time handler so later cycles
        // use the default; the activity bar is also hidden when a custom handler was active.
        ProgressHandler handler = progressHandler == null ? defaultProgressHandler : progressHandler;
        handler.stopProgress();
        progressHandler = null;
        if (handler != defaultProgressHandler) {
            defaultProgressHandler.stopProgress();
        }
    }

    /**
     * Subclasses override this to report that they handled a back press; the base handles none.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Pluggable progress indicator that startProgress and stopProgress use in place of the
     * activity progress bar.
     */
    public interface ProgressHandler {
        void stopProgress();

        void startProgress();
    }

}
