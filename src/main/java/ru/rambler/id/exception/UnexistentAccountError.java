package ru.rambler.id.exception;

/**
 * Raised when no account has the given login.
 */
public class UnexistentAccountError extends RamblerIdError {

    public UnexistentAccountError(String detailMessage) {
        // The error number is always -2000; callers give only the message.
        super(detailMessage, -2000);
    }
}
