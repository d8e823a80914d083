/*
 * Tests MainActivity's drawer and the choice of start screen. A guest starts on the feed, sees six
 * visible sections and the guest header, and can switch sections. With a confirmed subscription
 * stored before launch, the start opens my feed.
 */
package ru.vellavio.championat.presentation;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.data.local.LocalUserDataRepository;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.presentation.views.lenta.LentaFragment;
import ru.vellavio.championat.presentation.views.match.MatchesFragment;
import ru.vellavio.championat.presentation.views.myfeed.MyFeedTabFragment;

/**
 * The drawer and the deciding start screen: the drawer lists the sections for a guest and opens
 * them; the start opens my feed when the user has confirmed subscriptions (the match of a push: PushTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {

    @Test
    public void theDrawerListsItsSectionsAndOpensThem() throws Exception {
        ClassicDriver.serverUp();
        MainActivity main = MainDriver.start().get();
        MainDriver.waitFor(main, LentaFragment.class);
        NavigationView navigation = (NavigationView) main.findViewById(R.id.navigation_view);
        List<String> titles = new ArrayList<String>();
        Menu menu = navigation.getMenu();
        // Only visible items are collected, so the hidden logout item is left out of a guest's
        // list.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                titles.add(menu.getItem(i).getTitle().toString());
            }
        }
        // A guest has no logout item; the header names him.
        assertEquals(Arrays.asList("Лента", "Матчи", "Статистика", "Моя лента", "Подписки", "Закладки"), titles);
        assertEquals("Гость", ((TextView) navigation.getHeaderView(0).findViewById(R.id.drawer_user_title)).getText().toString());

        // Switching to matches and back to the feed checks that each drawer item replaces the
        // content fragment.
        MainDriver.openSection(main, R.id.nav_match_section);
        MainDriver.waitFor(main, MatchesFragment.class);
        MainDriver.openSection(main, R.id.nav_feed_section);
        MainDriver.waitFor(main, LentaFragment.class);
    }

    @Test
    public void theStartOpensMyFeedOnceSubscriptionsAreConfirmed() throws Exception {
        ClassicDriver.serverUp();
        // The confirmed subscription is written to the local database before launch, because
        // MainActivity chooses its start screen from it while starting.
        new LocalUserDataRepository(RuntimeEnvironment.getApplication(), "championat_db")
                .getConfirmedFilterSubscriptionsDao(1).add(new Team("1", "101", "Спартак", null, "Москва"));
        // With one confirmed team the start skips the news feed and shows MyFeedTabFragment.
        MainDriver.waitFor(MainDriver.start().get(), MyFeedTabFragment.class);
    }
}
