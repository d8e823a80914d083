/*
 * A RamblerIdException subtype that only wraps a cause and supplies no message of its own.
 */
package ru.rambler.id.exception;

public class RamblerIdSslException extends RamblerIdException {

    public RamblerIdSslException(Throwable cause) {
        super(cause);
    }
}
