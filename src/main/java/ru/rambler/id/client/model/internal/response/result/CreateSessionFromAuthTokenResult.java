/*
 * Result of turning an auth token into a session: the "rsid" value stored in sessionId, plus the
 * ApiResult fields.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class CreateSessionFromAuthTokenResult extends ApiResult {
    @JsonField(name = "rsid")
    public String sessionId;
}
