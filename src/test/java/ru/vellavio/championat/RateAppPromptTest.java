package ru.vellavio.championat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job: rate the app. The tenth counted start of the main screen asks for a rating; "rate" opens the store page and
 * the prompt does not come back.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAppPromptTest {

    @Test
    public void theTenthStartAsksForARatingAndRatingEndsThePrompts() throws Exception {
        ClassicDriver.serverUp();
        // nine starts counted before
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Nine counted starts, so the start below is the tenth and shows the prompt.
        prefs.edit().putInt("vote.checkCount", 9).commit();
        ActivityController<MainActivity> main = ClassicDriver.startFromSplash();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.get().getString(R.string.vote_text), shadowOf(prompt).getMessage().toString());

        // The positive button is "rate"; idling runs the posted work before the started activity
        // is read.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(main.get().getString(R.string.url_vote_on_store), store.getDataString());
        main.pause().stop().destroy();

        // Clears the first prompt so the final check sees only dialogs from the second start.
        ShadowAlertDialog.reset();
        // an hour later (the clock stands still under the test): the next start is counted again
        prefs.edit().putLong("vote.checkTime", prefs.getLong("vote.checkTime", 0) - DateUtils.HOUR_IN_MILLIS).commit();
        ClassicDriver.startFromSplash().pause().stop().destroy();
        // null means no prompt at all, though the second start was counted.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
