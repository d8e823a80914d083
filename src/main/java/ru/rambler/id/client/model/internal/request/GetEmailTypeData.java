/*
 * Request body holding one email address, mapped to the JSON key "email".
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GetEmailTypeData extends ApiRequestData {

    @JsonField(name = "email")
    public String email;

}
