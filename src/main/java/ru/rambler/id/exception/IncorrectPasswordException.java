/*
 * An unchecked RamblerIdException subtype whose only constructor takes a detail message.
 */
package ru.rambler.id.exception;

public class IncorrectPasswordException extends RamblerIdException {

    public IncorrectPasswordException(String detailMessage) {
        super(detailMessage);
    }
}
