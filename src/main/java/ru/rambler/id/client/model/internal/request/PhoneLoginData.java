/*
 * Request body that adds a web-token flag, an expiry, a provider and two order strings to the
 * ApiRequestData fields.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PhoneLoginData extends ApiRequestData {

    /**
     * A boxed Integer, so it can be null and then be left out of JSON; it starts at 0.
     */
    @JsonField(name = "create_web_token")
    public Integer createWebToken = 0;

    /**
     * Evaluates to 2,592,000, that is 86,400 per day times 30.
     */
    @JsonField(name = "expire")
    public long expire = 60 *60*24*30; // 30 days
    
    @JsonField(name = "provider")
    public String provider;

    @JsonField(name = "__rpcOrderId")
    public String rpcOrderId;

    @JsonField(name = "__rpcOrderValue")
    public String rpcOrderValue;
}
