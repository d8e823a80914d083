package ru.vellavio.championat.presentation.views.stat;

import static org.junit.Assert.assertTrue;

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
import ru.vellavio.championat.presentation.MainActivity;
import ru.vellavio.championat.presentation.MainDriver;
import ru.vellavio.championat.presentation.utils.SportHelper;

/**
 * Job: tournament statistics from the drawer's STAT section: a sport, its tournaments, then the
 * tournament's calendar, table and player stats; a tournament opened before shows among the watched ones.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void chooseSportThenTournament() throws Exception {
        ClassicDriver.serverUp();
        MainActivity main = MainDriver.start().get();
        MainDriver.openSection(main, R.id.nav_stat_section);
        StatSelectSportFragment select = MainDriver.waitFor(main, StatSelectSportFragment.class);
        click(waitForText(select.getView(), SportHelper.getTitle(Sport.FOOTBALL, main)));
        StatToursFragment tours = MainDriver.waitFor(main, StatToursFragment.class);
        ExpandableListView list = (ExpandableListView) tours.getView().findViewById(R.id.expandable_list);
        waitForText(tours.getView(), "Популярные");
        list.expandGroup(0);
        click(waitForText(tours.getView(), "Премьер-лига"));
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
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
    }
}
