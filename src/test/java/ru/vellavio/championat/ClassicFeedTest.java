package ru.vellavio.championat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.vellavio.championat.data.vo.LentaVO;
import ru.vellavio.championat.data.vo.TagVO;

/**
 * Jobs: read the news feed and page it, filter it by a sport, pick a club and see its feed.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicFeedTest {

    @Test
    public void theFeedShowsTheNewestPageAndLoadsTheNextAtItsEnd() throws Exception {
        ClassicDriver.serverUp();
        ActivityController<MainActivity> main = ClassicDriver.startFromSplash();
        main.get().goFeed(null);
        final ListView list = listOf(main.get(), R.id.main_frag_feed);
        List<String> ids = ClassicDriver.runUntil(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                // scrolled to the end, the list asks for the page before its last item
                list.setSelection(list.getCount() - 1);
                List<String> ids = ids(list);
                return ids.size() > 10 ? ids : null;
            }
        });
        assertEquals("1001", ids.get(0));
        assertTrue(ids.toString(), ids.contains("1012"));
        main.pause().stop().destroy();
    }

    @Test
    public void aSportPickedInTheFiltersLeavesOnlyItsItemsInTheFeed() throws Exception {
        ClassicDriver.serverUp();
        ActivityController<MainActivity> main = ClassicDriver.startFromSplash();
        MainActivity activity = main.get();
        activity.goFeed(null);
        final ListView list = listOf(activity, R.id.main_frag_feed);
        ClassicDriver.runUntil(() -> ids(list).size() > 0);
        activity.goFilters(null);
        ListView filters = (ListView) activity.findViewById(R.id.main_filters);
        ClassicDriver.runUntil(() -> filters.getChildCount() > 2);
        for (int i = 0; i < filters.getChildCount(); i++) {
            TextView title = (TextView) filters.getChildAt(i).findViewById(R.id.item_filter_title);
            if (title.getText().toString().equals("Хоккей")) {
                filters.getChildAt(i).performClick();
            }
        }
        List<String> ids = ClassicDriver.runUntil(() -> ids(list).size() > 0 ? ids(list) : null);
        assertEquals(Arrays.asList("1003", "1004", "1009", "1012"), ids);
        main.pause().stop().destroy();
    }

    @Test
    public void aClubPickedInTheSearchGetsItsOwnFeed() throws Exception {
        ClassicDriver.serverUp();
        ActivityController<MainActivity> main = ClassicDriver.startFromSplash();
        MainActivity activity = main.get();
        // no club yet: "my clubs" opens the club search
        ((View) activity.findViewById(R.id.main_bar_team).getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchTagActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SearchTagActivity> search = Robolectric.buildActivity(SearchTagActivity.class, next).setup();
        search.get().findViewById(R.id.sport_types_hor_football_wrap).performClick();
        LinearLayout grid = (LinearLayout) search.get().findViewById(R.id.activity_search_tag_wrap);
        View spartak = ClassicDriver.runUntil(() -> grid.findViewWithTag(new TagVO("101", "", "", "")));
        spartak.performClick();
        search.pause().stop().destroy();
        main.pause().resume();
        ((View) activity.findViewById(R.id.main_bar_team).getParent()).performClick();
        final ListView list = listOf(activity, R.id.main_frag_tags);
        List<String> ids = ClassicDriver.runUntil(() -> ids(list).size() > 0 ? ids(list) : null);
        assertEquals(Arrays.asList("1001", "2001", "1010"), ids);
        main.pause().stop().destroy();
    }

    static ListView listOf(MainActivity activity, int fragment) {
        return ((PullToRefreshListView) activity.getSupportFragmentManager().findFragmentById(fragment).getView()
                .findViewById(R.id.fragment_main_list)).getRefreshableView();
    }

    static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<String>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof LentaVO && !((LentaVO) list.getAdapter().getItem(i)).isBrand) {
                ids.add(((LentaVO) list.getAdapter().getItem(i)).id);
            }
        }
        return ids;
    }
}
