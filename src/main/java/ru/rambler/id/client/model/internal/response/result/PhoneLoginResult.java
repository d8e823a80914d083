/*
 * Holds a session id read from the "rsid" key and a list of name and auth token pairs read from
 * "variants", on top of the fields ApiResult carries; the companion mappers fill and write these
 * public fields.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class PhoneLoginResult extends ApiResult {

    @JsonField(name = "rsid")
    public String sessionId;

    @JsonField(name = "variants")
    public List<AccountToken> variants;

    @JsonObject
    public static class AccountToken {
        @JsonField(name = "name")
        public String accountName;

        @JsonField(name = "auth_token")
        public String authToken;
    }

}
