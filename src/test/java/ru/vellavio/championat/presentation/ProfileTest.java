/*
 * Checks the profile screens in Robolectric: the text-size picker and its effect on article text,
 * the push switch against the urgent-news tag, and logging out. Each test brings the server up and
 * starts MainActivity. openProfile then pushes MainProfileFragment onto the activity's back stack
 * and waits for it, and the test works from that fragment's views. urgentNewsTag reads the
 * Pushwoosh tags right after asking for them, so it expects the callback to have run by then.
 */
package ru.vellavio.championat.presentation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pushwoosh.Pushwoosh;
import com.pushwoosh.tags.TagsBundle;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.presentation.push.DefaultPushWooshService;
import ru.vellavio.championat.presentation.utils.TextSizeSettings;
import ru.vellavio.championat.presentation.views.lenta.article.ArticleFragment;
import ru.vellavio.championat.presentation.views.profile.ChangeFontFragment;
import ru.vellavio.championat.presentation.views.profile.MainProfileFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile screens. Nothing in the main program's drawer opens the profile (README), so the test puts it on
 * MainActivity's back stack as a route would.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The controller is kept, not only the activity, because AuthTest.signIn takes it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        ClassicDriver.serverUp();
        main = MainDriver.start();
    }

    private MainProfileFragment openProfile() throws Exception {
        // complete() finishes the back-stack operation before waitFor looks up the profile
        // fragment in the activity.
        main.get().startAddBackStackOperation(MainProfileFragment.newInstance()).complete();
        return MainDriver.waitFor(main.get(), MainProfileFragment.class);
    }

    private static float sampleTextSize(ChangeFontFragment fragment) {
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.settings_list);
        // Child 1 of the settings list is used as the sample text; the test waits for two children
        // before calling this, so the index exists.
        return ((TextView) list.getChildAt(1)).getTextSize();
    }

    @Test
    public void theTextSizeChosenOnTheBarGrowsTheTextAndTheArticlesText() throws Exception {
        openProfile().getView().findViewById(R.id.text_font_rl).performClick();
        final ChangeFontFragment font = MainDriver.waitFor(main.get(), ChangeFontFragment.class);
        ClassicDriver.runUntil(() -> ((RecyclerView) font.getView().findViewById(R.id.settings_list)).getChildCount() == 2);
        float before = sampleTextSize(font);
        View save = font.getView().findViewById(R.id.save_txt);
        // Save starts disabled, turns on after a size change and turns off again after saving, as
        // the asserts check in turn.
        assertFalse(save.isEnabled());

        View bar = font.getView().findViewById(R.id.range_bar);
        // A single ACTION_DOWN at the bar's last pixel, halfway up its height, picks the right end
        // of the bar; the sample text must then grow.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, bar.getHeight() / 2f, 0));
        ClassicDriver.runUntil(() -> sampleTextSize(font) > before);
        assertTrue(save.isEnabled());
        save.performClick();
        // ButterKnife's clicks are taken again only once the main looper has run (a static switch)
        shadowOf(Looper.getMainLooper()).idle();

        // The stored level is read back through TextSizeSettings; 4 is the level expected after
        // the touch at the bar's right end.
        assertEquals(4, new TextSizeSettings(main.get()).getTextSizeLevel());
        assertFalse(save.isEnabled());

        // an article's text is now 4sp (two levels) above its layout's size
        float base = ((TextView) LayoutInflater.from(main.get()).inflate(R.layout.item_article_content_text, null)).getTextSize();
        // Converts sp to pixels; for example, with scaledDensity 1.5, 4sp is 6px, so a 24px base
        // must grow to 30px.
        final float grown = base + 4 * main.get().getResources().getDisplayMetrics().scaledDensity;
        main.get().onShowLentaItemDetails(new LentaItemRef("", "1001", LentaItemType.ARTICLE));
        final ArticleFragment article = MainDriver.waitFor(main.get(), ArticleFragment.class);
        ClassicDriver.runUntil(() -> {
            View list = article.getView().findViewById(R.id.articles_list);
            // Measuring and laying the list out at 480x800 on each poll makes it create and bind
            // its visible rows, so article_text can be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            TextView text = (TextView) list.findViewById(R.id.article_text);
            // Half a pixel of tolerance absorbs float rounding between the two size conversions.
            return text != null && text.getText().length() > 0 && Math.abs(text.getTextSize() - grown) < 0.5f;
        });
    }

    private boolean urgentNewsTag() {
        final AtomicReference<TagsBundle> tags = new AtomicReference<>();
        // The reference is read right after getTags, which expects the callback to have set it
        // during the call.
        Pushwoosh.getInstance().getTags(result -> tags.set(result.getData()));
        // The key is the app's urgent-tag string resource; a tag that is not set reads as false.
        return tags.get().getBoolean(main.get().getString(R.string.local_pushwoosh_urgent_tag), false);
    }

    @Test
    public void thePushSwitchShowsTheUrgentNewsSubscriptionAndTurnsItOffAndOn() throws Exception {
        // the job that the app schedules at its start subscribes to the urgent news
        Robolectric.buildService(DefaultPushWooshService.class).create().get().onStartJob(null);
        SharedPreferences preferences = main.get().getSharedPreferences("ru.vellavio.championat", Context.MODE_PRIVATE);
        // Waits until the preference under the urgent tag's key is true before opening the
        // profile, so the switch can start checked.
        ClassicDriver.runUntil(() -> preferences.getBoolean(main.get().getString(R.string.local_pushwoosh_urgent_tag), false));
        CompoundButton pushSwitch = (CompoundButton) openProfile().getView().findViewById(R.id.push_state);
        assertTrue(pushSwitch.isChecked());
        // Each click is expected to change the Pushwoosh tag at once, because urgentNewsTag reads
        // it without waiting.
        pushSwitch.performClick();
        assertFalse(urgentNewsTag());
        pushSwitch.performClick();
        assertTrue(urgentNewsTag());
    }

    @Test
    public void logsOutFromTheProfile() throws Exception {
        // Signs in first, so the profile has a user name to show and a logout row to press.
        AuthTest.signIn(main, "fan@mail.example", "goal2024");
        final MainProfileFragment profile = openProfile();
        final TextView title = (TextView) profile.getView().findViewById(R.id.title_textView);
        ClassicDriver.runUntil(() -> "Иван Болельщиков".equals(title.getText().toString()));

        profile.getView().findViewById(R.id.exit_ll).performClick();
        // After logout, the title reads the upper-cased login toolbar string, the logout row is
        // gone and the drawer shows the guest string.
        ClassicDriver.runUntil(() -> main.get().getString(R.string.activity_main_toolbar_title_login).toUpperCase().equals(title.getText().toString()));
        assertEquals(View.GONE, profile.getView().findViewById(R.id.exit_ll).getVisibility());
        assertEquals(main.get().getString(R.string.user_guest), ((TextView) main.get().findViewById(R.id.drawer_user_title)).getText().toString());
    }
}
