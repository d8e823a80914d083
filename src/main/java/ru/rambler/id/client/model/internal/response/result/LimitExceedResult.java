/*
 * Holds passable_by_captcha as a long and wait_at_least as a double, both primitives, so they read
 * 0 when the reply lacks them.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class LimitExceedResult extends ApiResult {

    @JsonField(name = "passable_by_captcha")
    public long passableByCaptcha;

    @JsonField(name = "wait_at_least")
    public double waitAtLeast;

    public LimitExceedResult() {
    }

}
