package ru.vellavio.championat;

import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ru.vellavio.championat.presentation.MainActivity;
import ru.vellavio.championat.presentation.MainDriver;
import ru.vellavio.championat.presentation.views.lenta.LentaFeedFragment;
import ru.vellavio.championat.presentation.views.lenta.LentaFragment;

/**
 * Starts the main program (not a test; run it with mvn -B test -Dtest=StartMain): the stand-in
 * server, then MainActivity until its first screen, the news feed, shows; its texts are printed
 * and its picture is written to target/main-feed.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {

    @Test
    public void start() throws Exception {
        ClassicDriver.serverUp();
        MainActivity main = MainDriver.start().get();
        // The feed fragment lives inside LentaFragment, so the outer one is awaited first.
        LentaFragment lenta = MainDriver.waitFor(main, LentaFragment.class);
        LentaFeedFragment feed = MainDriver.waitForFeed(lenta);
        System.out.println("== main program: " + main.getClass().getName());
        for (String text : ClassicDriver.visibleTexts(lenta.getToolbar())) {
            System.out.println(text);
        }
        // The tabs are looked up in the feed's own view, not in the activity.
        TabLayout tabs = (TabLayout) lenta.getView().findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // "*" marks the selected tab.
            System.out.println("[tab] " + tabs.getTabAt(i).getText() + (tabs.getSelectedTabPosition() == i ? " *" : ""));
        }
        for (String text : ClassicDriver.visibleTexts(feed.getView())) {
            System.out.println(text);
        }
        System.out.println("screenshot: " + ClassicDriver.screenshot(main, "main-feed.png").getAbsolutePath());
    }
}
