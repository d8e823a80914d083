/*
 * RamblerIdException subclass that can only be built with a message, which goes straight to the
 * superclass.
 */
package ru.rambler.id.client.exception;

import ru.rambler.id.exception.RamblerIdException;

public class TooManyAccountsPerPhoneNumberException extends RamblerIdException {

    public TooManyAccountsPerPhoneNumberException(String message) {
        super(message);
    }

}
