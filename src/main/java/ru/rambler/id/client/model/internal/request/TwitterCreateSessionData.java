/*
 * Request body holding the "oauth_token" and "oauth_verifier" strings on top of the ApiRequestData
 * fields. Both start as null.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class TwitterCreateSessionData extends ApiRequestData {

    @JsonField(name = "oauth_token")
    public String oauthToken;

    @JsonField(name = "oauth_verifier")
    public String oauthVerifier;
}
