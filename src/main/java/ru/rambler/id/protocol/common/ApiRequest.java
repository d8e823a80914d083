package ru.rambler.id.protocol.common;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

/**
 * JSON-RPC request: the method name and its parameters; toString gives the request body.
 */
public class ApiRequest<T extends ApiRequestData> {

    public String method;

    public T params;

    public ApiRequest() {
    }

    public ApiRequest(String method, T params) {
        this.method = method;
        this.params = params;
    }

    @Override
    public final String toString() {
        try {
            // toString cannot declare IOException, so a failure is rethrown unchecked instead of
            // giving partial text.
            return LoganSquare.serialize(this);
        } catch(IOException ex) {
            throw new RuntimeException("Error while serialization", ex);
        }
    }
}
