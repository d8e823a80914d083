package ru.rambler.id.exception;

/**
 * Raised when an account with the given login already exists.
 */
public class AccountAlreadyExistsError extends RamblerIdError {

    public AccountAlreadyExistsError(String detailMessage) {
        // The error number is always -2001; callers give only the message.
        super(detailMessage, -2001);
    }
}
