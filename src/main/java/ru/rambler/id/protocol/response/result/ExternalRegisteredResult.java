package ru.rambler.id.protocol.response.result;

import ru.rambler.id.protocol.common.ApiResult;

/**
 * Whether an external account is registered: found is 0 when it is not.
 */
public class ExternalRegisteredResult extends ApiResult {

    /**
     * Boxed, so a missing value stays apart from 0, which means not registered.
     */
    public Integer found;
}
