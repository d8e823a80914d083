package ru.vellavio.championat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job: a tap on a push opens PushReceiverActivity, which brings the running main screen to the front or, when the
 * classic program is not running, starts it from the splash; either way it closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverActivityTest {

    @Test
    public void pushTapWithoutTheProgramRunningStartsTheSplash() {
        // Precondition: no main screen left from another test, so the push takes the cold-start
        // path.
        assertNull(MainActivity.instance);
        PushReceiverActivity push = Robolectric.buildActivity(PushReceiverActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());
        assertTrue(push.isFinishing());
    }

    @Test
    public void pushTapWithTheMainScreenRunningBringsItToTheFront() throws Exception {
        ClassicDriver.serverUp();
        ActivityController<MainActivity> main = ClassicDriver.startFromSplash();
        // Paused and stopped, as when the push is tapped while another app is in front.
        main.pause().stop();
        PushReceiverActivity push = Robolectric.buildActivity(PushReceiverActivity.class).setup().get();
        Intent next = shadowOf(push).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP brings the running main screen to the front, finishing activities above it,
        // instead of stacking a second one.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(push.isFinishing());
        // Ends the main screen this test started.
        main.destroy();
    }
}
