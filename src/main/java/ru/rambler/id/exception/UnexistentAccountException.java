/*
 * An unchecked RamblerIdException subtype with the four usual constructors, each passing the
 * message and cause unchanged to the superclass.
 */
package ru.rambler.id.exception;

public class UnexistentAccountException extends RamblerIdException {

    public UnexistentAccountException() {
        super();
    }

    public UnexistentAccountException(String detailMessage) {
        super(detailMessage);
    }

    public UnexistentAccountException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnexistentAccountException(Throwable cause) {
        super(cause);
    }
}
