package ru.rambler.id.protocol.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.protocol.common.ApiRequestData;

@JsonObject
public class RamblerEmailLoginData extends ApiRequestData {
    /**
     * Account login.
     */
    @JsonField(name = "login")
    public String login;
    /**
     * Account password.
     */
    @JsonField(name = "password")
    public String password;
    /**
     * Create a web token if 1.
     * By default 0.
     */
    @JsonField(name = "create_web_token")
    public Integer createWebToken;
    /**
     * Lifetime of user web token.
     * By default 86400 * 30 - 30 days.
     */
    @JsonField(name = "expire")
    public Long expire;
    /**
     * Link the account with external profile if 1.
     */
    @JsonField(name = "link_external_profile")
    public Integer linkExternalAccount;

    /**
     * Parsing starts from this constructor, so keys missing from the JSON keep these defaults.
     */
    public RamblerEmailLoginData() {
        this.createWebToken = 0;
        // 24 * 60 * 60 * 30 = 2,592,000 seconds, or 30 days. The L suffix makes the product a long
        // before it is boxed.
        this.expire = 24 * 60 * 60 * 30L;
        this.linkExternalAccount = 0;
    }
}
