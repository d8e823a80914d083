package ru.vellavio.championat.services.push;

import ru.vellavio.championat.presentation.push.PushHelper;

/**
 * The push helper of one notification while it is built: its tag replaces an earlier notification
 * of the same subject.
 */
public class PushTagSession {

    private final PushHelper pushHelper;

    /**
     * Package-private, so only code in this package, such as PushExtras.createSession, makes
     * sessions.
     */
    PushTagSession(PushHelper pushHelper) {
        this.pushHelper = pushHelper;
    }

    public String getTag() {
        return pushHelper.getNotificationTag();
    }

    /**
     * The session holds only the helper, so stopping it ends the session's work.
     */
    public void stop() {
        pushHelper.stop();
    }
}
