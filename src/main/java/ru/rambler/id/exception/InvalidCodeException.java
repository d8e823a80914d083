/*
 * An unchecked RamblerIdException subtype with the four usual constructors, each passing the
 * message and cause unchanged to the superclass.
 */
package ru.rambler.id.exception;

public class InvalidCodeException extends RamblerIdException {

    public InvalidCodeException() {
        super();
    }

    public InvalidCodeException(String detailMessage) {
        super(detailMessage);
    }

    public InvalidCodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidCodeException(Throwable cause) {
        super(cause);
    }
}
