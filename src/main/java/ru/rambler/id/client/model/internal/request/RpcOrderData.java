/*
 * Request body naming an RPC method and a useBase64 flag that starts at 1, plus the ApiRequestData
 * fields.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class RpcOrderData extends ApiRequestData {

    @JsonField(name = "method")
    public String method;
    @JsonField(name = "useBase64")
    public Integer useBase64 = 1;
}
