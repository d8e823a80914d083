/*
 * Extends RuntimeException directly rather than RamblerIdException, so a catch block for
 * RamblerIdException does not catch it. The message and cause pass through unchanged.
 */
package ru.rambler.id.exception;

public class InvalidSessionException extends RuntimeException {

    /**
     * A fixed serialization id keeps serialized instances readable after the class is rebuilt.
     */
    public static final long serialVersionUID = 4360023133896226515L;

    public InvalidSessionException() {
        super();
    }

    public InvalidSessionException(String detailMessage) {
        super(detailMessage);
    }

    public InvalidSessionException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidSessionException(Throwable cause) {
        super(cause);
    }

}
