package ru.rambler.id.exception;

/**
 * Raised when the method needs a valid session.
 */
public class NeedSessionError extends RamblerIdError {

    /**
     * The caller supplies the error number; none is fixed here.
     */
    public NeedSessionError(String detailMessage, int errno) {
        super(detailMessage, errno);
    }
}
