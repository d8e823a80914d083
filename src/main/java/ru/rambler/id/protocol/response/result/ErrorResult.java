package ru.rambler.id.protocol.response.result;

/**
 * Error body of a response: the error number and its text.
 */
public class ErrorResult {

    /**
     * Null when the body has no errno or it is JSON null.
     */
    public Integer errno;

    public String strerror;
}
