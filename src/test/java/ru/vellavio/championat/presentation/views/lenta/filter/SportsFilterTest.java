/*
 * Drives the sport filter from the feed. The test opens the filter through the toolbar's first
 * menu item, takes the controller of the activity it starts, picks hockey and then a league in
 * nested fragments, and accepts. After waiting until the choice is saved in the local repository,
 * it brings MainActivity back and checks the feed. Because the lifecycle here moves only through
 * ActivityController calls, MainActivity is paused and stopped while the filter is in front and is
 * restarted and resumed afterwards, which is where the feed is expected to show the filtered
 * items.
 */
package ru.vellavio.championat.presentation.views.lenta.filter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.data.local.LocalUserDataRepository;
import ru.vellavio.championat.presentation.MainActivity;
import ru.vellavio.championat.presentation.MainDriver;
import ru.vellavio.championat.presentation.views.lenta.LentaFeedFragment;
import ru.vellavio.championat.presentation.views.lenta.LentaFragment;

/**
 * Job: the feed toolbar's filter button opens the sport filter; hockey picked through its kinds and
 * accepted, the feed shows hockey items only.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsFilterTest {

    /**
     * Hockey headlines; at least one must show after filtering.
     */
    private static final List<String> HOCKEY = Arrays.asList("Лебедев: «Хотим выиграть Кубок»",
            "Ак Барс уступил СКА в овертайме", "Авангард продлил контракт с вратарём", "Как ЦСКА готовится к плей-офф");
    /**
     * Headlines of other sports, which must all be gone; the first one also shows that the
     * unfiltered feed loaded before the filter was opened.
     */
    private static final List<String> OTHERS = Arrays.asList("Спартак обыграл Зенит в центральном матче тура",
            "ЦСКА и Локомотив сыграют сегодня вечером", "Ливерпуль объявил о новом трансфере", "Волков вышел в четвертьфинал",
            "Баскетбольный сезон стартует в октябре", "Вуич: «Локомотив способен на большее»", "Соколов признан игроком месяца",
            "Мартин снялся с турнира");

    @Test
    public void hockeyPickedInTheFilterLeavesHockeyInTheFeed() throws Exception {
        ClassicDriver.serverUp();
        ActivityController<MainActivity> main = MainDriver.start();
        final LentaFragment lenta = MainDriver.waitFor(main.get(), LentaFragment.class);
        final LentaFeedFragment feed = MainDriver.waitForFeed(lenta);
        assertTrue(ClassicDriver.visibleTexts(feed.getView()).contains(OTHERS.get(0)));
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the lenta fragment has toolbar buttons, so the menu item clicked
                // next exists.
                return !lenta.getToolbarButtons().isEmpty();
            }
        });
        // Menu item 0 is the filter button here; ClassicDriver.next then returns a controller for
        // the SportsFilterActivity that it started.
        shadowOf(main.get()).clickMenuItem(0);
        ActivityController<SportsFilterActivity> filter = ClassicDriver.next(main.get(), SportsFilterActivity.class);
        main.pause().stop();

        ClassicDriver.click(current(filter.get(), SportsFilterFragment.class).getView(), "Хоккей");
        ClassicDriver.click(current(filter.get(), SportKindsFilterFragment.class).getView(), "КХЛ");
        // Back leaves the kinds list and returns to the sports list, where the accept button
        // lives.
        filter.get().onBackPressed();
        final View accept = current(filter.get(), SportsFilterFragment.class).getView().findViewById(R.id.accept);
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until accept is enabled before pressing it.
                return accept.isEnabled();
            }
        });
        accept.performClick();
        // Accepting finishes the filter activity straight away.
        assertTrue(filter.get().isFinishing());
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the repository holds the chosen sports, so the feed finds a saved
                // filter when MainActivity comes back.
                return !new LocalUserDataRepository(RuntimeEnvironment.getApplication(), "championat_db").getSportsForLentaFilter().isEmpty();
            }
        });
        // The filter activity is torn down before MainActivity restarts, in the order a device
        // would use.
        filter.pause().stop().destroy();

        main.restart().resume();
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Set<String> texts = new HashSet<>(ClassicDriver.visibleTexts(feed.getView()));
                // Passes once some hockey headline is shown and none of the other headlines is.
                return !Collections.disjoint(texts, HOCKEY) && Collections.disjoint(texts, OTHERS);
            }
        });
    }

    /** Runs the loopers until the filter shows a fragment of the type; returns it. */
    private static <T extends Fragment> T current(final SportsFilterActivity activity, final Class<T> type) throws Exception {
        return ClassicDriver.runUntil(new Callable<T>() {
            @Override
            public T call() {
                // Takes the fragment in R.id.content and requires its view to exist, so a fragment
                // that is still being added is not returned.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content);
                return type.isInstance(fragment) && fragment.getView() != null ? type.cast(fragment) : null;
            }
        });
    }
}
