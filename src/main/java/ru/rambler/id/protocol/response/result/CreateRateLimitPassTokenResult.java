package ru.rambler.id.protocol.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.protocol.common.ApiResult;

/**
 * Result data class for "create_rate_limit_pass_token" method of
 * JSON RPC response.
 */
@JsonObject
public class CreateRateLimitPassTokenResult extends ApiResult {

    /**
     * Serialized under the key "passId"; a null value is left out of the output instead of written
     * as JSON null.
     */
    @JsonField(name = "passId")
    public String passId;

    @JsonField(name = "passValue")
    public String passValue;
}
