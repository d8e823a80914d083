package ru.rambler.id.client.model.internal.base;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.IOException;

import ru.rambler.id.client.model.internal.request.ApiRequestData;
import ru.rambler.id.lib.protocol.converter.RequestTypeConverter;

/**
 * Request object for JSON-RPC calling methods.
 */
@JsonObject
public class ApiRequest {

    /**
     * Request method for execution.
     */
    @JsonField(name = "method")
    public String method;

    /**
     * JSON-RPC version value.
     * (NOT USED)
     */
    @JsonIgnore(ignorePolicy = JsonIgnore.IgnorePolicy.PARSE_ONLY)
    @JsonField(name = "rpc")
    public String rpcVersion = "2.0";

    /**
     * Request parameters for execution.
     */
    @JsonIgnore(ignorePolicy = JsonIgnore.IgnorePolicy.PARSE_ONLY)
    @JsonField(name = "params", typeConverter = RequestTypeConverter.class)
    public ApiRequestData realParams = null;

    /**
     * The no-argument constructor is what the JSON mapper uses when parsing; it leaves method null
     * and realParams null.
     */
    public ApiRequest() {}

    /**
     * Query presentation.
     * @param method Calling method name in query.
     */
    public ApiRequest(String method) {
        this.method = method;
    }

    /**
     * Query presentation.
     * @param method Calling method name in query.
     * @param realParams Parameters for calling method.
     */
    public ApiRequest(String method, ApiRequestData realParams) {
        this.method = method;
        this.realParams = realParams;
    }

    public String getMethod() {
        return method;
    }

    public ApiRequestData getRealParams() {
        return realParams;
    }

    public String getRpcVersion() {
        return rpcVersion;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setRealParams(ApiRequestData realParams) {
        this.realParams = realParams;
    }

    /**
     * The version is fixed; this setter intentionally ignores its argument.
     */
    public void setRpcVersion(String rpcVersion) {}

    /**
     * Convert class to JSON-String form.
     * @return String with JSON format.
     */
    public final String toJson() {
        // A serialization IOException is rethrown unchecked, so toJson and toString can throw
        // RuntimeException instead of returning text.
        try {
            return LoganSquare.serialize(this);
        } catch (IOException e) {
            throw new RuntimeException("Error while serialization", e);
        }
    }

    /**
     * String-like format for beautiful view.
     * @return JSON query presentation.
     */
    @Override
    public final String toString() {
        // Logging or concatenating a request runs the full serialization, including params, so it
        // can throw as toJson does.
        return toJson();
    }

}
