package ru.vellavio.championat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs: open a match from the live scores and switch its tabs, and yesterday's race and its results; go from the
 * stats to a tournament's table.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicMatchTest {

    @Test
    public void aLiveMatchAndARaceOpenFromTheScoresAndTheirTabsShowGoalsLineUpsTextAndResults() throws Exception {
        ClassicDriver.serverUp();
        ActivityController<MainActivity> main = ClassicDriver.startFromSplash();
        View screen = main.get().getWindow().getDecorView();
        // the main page's live block comes first, as a user sees it: its tournaments and the scores' share one queue
        View page = main.get().getSupportFragmentManager().findFragmentById(R.id.main_frag_main).getView();
        // Waits for the live block's tournament before the scores are opened.
        ClassicDriver.runUntil(() -> ClassicDriver.visibleTexts(page).contains("Открытый турнир"));
        ClassicDriver.click(screen, main.get().getString(R.string.bar_score));
        // a tap on the match shows its goals under it, and "details" opens the match centre
        ClassicDriver.click(screen, "ЦСКА - Локомотив");
        ClassicDriver.click(screen, main.get().getString(R.string.details));
        ActivityController<MatchDetailsActivity> match = ClassicDriver.next(main.get(), MatchDetailsActivity.class);
        View centre = match.get().getWindow().getDecorView();
        // Non-breaking spaces become plain ones, so the minute and the name match.
        ClassicDriver.runUntil(() -> ClassicDriver.visibleTexts(centre).toString().replace('\u00a0', ' ').contains("12' Титов"));
        ClassicDriver.click(centre, match.get().getString(R.string.tab_lineup));
        ClassicDriver.runUntil(() -> ClassicDriver.visibleTexts(centre).contains("Титов"));
        ClassicDriver.click(centre, match.get().getString(R.string.tab_trans));
        ClassicDriver.runUntil(() -> ClassicDriver.visibleTexts(centre).toString().contains("Игра идёт на встречных курсах."));
        // yesterday's race: its first three in the scores, the whole field by place under "results"
        ClassicDriver.click(screen, main.get().getString(R.string.yesterday));
        // The race row's text is its first three, one per line: the winner's time, then the gaps
        // behind.
        ClassicDriver.click(screen, "Руслан Ахметов - 1:02:15.4\nТомаш Горак - +3.8\nИлья Савин - +11.2");
        ClassicDriver.click(screen, main.get().getString(R.string.details));
        ActivityController<MatchDetailsActivity> race = ClassicDriver.next(main.get(), MatchDetailsActivity.class);
        ClassicDriver.click(race.get().getWindow().getDecorView(), race.get().getString(R.string.tab_astat));
        View results = race.get().getSupportFragmentManager().findFragmentById(R.id.activity_match_frag_astat).getView();
        // A fourth place shows that the whole field is listed, not only the first three.
        List<String> field = ClassicDriver.runUntil(() -> ClassicDriver.visibleTexts(results).contains("4 Марко Баллини") ? ClassicDriver.visibleTexts(results) : null);
        // Places come in order, and a rider who didn't finish is still listed.
        assertTrue(field.toString(), field.indexOf("2 Томаш Горак") < field.indexOf("3 Илья Савин") && field.contains("сход"));
        // with no flag to show, a name keeps the row's left edge instead of running into its result
        View name = results.findViewById(R.id.item_match_astat_group_name);
        // The name starts at the row's left padding, with no gap left for a flag.
        assertEquals(((View) name.getParent()).getPaddingLeft(), name.getLeft());
        main.pause().stop().destroy();
    }

    @Test
    public void theStatsLeadFromASportThroughItsChampionshipsToATournamentsTable() throws Exception {
        ClassicDriver.serverUp();
        ActivityController<MainActivity> main = ClassicDriver.startFromSplash();
        View screen = main.get().getWindow().getDecorView();
        ClassicDriver.click(screen, main.get().getString(R.string.bar_stat));
        View select = main.get().getSupportFragmentManager().findFragmentById(R.id.main_frag_stat_select).getView();
        ClassicDriver.click(select, main.get().getString(R.string.sport_football));
        ClassicDriver.click(select, main.get().getString(R.string.stat_nc));
        ListView tours = (ListView) main.get().findViewById(R.id.fragment_stat_list);
        // A tournament is picked first; the table link then leads to StatActivity.
        ClassicDriver.click(tours, "Премьер-лига");
        ClassicDriver.click(tours, main.get().getString(R.string.stat_table));
        ActivityController<StatActivity> stat = ClassicDriver.next(main.get(), StatActivity.class);
        View table = stat.get().getSupportFragmentManager().findFragmentById(R.id.activity_stat_frag_table).getView();
        // Waits until the header cell "О" shows, so the table has loaded.
        List<String> rows = ClassicDriver.runUntil(() -> ClassicDriver.visibleTexts(table).contains("О") ? ClassicDriver.visibleTexts(table) : null);
        // the header row names the columns, then place, club, games, wins, ties, losses, goals, points
        assertTrue(rows.toString(), rows.toString().contains("1, Спартак, 12, 8, 2, 2, 22-10, 26"));
        main.pause().stop().destroy();
    }
}
