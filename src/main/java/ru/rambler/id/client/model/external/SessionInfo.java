/*
 * Immutable pair of a session id and a login; the @NonNull marks are annotations only, so the
 * constructor itself does not reject null.
 */
package ru.rambler.id.client.model.external;

import androidx.annotation.NonNull;

public class SessionInfo {

    public final String sessionId;
    public final String login;

    public SessionInfo(@NonNull String sessionId, @NonNull String login) {
        this.sessionId = sessionId;
        this.login = login;
    }

    public String getLogin() {
        return login;
    }

    public String getSessionId() {
        return sessionId;
    }
}
