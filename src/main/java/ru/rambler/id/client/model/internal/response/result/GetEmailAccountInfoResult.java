/*
 * Holds the reply fields exists, type, error and domainIsTrusted on top of ApiResult; @JsonField
 * maps each one under its own field name.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class GetEmailAccountInfoResult extends ApiResult {

    @JsonField
    public boolean exists;

    @JsonField
    public String type;

    @JsonField
    public String error;

    @JsonField
    public int domainIsTrusted;

    public GetEmailAccountInfoResult() {
    }
}
