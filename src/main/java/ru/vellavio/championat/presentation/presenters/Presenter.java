/*
 * Base for screen presenters. It holds the view and router that callers set through setView and
 * setRouter, and it declares the lifecycle callbacks that subclasses must implement. It also turns
 * errors into UI feedback. handleError and handleErrorAsToast both read the view, so a view must
 * be set before either is called.
 */
package ru.vellavio.championat.presentation.presenters;

import android.support.annotation.NonNull;

import com.google.common.base.Strings;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.common.exception.AuthException;
import ru.vellavio.championat.data.common.exception.NetworkConnectionException;
import ru.vellavio.championat.data.common.exception.ServerException;
import ru.vellavio.championat.presentation.views.interfaces.BasePlatformView;

public abstract class Presenter<View extends BasePlatformView, Router> {

    protected View view;

    private Router router;

    public abstract void initialize();

    public abstract void onStart();

    public View getView() {
        return view;
    }

    public void setView(@NonNull View view) {
        this.view = view;
    }

    public void setRouter(@NonNull Router router) {
        this.router = router;
    }

    public Router getRouter() {
        return router;
    }

    public void handleError(Throwable error) {
        // A network failure is shown in the view's own information layout when
        // showLayoutWithInformation returns true. Otherwise, and for any other error, it falls
        // back to a toast.
        if (error instanceof NetworkConnectionException && view.showLayoutWithInformation()) {
            getView().stopProgress();
        } else {
            handleErrorAsToast(error);
        }
    }

    /**
     * Progress always stops first. The error class then picks the message: a server- or
     * auth-supplied text is preferred when it is non-null and non-empty, and a string resource is
     * used otherwise.
     */
    public void handleErrorAsToast(Throwable error) {
        getView().stopProgress();
        if (error instanceof NetworkConnectionException) {
            getView().showToast(R.string.no_internet);
        } else if (error instanceof ServerException) {
            String errMessage = ((ServerException) error).getServerMessage();
            if (Strings.isNullOrEmpty(errMessage)) {
                getView().showToast(R.string.server_error);
            } else {
                getView().showToast(errMessage);
            }
        } else if (error instanceof AuthException) {
            if (Strings.isNullOrEmpty(error.getMessage())) {
                getView().showToast(R.string.auth_error);
            } else {
                getView().showToast(error.getMessage());
            }
        } else {
            getView().showToast(R.string.no_name_error);
        }
    }

    public abstract void onStop();

    public void onCreate() {
    }

    public void onDestroy() {
    }
}
