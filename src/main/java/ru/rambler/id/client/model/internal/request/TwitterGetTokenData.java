/*
 * Request body whose scheme and uri come prefilled with "https" and "oauth-20/", so a plain new
 * instance already serializes both keys.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class TwitterGetTokenData extends ApiRequestData {

    @JsonField(name = "scheme")
    public String scheme = "https";

    @JsonField(name = "uri")
    public String uri = "oauth-20/";
}
