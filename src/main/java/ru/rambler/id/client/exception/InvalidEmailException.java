/*
 * Unchecked exception with only the implicit no-argument constructor, so it never carries a
 * message or cause.
 */
package ru.rambler.id.client.exception;

public class InvalidEmailException extends RuntimeException {

    public static final long serialVersionUID = -4007495930040642730L;
}
