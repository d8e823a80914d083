package ru.rambler.id.client.model.internal.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.request.common.Via;

@JsonObject
public class EmailLoginData extends ApiRequestData {
    /**
     * Both int flags start at 0, and that value is sent whenever the caller does not set them.
     */
    @JsonField(name = "create_web_token")
    public int createWebToken = 0;
    @JsonField(name = "link_external_profile")
    public int linkExternalAccount = 0;
    @JsonField(name = "login")
    public String login;
    @JsonField(name = "password")
    public String password;
    @JsonField(name = "via")
    public Via via;
}
