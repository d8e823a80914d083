/*
 * Drives the app through ClassicDriver against the sandbox's StubServer in four scenarios: an
 * article opened from the feed, a gallery opened from the feed, an article intent carrying an id
 * the server does not know, and the other-apps list with and without the server. Each test calls
 * serverUp() first so the system properties point at this sandbox's server. It then waits with
 * runUntil for the state it needs before each tap, since the app fills its screens asynchronously.
 * A test that stops the server restarts it in a finally block, because later tests of the run
 * share the same root.
 */
package ru.vellavio.championat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs: open an article (text, font size, favourites) and a photo gallery from the feed; an unknown item; the other
 * apps, kept for when the server can't be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicItemsTest {

    @Test
    public void anArticleFromTheFeedShowsItsTextTakesABiggerFontAndIsListedInFavouritesOnceKept() throws Exception {
        ClassicDriver.serverUp();
        ActivityController<MainActivity> main = ClassicDriver.startFromSplash();
        // The list read next belongs to R.id.main_frag_feed, so the feed is opened before it is
        // looked up.
        main.get().goFeed(null);
        ListView list = ClassicDriver.listOf(main.get(), R.id.main_frag_feed);
        // clickItem throws an AssertionError when the id is absent, so the test waits for the feed
        // to load item 1001 first.
        ClassicDriver.runUntil(() -> ClassicDriver.ids(list).contains("1001"));
        ClassicDriver.clickItem(list, "1001");
        // next() takes the intent MainActivity started last and fails unless it names
        // ArticleActivity.
        ActivityController<ArticleActivity> article = ClassicDriver.next(main.get(), ArticleActivity.class);
        TextView title = (TextView) article.get().findViewById(R.id.activity_article_title);
        // Matching by prefix lets a longer title still pass.
        ClassicDriver.runUntil(() -> title.isShown() && title.getText().toString().startsWith("Спартак обыграл Зенит"));
        String texts = ClassicDriver.visibleTexts(article.get().findViewById(R.id.activity_article_body)).toString();
        // The joined list of visible texts must exceed 100 characters, as a rough check that the
        // body rendered and not just an empty frame.
        assertTrue(texts, texts.length() > 100);

        // The size is taken before the change so the check below is relative, e.g. 20 px expected
        // to become about 26 px.
        float size = title.getTextSize();
        ClassicDriver.click(article.get().getWindow().getDecorView(), article.get().getString(R.string.font));
        // runUntil keeps polling while the cast lookup gives null, and returns the dialog once a
        // fragment with tag "font" exists.
        DialogFragment font = ClassicDriver.runUntil(() -> (DialogFragment) article.get().getSupportFragmentManager().findFragmentByTag("font"));
        ClassicDriver.click(font.getView(), article.get().getString(R.string.font_big));
        // The tolerance of 1 accepts anything within 1 px of 1.3 times the old size, e.g. 25 to 27
        // for 20.
        assertEquals(size * 1.3f, title.getTextSize(), 1f);

        article.get().findViewById(R.id.action_bar_article_favor).performClick();
        article.pause().stop().destroy();
        // The settings entry is tapped first; click then polls until the favourites entry is shown
        // before tapping it.
        ClassicDriver.click(main.get().findViewById(R.id.main_drawer), main.get().getString(R.string.bar_settings));
        ClassicDriver.click(main.get().findViewById(R.id.main_drawer), main.get().getString(R.string.favorites));
        ActivityController<FavoritesActivity> favorites = ClassicDriver.next(main.get(), FavoritesActivity.class);
        // A list of exactly one id checks both that the article was kept and that it is not listed
        // twice.
        assertEquals(Arrays.asList("1001"), ClassicDriver.ids((ListView) favorites.get().findViewById(R.id.activity_favorites_list)));
        main.pause().stop().destroy();
    }

    @Test
    public void aGalleryFromTheFeedShowsItsPhotosAndATapOpensTheSliderAtThatPhoto() throws Exception {
        ClassicDriver.serverUp();
        ActivityController<MainActivity> main = ClassicDriver.startFromSplash();
        main.get().goFeed(null);
        ListView list = ClassicDriver.listOf(main.get(), R.id.main_frag_feed);
        ClassicDriver.runUntil(() -> ClassicDriver.ids(list).contains("2001"));
        ClassicDriver.clickItem(list, "2001");
        ActivityController<PhotoGridActivity> gallery = ClassicDriver.next(main.get(), PhotoGridActivity.class);
        GridView grid = (GridView) gallery.get().findViewById(R.id.activity_photo_grid);
        // At least two children must exist before child 1 can be tapped.
        ClassicDriver.runUntil(() -> grid.getChildCount() > 1);
        // Position 1 is the second photo; the slider must open there, not at the start.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        ActivityController<PhotoSliderActivity> slider = ClassicDriver.next(gallery.get(), PhotoSliderActivity.class);
        ViewPager pager = (ViewPager) slider.get().findViewById(R.id.activity_photo_slider);
        assertEquals(1, pager.getCurrentItem());
        // The slider's pager must hold as many pages as the grid has photos.
        assertEquals(grid.getCount(), pager.getAdapter().getCount());
        TextView desc = (TextView) slider.get().findViewById(R.id.activity_photo_slider_desc);
        assertTrue(desc.getText().length() > 0);
        main.pause().stop().destroy();
    }

    @Test
    public void anUnknownItemLeavesTheArticleScreenSayingThereIsNoData() throws Exception {
        ClassicDriver.serverUp();
        // The activity is built straight from an intent with id 9999, skipping the splash and the
        // feed.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("id", "9999");
        ActivityController<ArticleActivity> article = Robolectric.buildActivity(ArticleActivity.class, intent).setup();
        TextView empty = (TextView) article.get().findViewById(R.id.empty_text);
        ClassicDriver.runUntil(() -> empty.getText().toString().equals(article.get().getString(R.string.no_data)));
        // Besides the message, the article's content wrapper must be hidden.
        assertEquals(View.GONE, article.get().findViewById(R.id.activity_article_wrap).getVisibility());
    }

    @Test
    public void theOtherAppsListOpensAnAppsPageAndIsKeptForWhenTheServerIsDown() throws Exception {
        ClassicDriver.serverUp();
        ActivityController<MainActivity> main = ClassicDriver.startFromSplash();
        View drawer = main.get().findViewById(R.id.main_drawer);
        ClassicDriver.click(drawer, main.get().getString(R.string.bar_settings));
        ClassicDriver.click(drawer, main.get().getString(R.string.other_apps));
        ActivityController<OtherAppsActivity> apps = ClassicDriver.next(main.get(), OtherAppsActivity.class);
        View list = apps.get().findViewById(R.id.other_apps_view);
        // the app with a menu place shows, the other one behind "more", this app itself not at all
        ClassicDriver.click(list, "Погода");
        // A tapped app opens its market URI; getNextStartedActivity gives the intent the activity
        // started.
        assertEquals("market://details?id=ru.example.weather", shadowOf(apps.get()).getNextStartedActivity().getDataString());
        // The label is R.string.other_apps_more formatted with 1, the count the test expects
        // behind it.
        ClassicDriver.click(list, apps.get().getString(R.string.other_apps_more, 1));
        ClassicDriver.click(list, "Новости");
        assertFalse(ClassicDriver.visibleTexts(list).contains("Спорт"));
        apps.pause().stop().destroy();

        // With the server stopped, the list can only show if it was kept from the load above;
        // click fails with a timeout otherwise.
        ClassicDriver.serverDown();
        try {
            ClassicDriver.click(drawer, main.get().getString(R.string.other_apps));
            apps = ClassicDriver.next(main.get(), OtherAppsActivity.class);
            ClassicDriver.click(apps.get().findViewById(R.id.other_apps_view), "Погода");
        } finally {
            // The server is restarted even when the second pass fails, so later tests find it.
            ClassicDriver.serverUp();
        }
    }
}
