/*
 * An unchecked RamblerIdException subtype that code can catch on its own. All four constructors
 * pass the message and cause unchanged to the superclass.
 */
package ru.rambler.id.exception;

public class AccountAlreadyExistsException extends RamblerIdException {

    public AccountAlreadyExistsException() {
        super();
    }

    public AccountAlreadyExistsException(String detailMessage) {
        super(detailMessage);
    }

    public AccountAlreadyExistsException(String message, Throwable cause) {
        super(message, cause);
    }

    public AccountAlreadyExistsException(Throwable cause) {
        super(cause);
    }

}
