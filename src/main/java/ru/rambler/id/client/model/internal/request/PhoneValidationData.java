/*
 * Request body with three optional strings, method, phone and template, plus the ApiRequestData
 * fields. All three start as null and are omitted from JSON while null.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PhoneValidationData extends ApiRequestData {

    @JsonField(name = "method")
    public String method;
    @JsonField(name = "phone")
    public String phone;
    @JsonField(name = "template")
    public String template;
}
