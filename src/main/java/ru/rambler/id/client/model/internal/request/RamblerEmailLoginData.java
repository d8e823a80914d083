/*
 * Login request holding login, password, an optional via object and three numeric settings, plus
 * the ApiRequestData fields. The numeric defaults are sent whenever the caller leaves them
 * unchanged.
 */
package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.request.common.Via;

@JsonObject
public class RamblerEmailLoginData extends ApiRequestData {

    @JsonField(name = "create_web_token")
    public int createWebToken = 0;
    /**
     * Default 2592000. Parsing a body that lacks expire keeps this value.
     */
    @JsonField(name = "expire")
    public long expire = 2592000;
    @JsonField(name = "link_external_profile")
    public int linkExternalAccount = 0;
    @JsonField(name = "login")
    public String login;
    @JsonField(name = "password")
    public String password;
    @JsonField(name = "via")
    public Via via;

}
