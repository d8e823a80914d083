package ru.vellavio.championat.presentation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.model.lenta.LentaViewType;
import ru.vellavio.championat.presentation.views.lenta.LentaFeedFragment;
import ru.vellavio.championat.presentation.views.lenta.LentaFragment;

/**
 * The main program's start: MainActivity's deciding screen opens the news feed, which lists the
 * server's stream, pages it and refreshes it; without the server it shows what it has cached or
 * says that there is no connection.
 */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {

    private static final String FIRST = "Спартак обыграл Зенит в центральном матче тура";
    private static final String LAST = "Как ЦСКА готовится к плей-офф";

    @Test
    public void theFeedShowsTheStreamPagesItAndRefreshes() throws Exception {
        ClassicDriver.serverUp();
        ActivityController<MainActivity> main = MainDriver.start();
        final LentaFeedFragment feed = MainDriver.waitForFeed(MainDriver.waitFor(main.get(), LentaFragment.class));
        final RecyclerView list = (RecyclerView) feed.getView().findViewById(R.id.lenta_recycler);
        assertTrue(texts(list).contains(FIRST));
        // The size of the first page is kept to check paging (more rows) and refresh (back to this
        // size).
        final int firstPage = list.getAdapter().getItemCount();

        // Scrolling to the end loads the next page under the first (the list shows its progress row
        // while a page loads).
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int last = list.getAdapter().getItemCount() - 1;
                // While the last row is the progress row a page is loading, so the test waits
                // instead of scrolling again.
                if (list.getAdapter().getItemViewType(last) == LentaViewType.PROGRESS) {
                    return false;
                }
                if (texts(list).contains(LAST)) {
                    return true;
                }
                // A 5000-pixel scroll reaches the end of the list, which asks for the next page.
                list.scrollBy(0, 5000);
                return false;
            }
        });
        assertTrue(list.getAdapter().getItemCount() > firstPage);

        // Pulling the list down loads the first page again in place of what was shown.
        LentaFeedFragment.onSwipeRefresh(feed);
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Getting back to exactly the first page's size shows that the refresh replaced
                // the rows instead of appending them.
                return list.getAdapter().getItemCount() == firstPage && texts(list).contains(FIRST);
            }
        });
        // The activity is taken down so its work does not run into the next test.
        main.pause().stop().destroy();
    }

    @Test
    public void withoutTheServerTheFeedShowsItsCacheOrSaysThereIsNoConnection() throws Exception {
        ClassicDriver.serverDown();
        try {
            ActivityController<MainActivity> main = MainDriver.start();
            LentaFeedFragment feed = MainDriver.waitForFeed(MainDriver.waitFor(main.get(), LentaFragment.class));
            View information = feed.getView().findViewById(R.id.lenta_information);
            assertTrue(information.isShown());
            assertTrue(texts(information).contains(main.get().getString(R.string.information_title)));

            // Its button tries again, and with the server back the feed comes.
            ClassicDriver.serverUp();
            information.findViewById(R.id.button).performClick();
            final RecyclerView list = (RecyclerView) feed.getView().findViewById(R.id.lenta_recycler);
            ClassicDriver.runUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return texts(list).contains(FIRST);
                }
            });
            assertFalse(information.isShown());
            // The first activity is destroyed before the second start, so the feed that shows next
            // can only come from what was cached.
            main.pause().stop().destroy();

            // The next start without the server shows the feed it cached.
            ClassicDriver.serverDown();
            main = MainDriver.start();
            feed = MainDriver.waitForFeed(MainDriver.waitFor(main.get(), LentaFragment.class));
            assertTrue(texts(feed.getView().findViewById(R.id.lenta_recycler)).contains(FIRST));
            main.pause().stop().destroy();
        } finally {
            ClassicDriver.serverUp();
        }
    }

    private static String texts(View view) {
        return ClassicDriver.visibleTexts(view).toString();
    }
}
