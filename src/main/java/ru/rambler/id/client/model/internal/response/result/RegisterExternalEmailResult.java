/*
 * Holds an auth token and two nullable integer fields read from "default_already_exists" and
 * "default_failed", beside the fields of ApiResult; the companion mapper omits any of them left
 * null when writing.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class RegisterExternalEmailResult extends ApiResult {

    @JsonField(name = "auth_token")
    public String authToken;

    @JsonField(name = "default_already_exists")
    public Integer defaultAlreadyExists;

    @JsonField(name = "default_failed")
    public Integer defaultFailed;

}
