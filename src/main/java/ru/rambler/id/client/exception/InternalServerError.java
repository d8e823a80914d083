/*
 * Unchecked exception that carries only a numeric response code, readable through the public field
 * or its getter; it sets no message.
 */
package ru.rambler.id.client.exception;

public class InternalServerError extends RuntimeException {

    public final int responseCode;

    public InternalServerError(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
