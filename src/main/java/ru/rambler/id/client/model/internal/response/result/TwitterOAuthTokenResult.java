/*
 * Holds one string read from the "oauth_token" key in addition to the fields inherited from
 * ApiResult.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class TwitterOAuthTokenResult extends ApiResult {

    @JsonField(name = "oauth_token")
    public String oauthToken;

}
