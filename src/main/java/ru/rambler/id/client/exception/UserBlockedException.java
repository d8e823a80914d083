/*
 * RamblerIdException subclass with the four usual constructor forms, each forwarding its arguments
 * unchanged; it adds no state of its own.
 */
package ru.rambler.id.client.exception;

import ru.rambler.id.exception.RamblerIdException;

public class UserBlockedException extends RamblerIdException {

    public UserBlockedException() {
        super();
    }

    public UserBlockedException(String message) {
        super(message);
    }

    public UserBlockedException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserBlockedException(Throwable cause) {
        super(cause);
    }
}
