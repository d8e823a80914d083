package ru.rambler.id.protocol.response.result;

import ru.rambler.id.protocol.common.ApiResult;

/**
 * Result of a login: the id of the new session.
 */
public class AuthResult extends ApiResult {

    /**
     * The session id from the rsid key; it is null when the response lacks it.
     */
    public String sessionId;
}
