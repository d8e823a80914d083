/*
 * Holds "found" as a nullable Integer, so null can stand apart from any number the reply gives.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class IsRegisteredResult extends ApiResult {

    @JsonField(name = "found")
    public Integer found;

    public IsRegisteredResult() {
    }
}
