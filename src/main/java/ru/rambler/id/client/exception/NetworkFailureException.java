/*
 * Unchecked exception whose no-argument constructor uses the fixed message "Network failed"; the
 * other constructors forward to RuntimeException, and the fixed serialVersionUID pins its
 * serialized form.
 */
package ru.rambler.id.client.exception;

public class NetworkFailureException extends RuntimeException {

    public static final long serialVersionUID = 1832104558784610781L;

    public NetworkFailureException() {
        super("Network failed");
    }

    public NetworkFailureException(String message) {
        super(message);
    }

    public NetworkFailureException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkFailureException(Throwable cause) {
        super(cause);
    }
}
