/*
 * Request body that adds one optional login string to the ApiRequestData fields; a null login is
 * not serialized.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class IsRegisteredData extends ApiRequestData {

    public IsRegisteredData() {
    }

    @JsonField(name = "login")
    public String login;
}
