package ru.rambler.id.client.model.external.request;

/**
 * Shared captcha fields for rate-limited calls. Both are null until a caller sets them, and the
 * getters return them unchanged, so null means no captcha was supplied.
 */
public abstract class BaseRequest {

    /**
     * Rate limit captcha id.
     */
    public String rateLimitCaptchaId;
    /**
     * Rate limit captcha value.
     */
    public String rateLimitCaptchaValue;

    /**
     * Get rate limit captcha id, if required.
     * @return Captcha Id or null.
     */
    public String getRateLimitCaptchaId() {
        return rateLimitCaptchaId;
    }

    /**
     * Get rate limit captcha value, if required.
     * @return Captcha value or null.
     */
    public String getRateLimitCaptchaValue() {
        return rateLimitCaptchaValue;
    }

    /**
     * Set rate limit captcha id.
     * @param rateLimitCaptchaId RateLimitCaptchaId.
     */
    public void setRateLimitCaptchaId(String rateLimitCaptchaId) {
        // No check is made here; a null or empty id is stored as given.
        this.rateLimitCaptchaId = rateLimitCaptchaId;
    }

    /**
     * Set rate limit captcha value.
     * @param rateLimitCaptchaValue RateLimitCaptchaValue.
     */
    public void setRateLimitCaptchaValue(String rateLimitCaptchaValue) {
        this.rateLimitCaptchaValue = rateLimitCaptchaValue;
    }
}
