package ru.rambler.id.protocol.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.protocol.common.ApiRequestData;

/**
 * Request for a rate-limit pass token. It wraps another request's method name and parameters.
 */
@JsonObject
public class CreateRateLimitPassTokenData extends ApiRequestData {
    /**
     * Name of the protocol method to be authorized by rate limit.
     */
    @JsonField
    public String method;
    /**
     * Parameters of the protocol method to be authorized by rate limit.
     */
    @JsonField(typeConverter = CreateRateLimitPassTypeConverter.class)
    @JsonIgnore(ignorePolicy = JsonIgnore.IgnorePolicy.PARSE_ONLY)
    public ApiRequestData parameters;
    /**
     * Identifier of the RPC object.
     */
    @JsonField(name = "__rpcOrderId")
    public String rpcOrderId;
    /**
     * Identifier value of the RPC object.
     */
    @JsonField(name = "__rpcOrderValue")
    public String rpcOrderValue;

    /**
     * The mapper's parse builds instances through this no-argument constructor.
     */
    public CreateRateLimitPassTokenData() {
    }

    public CreateRateLimitPassTokenData(String method, ApiRequestData parameters, String rpcOrderId, String rpcOrderValue) {
        this.method = method;
        this.parameters = parameters;
        this.rpcOrderId = rpcOrderId;
        this.rpcOrderValue = rpcOrderValue;
    }
}
