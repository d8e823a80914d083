/*
 * Request body with one long field, expire.
 */
package ru.rambler.id.client.model.internal.request.common;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CreateSession {

    @JsonField(name = "expire")
    public long expire = 60 * 60 * 24 * 30L;
}
