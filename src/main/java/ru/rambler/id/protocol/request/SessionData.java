/*
 * Request payload carrying one session id, written as rsid, which onPreSerialize requires to be
 * non-empty.
 */
package ru.rambler.id.protocol.request;

import ru.rambler.id.checks.Preconditions;
import ru.rambler.id.checks.Strings;
import ru.rambler.id.protocol.common.ApiRequestData;

public class SessionData extends ApiRequestData {

    public String sessionId;

    public SessionData(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionData() {
    }

    /**
     * The JSON mapper calls this before it writes anything.
     */
    public void onPreSerialize() {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(sessionId), "Session ID must not be empty");
    }
}
