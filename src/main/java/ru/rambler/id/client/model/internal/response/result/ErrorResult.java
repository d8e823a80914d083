/*
 * Error details from the API: the "errno" code as a nullable Integer and the "strerror" message,
 * with no superclass fields.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ErrorResult {
    @JsonField(name = "errno")
    public Integer errorCode;

    @JsonField(name = "strerror")
    public String errorMessage;
}
