/*
 * Models a reply whose payload sits in a nested "result" object with one "type" string. The nested
 * Result has its own @JsonObject, so it has its own mapper.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class GetEmailTypeResult extends ApiResult {

    @JsonObject
    public static class Result {

        @JsonField(name = "type")
        public String type;

        public Result() {
        }
    }

    @JsonField(name = "result")
    public Result result;

    public GetEmailTypeResult() {
    }
}
