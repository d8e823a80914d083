/*
 * Request body carrying one email address under the JSON key "email".
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GetEmailAccountInfoData extends ApiRequestData {

    @JsonField(name = "email")
    public String email;
}
