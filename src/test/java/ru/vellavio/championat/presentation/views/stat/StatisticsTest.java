/*
 * Walks the statistics section of MainActivity. Choosing a sport opens StatToursFragment, and a
 * tournament there opens StatFragmentDetail, whose pager pages are reached through page(). The
 * helpers find a view by its exact shown text by walking the view tree, and click the nearest
 * ancestor that has a click listener. Polling goes through ClassicDriver.runUntil until the wanted
 * value appears. One test opens a tournament directly and then expects it among the watched ones
 * on the sport screen. Another starts with the server down, waits for the retry layout, and
 * presses its button once the server is up.
 */
package ru.vellavio.championat.presentation.views.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.MainActivity;
import ru.vellavio.championat.presentation.MainDriver;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.utils.SportHelper;

/**
 * Job: tournament statistics from the drawer's STAT section: a sport, its tournaments, then the
 * tournament's calendar, table and player stats by another stat type; a tournament opened before
 * shows among the watched ones.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void chooseSportAndTournamentThenCalendarTableAndPlayersByAnotherType() throws Exception {
        ClassicDriver.serverUp();
        MainActivity main = MainDriver.start().get();
        StatToursFragment tours = openTours(main, Sport.FOOTBALL);
        waitForText(tours.getView(), "Популярные");
        ((ExpandableListView) tours.getView().findViewById(R.id.expandable_list)).expandGroup(0);
        // click climbs from the matched text view to the first parent with a click listener, so
        // the tap reaches the row that handles it.
        click(waitForText(tours.getView(), "Премьер-лига"));

        StatFragmentDetail detail = MainDriver.waitFor(main, StatFragmentDetail.class);
        waitForText(detail.getView().findViewById(R.id.title), "Премьер-лига");
        // the calendar opens on the matches to come, the live one first
        waitForText(page(detail, 0), "Локомотив");
        click(waitForText(page(detail, 0), "Предстоящие"));
        click(waitForText(page(detail, 0), "Предыдущие"));
        // the played ones, last first: Спартак - Зенит yesterday
        waitForText(page(detail, 0), "Спартак");

        ((TabLayout) detail.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertEquals("Спартак", waitForText(page(detail, 1), "Спартак").getText().toString());

        ((TabLayout) detail.getView().findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Page 2's view is fetched once and reused across the stat-type switches below.
        View players = page(detail, 2);
        // waitForFirst looks at the first row with a number in column r3, and here waits until
        // that number is 7.
        assertEquals("7", waitForFirst(players, R.id.stat_player_r3, "7"));
        click(waitForText(players, "Бомбардиры"));
        click(waitForText(players, "Ассистенты"));
        // the passes: Орлов's 6 lead
        assertEquals("6", waitForFirst(players, R.id.stat_player_r3, "6"));
        // back to the scorers: loaded again, their four players replace the ones shown before
        click(waitForText(players, "Ассистенты"));
        click(waitForText(players, "Бомбардиры"));
        // Waits for the activity's progress view to be hidden, so the item count is not taken
        // while it is still visible.
        final View progress = main.findViewById(R.id.progress);
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return progress.getVisibility() != View.VISIBLE;
            }
        });
        assertEquals("7", waitForFirst(players, R.id.stat_player_r3, "7"));
        // The sum spells out two items besides the four players. Rows kept from the passes list
        // would raise the count above six.
        assertEquals(1 + 1 + 4, ((RecyclerView) players.findViewById(R.id.recycler_view_tours)).getAdapter().getItemCount());
    }

    @Test
    public void tournamentOpenedBeforeShowsAmongTheWatchedOnes() throws Exception {
        ClassicDriver.serverUp();
        MainActivity main = MainDriver.start().get();
        // Opens the tournament built from "61" and HOCKEY directly through the activity, skipping
        // the sport and tour screens. Its other fields are empty or zero.
        main.onShowStatDetailFragment(new Tournament("61", Sport.HOCKEY, "", 0, ""));
        // Waiting for КХЛ lets the detail finish opening before the section is changed.
        waitForText(MainDriver.waitFor(main, StatFragmentDetail.class).getView(), "КХЛ");

        MainDriver.openSection(main, R.id.nav_stat_section);
        StatSelectSportFragment select = MainDriver.waitFor(main, StatSelectSportFragment.class);
        waitForText(select.getView(), "Вы смотрели");
        click(waitForText(select.getView(), "КХЛ"));
        waitForText(MainDriver.waitFor(main, StatFragmentDetail.class).getView().findViewById(R.id.title), "КХЛ");
    }

    @Test
    public void toursWithoutTheServerOfferARetryThatLoadsThem() throws Exception {
        // The server is down during the first tours load, so the retry layout must appear.
        ClassicDriver.serverDown();
        MainActivity main = MainDriver.start().get();
        StatToursFragment tours = openTours(main, Sport.HOCKEY);
        final LayoutWithInformation information = (LayoutWithInformation) tours.getView().findViewById(R.id.layout_with_retry);
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return information.isShown();
            }
        });
        // Brought up before the click, so the load the retry starts can succeed.
        ClassicDriver.serverUp();
        information.button.performClick();
        waitForText(tours.getView(), "Популярные");
        // Once the tours are shown, the information layout must no longer be shown.
        assertTrue(!information.isShown());
    }

    private static StatToursFragment openTours(MainActivity main, Sport sport) throws Exception {
        MainDriver.openSection(main, R.id.nav_stat_section);
        StatSelectSportFragment select = MainDriver.waitFor(main, StatSelectSportFragment.class);
        // The sport's row is matched by the title SportHelper gives it in this context, so the
        // test follows the app's own labels.
        click(waitForText(select.getView(), SportHelper.getTitle(sport, main)));
        return MainDriver.waitFor(main, StatToursFragment.class);
    }

    /** The view of the detail screen's tab at the position. */
    private static View page(StatFragmentDetail detail, int position) throws Exception {
        // The cast requires the pager's adapter to be StatFragmentDetail.PageAdapter. runUntil
        // then waits until the fragment at that position has a view.
        final Fragment fragment = ((StatFragmentDetail.PageAdapter) ((android.support.v4.view.ViewPager) detail.getView().findViewById(R.id.pager)).getAdapter()).getItem(position);
        return ClassicDriver.runUntil(new Callable<View>() {
            @Override
            public View call() {
                return fragment.getView();
            }
        });
    }

    /** Runs the loopers until the first row of the list that has the view id shows the text there. */
    private static String waitForFirst(final View page, final int id, final String text) throws Exception {
        return ClassicDriver.runUntil(new Callable<String>() {
            @Override
            public String call() {
                RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view_tours);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView cell = (TextView) list.getChildAt(i).findViewById(id);
                    // A cell counts only if it is shown and its text holds at least one digit,
                    // since \D* matches any text with no digits, such as labels.
                    if (cell != null && cell.isShown() && !cell.getText().toString().matches("\\D*")) {
                        // Only the first numeric row decides. If it shows another number, the poll
                        // returns null and tries again later rather than looking further down.
                        return text.equals(cell.getText().toString()) ? text : null;
                    }
                }
                return null;
            }
        });
    }

    /** Runs the loopers until a shown text view under the root reads the text; returns it. */
    static TextView waitForText(final View root, final String text) throws Exception {
        return ClassicDriver.runUntil(new Callable<TextView>() {
            @Override
            public TextView call() {
                return find(root, text);
            }
        });
    }

    /**
     * Depth-first search that returns null for any view not shown, so nothing under a hidden view
     * is matched. It returns the first text view whose whole text equals the text.
     */
    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view or the nearest parent that listens for clicks. */
    static void click(View view) {
        // The first ancestor with a listener gets the click. The assert then requires performClick
        // to report that a listener ran.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
    }
}
