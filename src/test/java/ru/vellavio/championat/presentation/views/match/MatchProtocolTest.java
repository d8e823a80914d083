/*
 * Opens match protocols from the match centre and checks what each one shows. Setup starts
 * MainActivity, opens the match section and keeps its MatchesFragment. tapRow scrolls that list
 * until a row holds the text and clicks it, and the test then waits for the expected protocol
 * fragment: team, tennis or individual. waitForText and texts read every visible text of a
 * protocol's view, and select switches TabLayout tabs by title. The subscription test checks both
 * the toolbar button and the set of push tags. The basketball test follows the full-table link
 * into BasketballFullTableActivity.
 */
package ru.vellavio.championat.presentation.views.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.MainActivity;
import ru.vellavio.championat.presentation.MainDriver;
import ru.vellavio.championat.presentation.utils.PushUtils;

/**
 * A match's protocol, opened from the match centre against the stand-in server: a team match and
 * its tabs, the subscription to a match (bookmark and pushes), a tennis match, a race.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchProtocolTest {

    /**
     * Both fields are recreated before each test. tapRow and pickDay read matches' view, so
     * matches must be the fragment shown when they run.
     */
    private MainActivity main;
    private MatchesFragment matches;

    @Before
    public void openMatchCentre() throws Exception {
        ClassicDriver.serverUp();
        main = MainDriver.start().get();
        MainDriver.openSection(main, R.id.nav_match_section);
        matches = MainDriver.waitFor(main, MatchesFragment.class);
    }

    @Test
    public void opensATeamMatchAndSwitchesItsTabs() throws Exception {
        // Lokomotiv is in today's list, so no day change is needed before tapping.
        tapRow("Локомотив");
        TeamMatchFragment protocol = MainDriver.waitFor(main, TeamMatchFragment.class);
        // the about tab: the goals of the timeline and the statistics
        waitForText(protocol, "Титов");
        // This is read without a wait, right after Титов appears.
        assertTrue(texts(protocol).toString(), texts(protocol).contains("Удары"));
        TabLayout tabs = (TabLayout) protocol.getView().findViewById(R.id.statTabLayout);
        // select throws an AssertionError naming the title when no tab has it, so a missing tab
        // fails at once instead of by timeout.
        select(tabs, "СОСТАВЫ");
        waitForText(protocol, "Вуич");
        select(tabs, "ТРАНСЛЯЦИЯ");
        // A broadcast line must match as a whole, minute included, because the texts are compared
        // with List.contains.
        waitForText(protocol, "67 Игра идёт на встречных курсах.");
    }

    @Test
    public void subscribesToAMatchWithItsBookmarkAndPushes() throws Exception {
        pickTomorrow();
        tapRow("Зенит");
        final TeamMatchFragment protocol = MainDriver.waitFor(main, TeamMatchFragment.class);
        // The toolbar buttons are null until the protocol has set them, so the wait comes before
        // reading button 0.
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return protocol.getToolbarButtons() != null;
            }
        });
        // Button 0 must offer subscribing before the click, which shows the match starts
        // unsubscribed.
        assertEquals(main.getString(R.string.timetable_menu_subscribe), protocol.getToolbarButtons().get(0).getDescription());
        // Menu item 0 is taken to be that same button. Clicking it must flip its description to
        // unsubscribe.
        shadowOf(main).clickMenuItem(0);
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getString(R.string.timetable_menu_unsubscribe).equals(protocol.getToolbarButtons().get(0).getDescription());
            }
        });
        // Polls the push tags, returning null until the match's formatted tag is present, and
        // keeps the set for the count check.
        Set<String> tags = ClassicDriver.runUntil(new Callable<Set<String>>() {
            @Override
            public Set<String> call() throws Exception {
                Set<String> tags = PushUtils.getTags(main);
                return tags.contains(PushUtils.formatTag(protocol.getMatch())) ? tags : null;
            }
        });
        // Exactly one tag, so the set holds this match's tag and nothing else.
        assertEquals(1, tags.size());
    }

    @Test
    public void opensATennisMatch() throws Exception {
        // The tennis match sits under a tournament row, which is tapped first before the player's
        // row is searched for.
        tapRow("Открытый турнир");
        tapRow("Волков");
        TennisMatchFragment protocol = MainDriver.waitFor(main, TennisMatchFragment.class);
        waitForText(protocol, "6:4");
        assertTrue(texts(protocol).toString(), texts(protocol).contains("Карлос Мартин"));
    }

    @Test
    public void opensARaceWithItsLeadersAndItsField() throws Exception {
        // The race is in yesterday's list, also nested under a cup row.
        pickDay(-1);
        tapRow("Кубок Волги");
        tapRow("Гран-при Казани");
        IndividualMatchFragment protocol = MainDriver.waitFor(main, IndividualMatchFragment.class);
        // the first three under the title, the whole field by place in the race's tab
        waitForText(protocol, "1.Руслан Ахметов");
        List<String> texts = texts(protocol);
        // The relative position of the two names in the visible texts checks that the field is
        // listed by place.
        assertTrue(texts.toString(), texts.contains("Марко Баллини") && texts.indexOf("Томаш Горак") < texts.indexOf("Илья Савин"));
    }

    @Test
    public void showsABasketballTeamsFullStatistics() throws Exception {
        // Two days back holds the basketball match with Химки.
        pickDay(-2);
        tapRow("Химки");
        TeamMatchFragment protocol = MainDriver.waitFor(main, TeamMatchFragment.class);
        waitForText(protocol, "Карасёв");
        View fullTable = null;
        // Searches only the touchable views under the tabs area for the text view whose text is
        // the full-table label.
        for (View view : protocol.getView().findViewById(R.id.matchInfoTabs).getTouchables()) {
            if (view instanceof TextView && main.getString(R.string.match_protocol_full_table).equals(((TextView) view).getText().toString())) {
                fullTable = view;
                break;
            }
        }
        fullTable.performClick();
        // Robolectric does not launch a started activity. The intent is taken from the shadow, and
        // the activity is built from it by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BasketballFullTableActivity.class.getName(), next.getComponent().getClassName());
        BasketballFullTableActivity table = Robolectric.buildActivity(BasketballFullTableActivity.class, next).setup().get();
        List<String> texts = ClassicDriver.visibleTexts(table.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Химки") && texts.contains("Орлов") && texts.contains("34:10") && !texts.contains("Хвостов"));
    }

    private void pickTomorrow() throws Exception {
        pickDay(1);
    }

    /** Once today's list has come (a load still running would replace the day's list), picks the day. */
    private void pickDay(int offset) throws Exception {
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ClassicDriver.visibleTexts(matches.getView().findViewById(R.id.matches_recycle_view)).contains("ЦСКА");
            }
        });
        // Offsets count calendar days from now, so 1, -1 and -2 in the tests mean tomorrow,
        // yesterday and the day before yesterday.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, offset);
        ((ru.vellavio.championat.presentation.controls.date.MatchesDateSwitcher) matches.getView().findViewById(R.id.matches_date_switcher)).setSelectedCalendarDate(day.getTimeInMillis());
    }

    /** Runs the loopers until the match centre lists a row with the text; taps it. */
    private void tapRow(final String text) throws Exception {
        // Each poll checks only the rows laid out at that moment. When none holds the text, it
        // scrolls half the list's height and returns null, so repeated polls walk down the list.
        View row = ClassicDriver.runUntil(new Callable<View>() {
            @Override
            public View call() {
                RecyclerView list = (RecyclerView) matches.getView().findViewById(R.id.matches_recycle_view);
                for (int i = 0; i < list.getChildCount(); i++) {
                    // Matches a substring of the row's joined texts, so a row where the text is
                    // only part of a longer name also matches.
                    if (ClassicDriver.visibleTexts(list.getChildAt(i)).toString().contains(text)) {
                        return list.getChildAt(i);
                    }
                }
                // the rows below the screen are laid out as the list scrolls
                list.scrollBy(0, list.getHeight() / 2);
                return null;
            }
        });
        // performClick returns false when the row has no click listener; the click then goes to
        // the row's container view instead.
        if (!row.performClick()) {
            row.findViewById(R.id.container).performClick();
        }
    }

    /**
     * Compares tab titles by value; String.valueOf turns a null title into the text "null".
     */
    private static void select(TabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static List<String> texts(BaseMatchProtocolFragment protocol) {
        return ClassicDriver.visibleTexts(protocol.getView());
    }

    /**
     * Unlike tapRow, this needs an exact whole text among the protocol's visible texts.
     */
    private static void waitForText(final BaseMatchProtocolFragment protocol, final String text) throws Exception {
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(protocol).contains(text);
            }
        });
    }
}
