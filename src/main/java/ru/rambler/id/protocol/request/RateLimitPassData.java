/*
 * Request payload holding a method name, a map of untyped parameters and a captcha config, on top
 * of the ApiRequestData fields. Its JSON mapper omits whichever of these is null.
 */
package ru.rambler.id.protocol.request;

import java.util.Map;

import ru.rambler.id.protocol.common.ApiRequestData;

public class RateLimitPassData extends ApiRequestData {

    public Map<String, Object> params;

    public String method;

    public CaptchaConfig captchaConfig;

    public static class CaptchaConfig {
        public int width;

        public CaptchaConfig(int width) {
            this.width = width;
        }

        public CaptchaConfig() {
        }
    }

    public RateLimitPassData(String method, Map<String, Object> params, CaptchaConfig captchaConfig) {
        this.method = method;
        this.params = params;
        this.captchaConfig = captchaConfig;
    }

    public RateLimitPassData() {}
}
