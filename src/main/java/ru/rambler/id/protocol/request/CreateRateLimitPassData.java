/*
 * Request payload, marked deprecated, that names a method and wraps another request payload as its
 * parameters, with an optional captcha configuration. onPreSerialize checks that method is
 * non-empty and parameters is non-null.
 */
package ru.rambler.id.protocol.request;

import ru.rambler.id.checks.Preconditions;
import ru.rambler.id.checks.Strings;
import ru.rambler.id.client.model.internal.request.common.CaptchaConfig;
import ru.rambler.id.protocol.common.ApiRequestData;

@Deprecated
public class CreateRateLimitPassData extends ApiRequestData {

    public CaptchaConfig captchaConfig;

    public String method;

    /**
     * Serialized as a nested object through the mapper for its own runtime class.
     */
    public ApiRequestData parameters;

    public CreateRateLimitPassData() {
    }

    /**
     * Leaves captchaConfig null, so no captcha_config key is written.
     */
    public CreateRateLimitPassData(String method, ApiRequestData parameters) { this(method, parameters, null); }

    public CreateRateLimitPassData(String method, ApiRequestData parameters, CaptchaConfig captchaConfig) {
        this.method = method;
        this.parameters = parameters;
        this.captchaConfig = captchaConfig;
    }

    public void onPreSerialize() {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(method), "Method must not be empty");
        Preconditions.checkArgument(parameters != null, "Parameters must not be empty");
    }
}
