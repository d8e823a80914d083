/*
 * Checked exception whose constructors each pass their arguments unchanged to Exception, adding no
 * fields or behaviour beyond its distinct type.
 */
package ru.rambler.id.client.exception;

public class SocialAuthException extends Exception {

    public SocialAuthException() {
        super();
    }

    public SocialAuthException(String message) {
        super(message);
    }

    public SocialAuthException(String message, Throwable cause) {
        super(message, cause);
    }

    public SocialAuthException(Throwable cause) {
        super(cause);
    }
}
