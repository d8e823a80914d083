/*
 * Extends the base presenter for authentication screens with repeatable operations and
 * auth-specific error messages. When an operation fails for lack of a network connection,
 * handleErrorAllowingRepeat stores it and asks the view to offer a retry. onRepeatLastOperation
 * then runs the stored operation once, and onUserDeclinedRepeat drops it.
 */
package ru.vellavio.championat.presentation.presenters.auth;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.common.exception.NetworkConnectionException;
import ru.vellavio.championat.presentation.navigation.AuthRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.AuthView;
import ru.rambler.id.exception.IncorrectPasswordError;
import ru.rambler.id.exception.RamblerIdError;

/**
 * На экранах аутентификации вставляет вывод сообщений об ошибках.
 *
 * @param <View> - тип view для которой создан текущий presenter
 */
public abstract class AuthBasePresenter<View extends AuthView> extends Presenter<View, AuthRouter> {

    /**
     * Holds at most one pending retry, and any error other than a connection failure clears it.
     */
    private Runnable lastOperation;

    public final void onRepeatLastOperation() {
        if (lastOperation != null) {
            // The field is cleared before the operation runs, so a retry that fails again can
            // store a fresh operation without it being wiped afterwards.
            Runnable r = lastOperation;
            lastOperation = null;
            r.run();
        }
    }

    public final void onUserDeclinedRepeat() {
        lastOperation = null;
    }

    protected void handleErrorAllowingRepeat(Throwable error, Runnable operation) {
        if (error instanceof NetworkConnectionException) {
            lastOperation = operation;
            getView().stopProgress();
            getView().showNoConnectionMessageAllowingRepeat();
        } else {
            lastOperation = null;
            handleError(error);
        }
    }

    @Override
    public void handleError(Throwable error) {
        // Each known auth error stops progress and shows its own toast. All other errors go to the
        // base handling.
        if (error instanceof IncorrectPasswordError) {
            getView().stopProgress();
            getView().showToast(R.string.rambler_id_login_password_error);
        } else if (error instanceof IllegalArgumentException) {
            getView().stopProgress();
            getView().showToast(R.string.rambler_id_input_error);
        } else if (error instanceof RamblerIdError) {
            getView().stopProgress();
            getView().showToast(R.string.rambler_id_generic_error);
        } else {
            super.handleError(error);
        }
    }
}
