/*
 * Request body with four optional text fields, each stored under the JSON key that shares its
 * name.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class EmailValidationData extends ApiRequestData {
    @JsonField(name = "email")
    public String email;
    @JsonField(name = "extra")
    public String extra;
    @JsonField(name = "method")
    public String method;
    @JsonField(name = "template")
    public String template;

}
