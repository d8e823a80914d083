/*
 * The unchecked base of most exceptions in this package, so callers can catch them together. Each
 * constructor passes its arguments to RuntimeException unchanged.
 */
package ru.rambler.id.exception;

public class RamblerIdException extends RuntimeException {

    public RamblerIdException() {
        super();
    }

    public RamblerIdException(String detailMessage) {
        super(detailMessage);
    }

    public RamblerIdException(String message, Throwable cause) {
        super(message, cause);
    }

    public RamblerIdException(Throwable cause) {
        super(cause);
    }
}
