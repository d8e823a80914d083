/*
 * Holds an auth token and two nullable integer fields read from "default_already_exists" and
 * "default_failed", on top of ApiResult's fields; Integer rather than int lets a missing value
 * stay null.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class RegisterByPhoneResult extends ApiResult {

    @JsonField(name = "auth_token")
    public String authToken;

    @JsonField(name = "default_already_exists")
    public Integer defaultAlreadyExists;

    @JsonField(name = "default_failed")
    public Integer defaultFailed;

}
