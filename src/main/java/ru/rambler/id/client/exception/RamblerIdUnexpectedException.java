/*
 * RamblerIdException subclass that adds no state; all four constructors forward their arguments
 * unchanged to the superclass, so it differs from its parent only by type.
 */
package ru.rambler.id.client.exception;

import ru.rambler.id.exception.RamblerIdException;

public class RamblerIdUnexpectedException extends RamblerIdException {

    public RamblerIdUnexpectedException() {
        super();
    }

    public RamblerIdUnexpectedException(String message) {
        super(message);
    }

    public RamblerIdUnexpectedException(String message, Throwable cause) {
        super(message, cause);
    }

    public RamblerIdUnexpectedException(Throwable cause) {
        super(cause);
    }
}
