/*
 * Checked exception whose constructors each pass their arguments unchanged to Exception, so the
 * no-argument form carries no message at all.
 */
package ru.rambler.id.client.exception;

public class AuthCancelledException extends Exception {

    public AuthCancelledException() {
        super();
    }

    public AuthCancelledException(String message) {
        super(message);
    }

    public AuthCancelledException(String message, Throwable cause) {
        super(message, cause);
    }

    public AuthCancelledException(Throwable cause) {
        super(cause);
    }
}
