package ru.rambler.id.protocol.response.result;

import ru.rambler.id.protocol.common.ApiResult;

/**
 * Captcha of a rate limit pass: the image in base64 and the id of the order it answers.
 */
public class CaptchaResult extends ApiResult {

    /**
     * The image data from the orderValue.b64 key.
     */
    public String b64;

    public String captchaAlphabet;

    public String orderId;
}
