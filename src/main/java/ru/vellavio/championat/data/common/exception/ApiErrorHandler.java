/*
 * Converts a failure into the app's own error types by walking its cause chain: the first
 * RetrofitError found becomes a NetworkConnectionException or a ServerException, and a
 * NetworkConnectionException already in the chain is returned as is.
 */
package ru.vellavio.championat.data.common.exception;

import retrofit.RetrofitError;

public class ApiErrorHandler {
    public Throwable handleError(Exception e) {
        Throwable throwable = e;
        while (throwable != null) {
            if (throwable instanceof RetrofitError) {
                RetrofitError retrofitError = (RetrofitError) throwable;
                // NETWORK means the request never got a usable response; any other kind, such as
                // an HTTP error status or a conversion failure, is wrapped as a server error.
                if (retrofitError.getKind() == RetrofitError.Kind.NETWORK) {
                    throwable = new NetworkConnectionException();
                } else {
                    throwable = new ServerException(throwable);
                }
                break;
            } else if (throwable instanceof NetworkConnectionException) {
                break;
            }
            throwable = throwable.getCause();
        }
        // nothing known in the cause chain: hand back the original exception
        return throwable != null ? throwable : e;
    }

}
