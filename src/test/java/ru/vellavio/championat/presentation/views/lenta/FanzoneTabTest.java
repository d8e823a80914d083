/*
 * Starts MainActivity, waits for the feed, switches to the fanzone tab by its title and polls
 * until that page shows the main-page headline and none of the other listed headlines.
 */
package ru.vellavio.championat.presentation.views.lenta;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.MainActivity;
import ru.vellavio.championat.presentation.MainDriver;

/**
 * Job: the feed's fanzone tab (LentaFeedFragment(true)) lists the items marked for the main page only.
 */
@RunWith(RobolectricTestRunner.class)
public class FanzoneTabTest {

    /**
     * The only headline expected on the fanzone tab; OTHERS lists headlines from the same server
     * data that must not appear there.
     */
    private static final String ON_MAIN = "Спартак обыграл Зенит в центральном матче тура";
    private static final List<String> OTHERS = Arrays.asList("ЦСКА и Локомотив сыграют сегодня вечером",
            "Ак Барс уступил СКА в овертайме", "Волков вышел в четвертьфинал", "Баскетбольный сезон стартует в октябре");

    @Test
    public void fanzoneTabListsTheMainPageItems() throws Exception {
        ClassicDriver.serverUp();
        MainActivity main = MainDriver.start().get();
        final LentaFragment lenta = MainDriver.waitFor(main, LentaFragment.class);
        MainDriver.waitForFeed(lenta);
        ClassicDriver.click(lenta.getView(), main.getString(R.string.tab_title_fanzone));
        // The click on the tab title must have moved the pager to page 1.
        assertEquals(1, ((ViewPager) lenta.getView().findViewById(R.id.pager)).getCurrentItem());
        // waitForFeed is called again after the switch, so the fragment it returns is taken while
        // page 1 is current.
        final LentaFeedFragment fanzone = MainDriver.waitForFeed(lenta);
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Set<String> texts = new HashSet<>(ClassicDriver.visibleTexts(fanzone.getView()));
                // Both conditions are checked in the same poll, so it passes only when the
                // headline is present and every other listed one is absent.
                return texts.contains(ON_MAIN) && Collections.disjoint(texts, OTHERS);
            }
        });
    }
}
