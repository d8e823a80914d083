/*
 * Request body carrying one text message under the JSON key "message".
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class EchoData extends ApiRequestData {

    @JsonField(name = "message")
    public String message;

}
