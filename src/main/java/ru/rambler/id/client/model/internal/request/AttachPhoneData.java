package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Data object for API.
 *
 * Request object for phone attachment.
 * Building all data and sending to request as ApiRequestData class.
 *
 * @see ApiRequestData
 */
@JsonObject
public class AttachPhoneData extends ApiRequestData {

    /**
     * Session id.
     */
    @JsonField(name = "rsid")
    public String sessionId;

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
}
