package ru.rambler.id.protocol.response.result;

import ru.rambler.id.protocol.common.ApiResult;

/**
 * Result part of a rate limit error: how long to wait, and whether a captcha lifts the limit (1).
 */
public class LimitExceedResult extends ApiResult {

    /**
     * From passable_by_captcha; 0 when the key is absent or unreadable.
     */
    public long passableByCaptcha;

    public double waitAtLeast;
}
