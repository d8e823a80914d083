/*
 * Captcha data returned by the API: three strings bound by annotation to their JSON keys,
 * alongside the fields inherited from ApiResult.
 */
package ru.rambler.id.client.model.internal.response.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import ru.rambler.id.client.model.internal.base.ApiResult;

@JsonObject
public class CaptchaResult extends ApiResult {
    /**
     * The annotation name is used verbatim as a single key, dot included.
     */
    @JsonField(name = "orderValue.b64")
    public String b64;

    @JsonField(name = "captcha_alphabet")
    public String captchaAlphabet;

    @JsonField(name = "orderId")
    public String orderId;
}
