/*
 * Login request body made of an account id, a provider and a password, plus a nullable web-token
 * flag and an expiry.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ExternalEmailLoginData extends ApiRequestData {
    @JsonField(name = "account_id")
    public String accountId;
    @JsonField(name = "create_web_token")
    public Integer createWebToken = 0;
    @JsonField(name = "expire")
    public long expire = 2592000L; //30 days default
    @JsonField(name = "password")
    public String password;
    @JsonField(name = "provider")
    public String provider;
}
