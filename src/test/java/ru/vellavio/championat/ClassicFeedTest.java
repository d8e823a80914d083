/*
 * Robolectric tests that start MainActivity from the splash screen after ClassicDriver.serverUp
 * and check the feed lists it shows. Each test acts through clicks, text and editor actions. It
 * then polls with ClassicDriver.runUntil until the shown rows or texts reach the expected state,
 * asserts on the item ids read by ClassicDriver.ids, and finally takes the activity through pause,
 * stop and destroy.
 */
package ru.vellavio.championat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.vellavio.championat.data.vo.TagVO;

/**
 * Jobs: read the news feed and page it, filter it by a sport, pick a club (or find it by name) and see its feed.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicFeedTest {

    @Test
    public void theFeedShowsTheNewestPageAndLoadsTheNextAtItsEnd() throws Exception {
        ClassicDriver.serverUp();
        ActivityController<MainActivity> main = ClassicDriver.startFromSplash();
        main.get().goFeed(null);
        ListView list = ClassicDriver.listOf(main.get(), R.id.main_frag_feed);
        // The callable returns null until more than ten ids are shown, and runUntil hands back the
        // first non-null list.
        List<String> ids = ClassicDriver.runUntil(() -> {
            // scrolled to its end, the list asks for the items before its last one
            list.setSelection(list.getCount() - 1);
            return ClassicDriver.ids(list).size() > 10 ? ClassicDriver.ids(list) : null;
        });
        // 1001 is expected on top. 1012 can only be in the list once the setSelection to the last
        // row has brought in the next page.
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
        ListView list = ClassicDriver.listOf(activity, R.id.main_frag_feed);
        // Waiting for the first rows ensures the unfiltered feed has loaded, so the list read
        // after filtering cannot be the first load.
        ClassicDriver.runUntil(() -> ClassicDriver.ids(list).size() > 0);
        ClassicDriver.click(activity.findViewById(R.id.main_drawer), activity.getString(R.string.bar_filters));
        ListView filters = (ListView) activity.findViewById(R.id.main_filters);
        // The sport is looked up by its text only after the filter list has more than two rows.
        ClassicDriver.runUntil(() -> filters.getChildCount() > 2);
        ClassicDriver.click(filters, "Хоккей");
        List<String> ids = ClassicDriver.runUntil(() -> ClassicDriver.ids(list).size() > 0 ? ClassicDriver.ids(list) : null);
        // The exact list, in the shown order, so an extra item of another sport or a wrong order
        // fails.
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
        // ClassicDriver.next returns a controller for the SearchTagActivity started by the click.
        ActivityController<SearchTagActivity> search = ClassicDriver.next(activity, SearchTagActivity.class);
        search.get().findViewById(R.id.sport_types_hor_football_wrap).performClick();
        LinearLayout grid = (LinearLayout) search.get().findViewById(R.id.activity_search_tag_wrap);
        // findViewWithTag compares tags with equals, so a new TagVO with id 101 finds the club's
        // view once the grid has been filled.
        View spartak = ClassicDriver.runUntil(() -> grid.findViewWithTag(new TagVO("101", "", "", "")));
        spartak.performClick();
        // a search by a Cyrillic name
        EditText field = (EditText) search.get().findViewById(R.id.activity_search_tag_edit);
        field.performClick();
        field.setText("Спартак");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE); // a keyboard's "done" comes with no key event
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View found = search.get().findViewById(R.id.activity_search_tag_list);
        ClassicDriver.runUntil(() -> ClassicDriver.visibleTexts(found).contains("Спартак"));
        // signs that a url can't hold raw are sent encoded: the server is asked and finds no club
        List<String> asked = ClassicDriver.serverUp().requestedPaths();
        // Counting tag searches before the new one lets the wait tell a fresh request apart from
        // the earlier Cyrillic search.
        int searches = Collections.frequency(asked, "/v2/tags/");
        field.setText("100% \"<>|^\\");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView empty = (TextView) search.get().findViewById(R.id.activity_search_tag_empty_list_text);
        // All three must hold together: a new tag request was made, the empty text shows no_clubs,
        // and the earlier result is gone from the list.
        ClassicDriver.runUntil(() -> Collections.frequency(asked, "/v2/tags/") > searches
                && empty.getText().toString().equals(search.get().getString(R.string.no_clubs))
                && !ClassicDriver.visibleTexts(found).contains("Спартак"));
        search.pause().stop().destroy();
        // Pausing and resuming brings the main screen back to the front after the search is
        // destroyed.
        main.pause().resume();
        ((View) activity.findViewById(R.id.main_bar_team).getParent()).performClick();
        ListView list = ClassicDriver.listOf(activity, R.id.main_frag_tags);
        List<String> ids = ClassicDriver.runUntil(() -> ClassicDriver.ids(list).size() > 0 ? ClassicDriver.ids(list) : null);
        // Only the feed of the club picked from the grid, in this order.
        assertEquals(Arrays.asList("1001", "2001", "1010"), ids);
        main.pause().stop().destroy();
    }
}
