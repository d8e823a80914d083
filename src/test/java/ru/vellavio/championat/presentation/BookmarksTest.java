package ru.vellavio.championat.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.views.bookmarks.BookmarksTabFragment;
import ru.vellavio.championat.presentation.views.bookmarks.CleanUpBookmarksBottomFragment;
import ru.vellavio.championat.presentation.views.lenta.LentaFeedFragment;
import ru.vellavio.championat.presentation.views.lenta.LentaFragment;
import ru.vellavio.championat.presentation.views.lenta.article.ArticleFragment;
import ru.vellavio.championat.presentation.views.match.MatchesFragment;
import ru.vellavio.championat.presentation.views.match.TeamMatchFragment;

/**
 * Bookmarks from MainActivity's start against the stand-in server: a news item bookmarked in the
 * feed and a match bookmarked on its protocol show in their tabs; the clean-up sheet removes the
 * news once read.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    private static final String NEWS = "Спартак обыграл Зенит в центральном матче тура";

    @Test
    public void bookmarkNewsAndMatchThenCleanUpReadNews() throws Exception {
        ClassicDriver.serverUp();
        final MainActivity main = MainDriver.start().get();
        LentaFeedFragment feed = MainDriver.waitForFeed(MainDriver.waitFor(main, LentaFragment.class));
        // The text view alone has no bookmark button, so the loop climbs its parents to the first
        // ancestor that holds item_bookmarked, i.e. the feed row.
        View row = MyFeedTest.waitForText(feed.getView(), NEWS);
        while (row.findViewById(R.id.item_bookmarked) == null) {
            row = (View) row.getParent();
        }
        MyFeedTest.click(row.findViewById(R.id.item_bookmarked));
        // the news opened in its article is read
        MyFeedTest.clickText(feed.getView(), NEWS);
        final ArticleFragment article = MainDriver.waitFor(main, ArticleFragment.class);
        // Waiting for the article's list to fill makes sure the news was opened and counts as read
        // before the clean-up relies on that.
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecyclerView) article.getView().findViewById(R.id.articles_list)).getAdapter().getItemCount() > 0;
            }
        });
        // the bell of a match's protocol bookmarks the match
        MainDriver.openSection(main, R.id.nav_match_section);
        MyFeedTest.clickText(MainDriver.waitFor(main, MatchesFragment.class).getView(), "Локомотив");
        final TeamMatchFragment protocol = MainDriver.waitFor(main, TeamMatchFragment.class);
        // The toolbar buttons exist only once the protocol has loaded, so the menu click waits for
        // them.
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return protocol.getToolbarButtons() != null;
            }
        });
        shadowOf(main).clickMenuItem(0);
        // The first toolbar button's description switching to the unsubscribe text shows the match
        // is now bookmarked.
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getString(R.string.timetable_menu_unsubscribe).equals(protocol.getToolbarButtons().get(0).getDescription());
            }
        });

        MainDriver.openSection(main, R.id.nav_bookmarks_section);
        final BookmarksTabFragment bookmarks = MainDriver.waitFor(main, BookmarksTabFragment.class);
        MyFeedTest.waitForText(bookmarks.getView(), NEWS);
        ((ViewPager) bookmarks.getView().findViewById(R.id.pager)).setCurrentItem(1);
        MyFeedTest.waitForText(bookmarks.getView(), "Локомотив");
        // the clean-up of the news tab removes the read news and leaves the match
        ((ViewPager) bookmarks.getView().findViewById(R.id.pager)).setCurrentItem(0);
        // The clean-up action is clicked only once it is enabled, after the news tab has its
        // bookmarks.
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bookmarks.getToolbarActionView().isEnabled();
            }
        });
        MyFeedTest.click(bookmarks.getToolbarActionView());
        CleanUpBookmarksBottomFragment cleanUp = MainDriver.waitForDialog(main, CleanUpBookmarksBottomFragment.class);
        MyFeedTest.click(cleanUp.getDialog().findViewById(R.id.remove_read_news_btn));
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Success is the news title gone from the tab; find returning null means no view
                // shows it.
                return MyFeedTest.find(bookmarks.getView(), NEWS) == null;
            }
        });
        ((ViewPager) bookmarks.getView().findViewById(R.id.pager)).setCurrentItem(1);
        // The match page still lists "Локомотив", so the clean-up removed only read news.
        MyFeedTest.waitForText(bookmarks.getView(), "Локомотив");
    }
}
