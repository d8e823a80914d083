package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Data object for API.
 *
 * Request object for creating passToken.
 * Building all data and sending to request as ApiRequestData class.
 *
 * @see ApiRequestData
 */
@JsonObject
public class CreateRateLimitPassTokenData extends ApiRequestData {

    /**
     * API method the passToken is requested for.
     */
    @JsonField
    public String method;

    /**
     * Parameters of the rate-limited API request.
     */
    @JsonField(typeConverter = CreateRateLimitPassTypeConverter.class)
    @JsonIgnore(ignorePolicy = JsonIgnore.IgnorePolicy.PARSE_ONLY)
    public ApiRequestData parameters;

    /**
     * Order id.
     */
    @JsonField(name = "__rpcOrderId")
    public String rpcOrderId;

    /**
     * Order value.
     */
    @JsonField(name = "__rpcOrderValue")
    public String rpcOrderValue;

    /**
     * The empty constructor is used by the mapper's parse method.
     */
    public CreateRateLimitPassTokenData() {}

    /**
     * parameters is serialized as a nested object by its own concrete mapper, so any
     * ApiRequestData subclass can be wrapped.
     */
    public CreateRateLimitPassTokenData(String method, ApiRequestData parameters, String rpcOrderId, String rpcOrderValue) {
        this.method = method;
        this.parameters = parameters;
        this.rpcOrderId = rpcOrderId;
        this.rpcOrderValue = rpcOrderValue;
    }
}
