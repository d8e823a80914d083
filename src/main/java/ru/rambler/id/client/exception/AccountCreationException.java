/*
 * Checked exception raised when adding an account fails; the no-argument constructor supplies a
 * fixed default message, and the others pass their message and cause to Exception.
 */
package ru.rambler.id.client.exception;

public class AccountCreationException extends Exception {

    public AccountCreationException() {
        super("Unable to add a new account");
    }

    public AccountCreationException(String message) {
        super(message);
    }

    public AccountCreationException(String message, Throwable cause) {
        super(message, cause);
    }

    public AccountCreationException(Throwable cause) {
        super(cause);
    }
}
