/*
 * An unchecked RamblerIdException subtype whose only constructor takes a detail message.
 */
package ru.rambler.id.exception;

public class IncorrectValueException extends RamblerIdException {

    public IncorrectValueException(String detailMessage) {
        super(detailMessage);
    }

}
