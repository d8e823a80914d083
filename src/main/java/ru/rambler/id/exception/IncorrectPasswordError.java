package ru.rambler.id.exception;

/**
 * Raised when the login or the password is wrong.
 */
public class IncorrectPasswordError extends RamblerIdError {

    public IncorrectPasswordError(String detailMessage) {
        // The error number is always -3000; callers give only the message.
        super(detailMessage, -3000);
    }
}
