/*
 * Checks that a feed banner slot stays hidden when the ad server returns no ad, while the rows on
 * both sides still show. The test finds the first BANNER view type in the adapter and scrolls just
 * past it. It then waits for the slot and the next row to be bound and for a new request to the ad
 * path among the paths the server recorded, and only then checks visibility.
 */
package ru.vellavio.championat.presentation.views.lenta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mopub.mobileads.MoPubView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.MainActivity;
import ru.vellavio.championat.presentation.MainDriver;
import ru.vellavio.championat.presentation.model.lenta.LentaViewType;

@RunWith(RobolectricTestRunner.class)
public class FeedAdSlotTest {

    @Test
    public void theFeedShowsItsItemsAroundAnAdSlotThatTheAdServerLeavesEmpty() throws Exception {
        final List<String> requested = ClassicDriver.serverUp().requestedPaths();
        // The requests recorded before the activity starts are counted, so only later requests are
        // searched for the ad call.
        final int before = requested.size();
        MainActivity main = MainDriver.start().get();
        LentaFeedFragment feed = MainDriver.waitForFeed(MainDriver.waitFor(main, LentaFragment.class));
        final RecyclerView list = (RecyclerView) feed.getView().findViewById(R.id.lenta_recycler);
        int position = 0;
        // Scans view types from position 0 and stops at the first BANNER; for example, if rows 0
        // to 4 are items, the slot is 5.
        while (list.getAdapter().getItemViewType(position) != LentaViewType.BANNER) {
            position++;
        }
        final int slot = position;
        // Scrolling to the row after the slot brings the slot and its next row into the list's
        // bound range.
        list.scrollToPosition(slot + 1);
        ClassicDriver.runUntil(() -> list.findViewHolderForAdapterPosition(slot) != null && list.findViewHolderForAdapterPosition(slot + 1) != null);
        // The banner asks the ad server when it is bound, which answers "no ad".
        ClassicDriver.runUntil(() -> requested.subList(before, requested.size()).contains("/mopub/m/ad"));

        MoPubView banner = (MoPubView) list.findViewHolderForAdapterPosition(slot).itemView.findViewById(R.id.banner_news);
        assertEquals(View.GONE, banner.getVisibility());
        // Using slot - 1 needs a row before the banner; that row, like the one after, must still
        // be shown.
        assertTrue(list.findViewHolderForAdapterPosition(slot - 1).itemView.isShown());
        assertTrue(list.findViewHolderForAdapterPosition(slot + 1).itemView.isShown());
        assertTrue(ClassicDriver.visibleTexts(list.findViewHolderForAdapterPosition(slot + 1).itemView).size() > 0);
    }
}
