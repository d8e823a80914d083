package ru.vellavio.championat;

import android.support.v4.app.DialogFragment;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the classic program (not a test; run it with mvn -B test -Dtest=StartClassic): the
 * stand-in server, SplashActivity, then MainActivity's first screen, whose texts are printed and
 * whose picture is written to target/classic-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartClassic {

    /**
     * NATIVE graphics mode renders real pixels, so the screenshot shows the screen and is not
     * blank.
     */
    @Test
    public void start() throws Exception {
        ClassicDriver.serverUp();
        final MainActivity main = ClassicDriver.startFromSplash().get();
        // Either outcome of the first screen ends the wait: an article title, or the "no_inet"
        // dialog when the feed could not load.
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.item_article_title) != null
                        || main.getSupportFragmentManager().findFragmentByTag("no_inet") != null;
            }
        });
        System.out.println("== classic program: " + main.getClass().getName());
        for (String text : ClassicDriver.visibleTexts(main.getWindow().getDecorView())) {
            System.out.println(text);
        }
        DialogFragment noInet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("no_inet");
        // The dialog fragment may be present before its view exists; its texts are printed only
        // when both are.
        if (noInet != null && noInet.getView() != null) {
            for (String text : ClassicDriver.visibleTexts(noInet.getView())) {
                System.out.println("[dialog] " + text);
            }
        }
        System.out.println("screenshot: " + ClassicDriver.screenshot(main, "classic-main.png").getAbsolutePath());
    }
}
