/*
 * Request body adding one optional phone string to the ApiRequestData fields; a null phone is left
 * out of JSON.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PhoneIsRegisteredData extends ApiRequestData{
    @JsonField(name = "phone")
    public String phone;
}
