package ru.vellavio.championat.services.push;

import android.os.Bundle;

import javax.inject.Inject;

import ru.vellavio.championat.presentation.push.PushHelper;
import ru.vellavio.championat.presentation.push.PushHelperFactory;

/**
 * The app's part of a push bundle: marks it as push data, which the deciding start screen and
 * MainActivity look for when the push is tapped, and opens the push helper of its payload.
 */
public class PushExtras {

    private final PushHelperFactory pushHelperFactory;

    @Inject
    public PushExtras(PushHelperFactory pushHelperFactory) {
        this.pushHelperFactory = pushHelperFactory;
    }

    /**
     * Static, so a bundle can be marked without the injected factory.
     */
    public static void prepareExtras(Bundle bundle) {
        // The readers match this exact key and value when the push is tapped, so change them only
        // together.
        bundle.putString("thisIsPushData", "1");
    }

    /**
     * Null when no helper handles the payload.
     */
    public PushTagSession createSession(Bundle bundle) {
        PushHelper pushHelper = pushHelperFactory.createPushHelper(bundle);
        // No helper, no session, so callers must handle null.
        return pushHelper == null ? null : new PushTagSession(pushHelper);
    }
}
