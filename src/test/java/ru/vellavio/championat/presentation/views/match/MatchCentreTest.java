/*
 * Drives the match centre through MainActivity and checks the texts of its matches list. Each test
 * starts the activity, opens the match section from the drawer and waits for MatchesFragment.
 * pickDay moves the date switcher by a day offset from the device clock. waitForList polls the
 * list until a given text appears and returns every visible text, so tests can check both presence
 * and absence. The filter test goes through MatchFilterFragment, then fetches the matches fragment
 * again rather than reusing the one from setup.
 */
package ru.vellavio.championat.presentation.views.match;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.presentation.MainActivity;
import ru.vellavio.championat.presentation.MainDriver;
import ru.vellavio.championat.presentation.controls.date.MatchesDateSwitcher;
import ru.vellavio.championat.presentation.model.CheckedViewModel;

/**
 * The match centre from the drawer, against the stand-in server: the matches of a day, another
 * day, the sport filter and a day without matches.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchCentreTest {

    /**
     * Both fields are set fresh by openMatchCentre before each test. matches is reassigned after
     * the filter closes, and pickDay and waitForList read whatever it holds at call time.
     */
    private MainActivity main;
    private MatchesFragment matches;

    @Before
    public void openMatchCentre() throws Exception {
        // Called before start, so the server is up before the activity begins any load.
        ClassicDriver.serverUp();
        main = MainDriver.start().get();
        MainDriver.openSection(main, R.id.nav_match_section);
        matches = MainDriver.waitFor(main, MatchesFragment.class);
    }

    @Test
    public void showsTheMatchesOfTodayAndOfAnotherDay() throws Exception {
        // Waits on a header instead of a team, and keeps the returned texts for the checks below.
        List<String> today = waitForList("ГЛАВНЫЕ ТУРНИРЫ");
        // today: the live football match 502 (ЦСКА - Локомотив) and the hockey match 602
        assertTrue(today.toString(), today.contains("ЦСКА") && today.contains("Локомотив"));
        // Zenit plays only in yesterday's list, so its absence shows the list is today's alone.
        assertFalse(today.toString(), today.contains("Зенит"));

        // An offset of -1 takes one calendar day off now, so the switcher lands on yesterday.
        pickDay(-1);
        // yesterday: 501 (Спартак - Зенит, 2:1) and 601 (hockey)
        List<String> yesterday = waitForList("Зенит");
        // List.contains compares whole strings, so "2" matches only a text that is exactly 2, the
        // home side's score of the 2:1 result.
        assertTrue(yesterday.toString(), yesterday.contains("Спартак") && yesterday.contains("2"));
        assertFalse(yesterday.toString(), yesterday.contains("Локомотив"));
    }

    @Test
    public void filtersTheMatchesBySport() throws Exception {
        waitForList("ЦСКА");
        // The test relies on menu item 0 of this section opening the filter, which the next line
        // waits for.
        shadowOf(main).clickMenuItem(0);
        final MatchFilterFragment filter = MainDriver.waitFor(main, MatchFilterFragment.class);
        final ListView sports = (ListView) filter.getView().findViewById(R.id.list_view_filter);
        // Waits until the adapter holds more than one sport; the hockey search below needs the
        // list filled.
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sports.getAdapter() != null && sports.getAdapter().getCount() > 1;
            }
        });
        // Starts at -1 so that a missing hockey row fails the check below. If several rows match,
        // the loop keeps the last index.
        int hockey = -1;
        for (int i = 0; i < sports.getAdapter().getCount(); i++) {
            if (((CheckedViewModel<SportModel>) sports.getAdapter().getItem(i)).getValue().getSport() == Sport.HOCKEY) {
                hockey = i;
            }
        }
        // Strictly greater than zero, so the check also fails when hockey is row 0.
        assertTrue(hockey > 0);
        // The row view, position and id are all the hockey index, so the filter's item-click
        // handling sees that row before done is pressed.
        sports.performItemClick(sports.getChildAt(hockey), hockey, hockey);
        filter.getView().findViewById(R.id.done_btn).performClick();

        matches = MainDriver.waitFor(main, MatchesFragment.class);
        // Lokomotiv plays football today, so with hockey chosen it must be gone while the КХЛ
        // header remains.
        List<String> hockeyOnly = waitForList("ГЛАВНЫЕ ТУРНИРЫ");
        assertFalse(hockeyOnly.toString(), hockeyOnly.contains("Локомотив"));
        assertTrue(hockeyOnly.toString(), hockeyOnly.contains("КХЛ"));
    }

    @Test
    public void aDayWithoutMatchesShowsTheEmptyState() throws Exception {
        waitForList("ГЛАВНЫЕ ТУРНИРЫ");
        // The test relies on ten days ahead having no matches, so the list shows the empty-state
        // string.
        pickDay(10);
        waitForList(main.getString(R.string.matches_empty));
    }

    /**
     * Derives the date from the current clock plus offset days, so results follow the day the test
     * runs. Calendar.add rolls months and years over as needed.
     */
    private void pickDay(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, offset);
        ((MatchesDateSwitcher) matches.getView().findViewById(R.id.matches_date_switcher)).setSelectedCalendarDate(day.getTimeInMillis());
    }

    /** Runs the loopers until the list shows the text; returns the list's texts. */
    private List<String> waitForList(final String text) throws Exception {
        // Finds the recycler view again on every poll through the current matches field, so the
        // helper still works after that field is replaced.
        return ClassicDriver.runUntil(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                RecyclerView list = (RecyclerView) matches.getView().findViewById(R.id.matches_recycle_view);
                List<String> texts = ClassicDriver.visibleTexts(list);
                // Returns null until a visible text equals the text exactly, so runUntil keeps
                // running.
                return texts.contains(text) ? texts : null;
            }
        });
    }
}
