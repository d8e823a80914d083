package ru.rambler.id.protocol.common;

import ru.rambler.id.protocol.response.result.ErrorResult;

/**
 * JSON-RPC response: the result of the method, or an error (the result may still carry details
 * of that error, as for a rate limit).
 */
public class ApiResponse<T extends ApiResult> {

    public T result;

    public ErrorResult error;

    /**
     * Decided by error alone, so an ok response may still have a null result.
     */
    public boolean isOk() {
        return error == null;
    }

    public ErrorResult getError() {
        return error;
    }
}
