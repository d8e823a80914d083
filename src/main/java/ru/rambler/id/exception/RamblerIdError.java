package ru.rambler.id.exception;

/**
 * Error that the sign-in server answered, with its error number.
 */
public class RamblerIdError extends RamblerIdException {

    /**
     * The fixed subclasses use negative numbers, e.g. -2000 for a missing account.
     */
    public final int errno;

    public RamblerIdError(String detailMessage, int errno) {
        super(detailMessage);
        this.errno = errno;
    }
}
