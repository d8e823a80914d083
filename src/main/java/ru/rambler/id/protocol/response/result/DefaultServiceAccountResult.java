package ru.rambler.id.protocol.response.result;

import ru.rambler.id.protocol.common.ApiResult;

/**
 * The account of this service that the session's user signs in with; found is 0 when there is none.
 */
public class DefaultServiceAccountResult extends ApiResult {

    public String accountId;

    public String displayName;

    /**
     * Boxed, so a missing or null value stays apart from 0, which means no account.
     */
    public Integer found;
}
