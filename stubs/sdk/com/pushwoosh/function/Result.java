/*
 * Stand-in for the Pushwoosh SDK's operation result (see com.pushwoosh.Pushwoosh): data or an
 * exception.
 */
package com.pushwoosh.function;

/**
 * Holds either data or an exception; success means only that the exception is null.
 */
public class Result<T, E extends Exception> {

    private final T data;
    private final E exception;

    private Result(T data, E exception) {
        this.data = data;
        this.exception = exception;
    }

    public static <T, E extends Exception> Result<T, E> fromData(T data) {
        return new Result<>(data, null);
    }

    public static <T, E extends Exception> Result<T, E> fromException(E exception) {
        return new Result<>(null, exception);
    }

    public boolean isSuccess() {
        return exception == null;
    }

    public T getData() {
        return data;
    }

    public E getException() {
        return exception;
    }
}
