package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Data object for API.
 *
 * Request object for social network authentication.
 * Building all data and sending to request as ApiRequestData class.
 *
 * @see ApiRequestData
 */
@JsonObject
public class AuthSocialData extends ApiRequestData {

    /**
     * Authorization code from the social network.
     */
    @JsonField(name = "code")
    public String socialCode;

    /**
     * Social network provider.
     */
    @JsonField(name = "provider")
    public String provider;

    /**
     * Redirect URI.
     */
    @JsonField(name = "redirect_uri")
    public String redirectURI;

    /**
     * Nonce data.
     */
    @JsonField(name = "nonce")
    public String nonce;

    /**
     * The empty constructor is needed by the mapper's parse method.
     */
    public AuthSocialData() {}

    /**
     * This form leaves nonce null, and null fields are left out of the serialized JSON.
     */
    public AuthSocialData(String socialCode, String provider, String redirectURI) {
        this.socialCode = socialCode;
        this.provider = provider;
        this.redirectURI = redirectURI;
    }

    public AuthSocialData(String socialCode, String provider, String redirectURI, String nonce) {
        this.socialCode = socialCode;
        this.provider = provider;
        this.redirectURI = redirectURI;
        this.nonce = nonce;
    }
}
