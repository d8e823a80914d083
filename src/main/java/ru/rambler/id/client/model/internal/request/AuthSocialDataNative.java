package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Data object for API.
 *
 * Request object for social network authentication with native social code.
 * Building all data and sending to request as ApiRequestData class.
 *
 * @see ApiRequestData
 */
@JsonObject
public class AuthSocialDataNative extends ApiRequestData {

    /**
     * Access token from the social network.
     */
    @JsonField(name = "access_token")
    public String accessToken;

    /**
     * Social network provider.
     */
    @JsonField(name = "provider")
    public String provider;

    /**
     * The empty constructor is used by the mapper when parsing.
     */
    public AuthSocialDataNative() {}

    public AuthSocialDataNative(String accessToken, String provider) {
        this.accessToken = accessToken;
        this.provider = provider;
    }
}
