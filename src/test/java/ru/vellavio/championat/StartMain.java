package ru.vellavio.championat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ru.vellavio.championat.presentation.MainActivity;
import ru.vellavio.championat.presentation.MainDriver;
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
        MainDriver.waitFor(main, LentaFragment.class);
        System.out.println("== main program: " + main.getClass().getName());
        for (String text : ClassicDriver.visibleTexts(main.getWindow().getDecorView())) {
            System.out.println(text);
        }
        System.out.println("screenshot: " + ClassicDriver.screenshot(main, "main-feed.png").getAbsolutePath());
    }
}
