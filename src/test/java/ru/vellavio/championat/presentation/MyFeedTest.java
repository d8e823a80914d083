/*
 * Drives the my-feed subscription flow in Robolectric. Each test brings the server up through
 * ClassicDriver.serverUp, starts MainActivity, and walks the introduction, sport, filter and
 * editor screens through the helpers at the bottom. It then checks the result both on screen and
 * in the filters read back through LocalUserDataRepository. Every helper works the same way: it
 * searches the view tree depth-first for a shown TextView with the exact text and polls with
 * ClassicDriver.runUntil until it appears. Then it climbs to a clickable ancestor and asserts that
 * performClick handled it. Steps must run in order, because each one waits for the fragment that
 * the previous click brings up.
 */
package ru.vellavio.championat.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.data.local.LocalUserDataRepository;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.presentation.views.myfeed.MyFeedTabFragment;
import ru.vellavio.championat.presentation.views.myfeed.RemoveAllFilterSubscriptionsBottomFragment;
import ru.vellavio.championat.presentation.views.myfeed.SubscriptionsFilterFragment;
import ru.vellavio.championat.presentation.views.myfeed.SubscriptionsFragment;
import ru.vellavio.championat.presentation.views.myfeed.SubscriptionsSportsFragment;
import ru.vellavio.championat.presentation.views.myfeed.SubscriptionsTeamsAndPlayersFragment;
import ru.vellavio.championat.presentation.views.onboarding.SubscriptionsIntroduceFragment;

/**
 * My feed from MainActivity's start against the stand-in server: the introduction, the choice of
 * teams and players, the editor's transaction (confirm, roll back, remove all) and its limit.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFeedTest {

    /**
     * A fresh activity for each test, set by start(); every fragment lookup goes through it.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // The server is brought up before MainDriver.start, so it is already running when the
        // activity is created.
        ClassicDriver.serverUp();
        main = MainDriver.start().get();
    }

    @Test
    public void subscribeThroughIntroductionAndConfirm() throws Exception {
        SubscriptionsFragment editor = chooseTeam("Спарт", "Спартак");
        // The add button is looked up inside the parent of the players heading, so the button
        // found is the one in that heading's row.
        View playersHeader = (View) waitForText(editor.getView(), "Игроки").getParent();
        click(playersHeader.findViewById(R.id.add_imageButton));
        choose(MainDriver.waitFor(main, SubscriptionsFilterFragment.class), "Соко", "Иван Соколов");
        // Back in the editor, the new player and the earlier team must both be shown, so the
        // second choice was added to the first rather than replacing it.
        editor = waitForEditorWith("Иван Соколов");
        waitForText(editor.getView(), "Спартак");
        // The text link commits the editor's choices; the two asserts below then read them back
        // from the repository through names().
        click(editor.getView().findViewById(R.id.text_link));
        final MyFeedTabFragment myFeed = MainDriver.waitFor(main, MyFeedTabFragment.class);
        assertEquals("[Спартак]", names(localRepository().getTeamFilter()));
        assertEquals("[Иван Соколов]", names(localRepository().getPlayerFilter()));
        // the news of the team and the player, the matches of the team
        waitForText(myFeed.getView(), "Соколов признан игроком месяца");
        // find returns null when no shown view holds the text, so this asserts that a news item
        // about teams not chosen is absent from the feed.
        assertEquals(null, find(myFeed.getView(), "ЦСКА и Локомотив сыграют сегодня вечером"));
        ((ViewPager) myFeed.getView().findViewById(R.id.pager)).setCurrentItem(1);
        RecyclerView matches = (RecyclerView) ClassicDriver.runUntil(new Callable<View>() {
            @Override
            public View call() {
                View list = myFeed.getView().findViewById(R.id.feed_recycler_view);
                // Returning null keeps runUntil polling; the list counts as ready when it exists,
                // is shown and its adapter has at least one item.
                return list != null && list.isShown() && ((RecyclerView) list).getAdapter().getItemCount() > 0 ? list : null;
            }
        });
        List<String> texts = ClassicDriver.visibleTexts(matches);
        // The message carries the visible texts, so a failure shows what the list held; the chosen
        // team's matches must be there and the unchosen team's must not.
        assertTrue(texts.toString(), texts.contains("Зенит") && texts.contains("Локомотив") && !texts.contains("ЦСКА"));
    }

    @Test
    public void leavingTheEditorRollsBack() throws Exception {
        SubscriptionsFragment editor = chooseTeam("Зен", "Зенит");
        // Back on the editor with an unconfirmed choice brings up a dialog; confirming it leaves
        // for the introduction, and the team filter stays empty.
        main.onBackPressed();
        confirm();
        MainDriver.waitFor(main, SubscriptionsIntroduceFragment.class);
        assertTrue(localRepository().getTeamFilter().isEmpty());
    }

    @Test
    public void passingTheLimitShowsItsMessage() throws Exception {
        // Fills the confirmed subscriptions with 50 teams straight through the DAO, so one more
        // pick through the UI must hit the limit.
        LocalRepository.FilterSubscriptionsDao teams = localRepository().getConfirmedFilterSubscriptionsDao(1);
        for (int i = 0; i < 50; i++) {
            // The first two arguments are built from the loop index so each team is distinct; for
            // example, i = 7 gives "97" and "907" with the name "Команда 7".
            teams.add(new Team("9" + i, "90" + i, "Команда " + i, null, "Город"));
        }
        openTeamFilter();
        SubscriptionsFilterFragment filter = MainDriver.waitFor(main, SubscriptionsFilterFragment.class);
        SearchView search = (SearchView) filter.getView().findViewById(R.id.searchView);
        search.requestFocus();
        search.setQuery("Спарт", false);
        // Unlike choose(), this does not wait for the row under R.id.content or press next,
        // because the pick is expected to be refused.
        clickText(filter.getView().findViewById(R.id.searchList), "Спартак");
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The refusal shows as a toast; the poll reads the latest toast text until it
                // matches the limit message.
                return "Можно выбрать не больше 50 команд".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The repository still holds exactly the 50 preset teams, so the extra pick was not
        // stored.
        assertEquals(50, localRepository().getTeamFilter().size());
    }

    @Test
    public void removeAllEmptiesTheEditor() throws Exception {
        final SubscriptionsFragment editor = chooseTeam("Спарт", "Спартак");
        // The toolbar action opens the remove-all bottom sheet; its removeAll button is looked up
        // in the sheet's dialog, not in the fragment's view.
        click(editor.getToolbarActionView());
        click(MainDriver.waitForDialog(main, RemoveAllFilterSubscriptionsBottomFragment.class).getDialog().findViewById(R.id.removeAll));
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(editor.getView(), "Спартак") == null;
            }
        });
    }

    /** Presses the positive button of the dialog that the screen shows. */
    static void confirm() throws Exception {
        // Polls until Robolectric has recorded a dialog, which is then cast to AlertDialog so its
        // positive button can be reached.
        AlertDialog dialog = ClassicDriver.runUntil(new Callable<AlertDialog>() {
            @Override
            public AlertDialog call() {
                return (AlertDialog) ShadowDialog.getLatestDialog();
            }
        });
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private void openTeamFilter() throws Exception {
        // The path runs from the introduction section to continue, the teams area and football,
        // and each click waits for the fragment that the previous one shows.
        MainDriver.openSection(main, R.id.nav_introduce_section);
        click(MainDriver.waitFor(main, SubscriptionsIntroduceFragment.class).getView().findViewById(R.id.button_continue));
        click(MainDriver.waitFor(main, SubscriptionsTeamsAndPlayersFragment.class).getView().findViewById(R.id.teams_area));
        clickText(MainDriver.waitFor(main, SubscriptionsSportsFragment.class).getView(), "Футбол");
    }

    /** From the introduction to the editor with one football team chosen. */
    private SubscriptionsFragment chooseTeam(String query, String name) throws Exception {
        openTeamFilter();
        choose(MainDriver.waitFor(main, SubscriptionsFilterFragment.class), query, name);
        return waitForEditorWith(name);
    }

    private SubscriptionsFragment waitForEditorWith(String name) throws Exception {
        // Waits first for the fragment and then for the name inside it, so the caller gets an
        // editor that already lists the choice.
        SubscriptionsFragment editor = MainDriver.waitFor(main, SubscriptionsFragment.class);
        waitForText(editor.getView(), name);
        return editor;
    }

    private LocalRepository localRepository() {
        // Each call builds a new repository on the "championat_db" database; the tests read the
        // saved filters through it.
        return new LocalUserDataRepository(main.getApplicationContext(), "championat_db");
    }

    /**
     * Returns the names list's toString; for example, one team gives "[Спартак]" and no
     * subscriptions give "[]", so the asserts compare plain strings.
     */
    private static String names(List<? extends FilterSubscription> subscriptions) {
        List<String> names = new ArrayList<>();
        for (FilterSubscription subscription : subscriptions) {
            names.add(subscription.getName());
        }
        return names.toString();
    }

    /** Types the query into the filter's search, picks the found row and goes on. */
    private void choose(SubscriptionsFilterFragment filter, String query, String name) throws Exception {
        SearchView search = (SearchView) filter.getView().findViewById(R.id.searchView);
        // The search view is focused before setQuery; submit is false, so the query is only typed
        // and never submitted.
        search.requestFocus();
        search.setQuery(query, false);
        clickText(filter.getView().findViewById(R.id.searchList), name);
        // The picked name must show under R.id.content before next is pressed, so the pick has
        // taken effect.
        waitForText(filter.getView().findViewById(R.id.content), name);
        click(filter.getView().findViewById(R.id.nextButton));
    }

    static void click(View view) {
        // performClick returns false when no click listener ran, so asserting it fails the test
        // instead of letting a dead click pass.
        assertTrue(view.performClick());
    }

    /** Clicks the nearest clickable parent of the shown text under the root. */
    static void clickText(View root, String text) throws Exception {
        View view = waitForText(root, text);
        // Climbs from the matched text to the first ancestor that has a click listener, so a row
        // is clicked even when its text view has none.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static View waitForText(final View root, final String text) throws Exception {
        // runUntil repeats find until it returns a view, so the caller goes on only once the text
        // is on screen.
        return ClassicDriver.runUntil(new Callable<View>() {
            @Override
            public View call() {
                return find(root, text);
            }
        });
    }

    static View find(View view, String text) {
        // A view that is not shown is skipped with its whole subtree, so texts on hidden pager
        // pages or gone rows never match.
        if (!view.isShown()) {
            return null;
        }
        // The whole text must be equal; a TextView that only contains the query does not match.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // The search runs depth-first in child order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
