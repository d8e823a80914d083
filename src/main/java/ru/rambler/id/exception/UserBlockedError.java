/*
 * Although named Error, this is an unchecked RamblerIdException, not a java.lang.Error, and its
 * constructors pass message and cause through.
 */
package ru.rambler.id.exception;

public class UserBlockedError extends RamblerIdException {

    public UserBlockedError() {
        super();
    }

    public UserBlockedError(String detailMessage) {
        super(detailMessage);
    }

    public UserBlockedError(String message, Throwable cause) {
        super(message, cause);
    }

    public UserBlockedError(Throwable cause) {
        super(cause);
    }
}
