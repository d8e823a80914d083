/*
 * Checks the start path twice: once with the server up, deriving the expected titles from the
 * server's own main page JSON, and once with the server stopped, expecting the no-connection
 * dialog. The second test restarts the server in a finally block so later tests of the sandbox
 * still reach it.
 */
package ru.vellavio.championat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.vellavio.championat.data.vo.LentaVO;

/**
 * Job: start the classic program. SplashActivity loads the main page and ends in MainActivity,
 * which shows it; without the server the main screen says that there is no connection.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicStartTest {

    @Test
    public void splashEndsInMainShowingTheMainPageFromTheServer() throws Exception {
        String root = ClassicDriver.serverUp().root();
        // Reading the page straight from the server makes the expected titles follow its data
        // instead of fixed strings.
        InputStream in = new URL(root + "/v2/mainstream/").openStream();
        // The \A delimiter makes Scanner return the whole stream as one token.
        JSONObject page = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        in.close();
        // Only the first article and the first news title are checked.
        final String article = page.getJSONArray("article").getJSONObject(0).getString("title");
        final String news = page.getJSONArray("news").getJSONObject(0).getString("title");

        ActivityController<MainActivity> main = ClassicDriver.startFromSplash();
        final MainActivity activity = main.get();
        // The top articles head the main page; the news follow them in the list.
        ClassicDriver.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ClassicDriver.visibleTexts(activity.getWindow().getDecorView()).toString().contains(article);
            }
        });
        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.main_frag_main).getView();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.fragment_main_list)).getRefreshableView();
        List<String> titles = new ArrayList<String>();
        // Only LentaVO entries give titles; any other adapter item is skipped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof LentaVO) {
                titles.add(((LentaVO) list.getAdapter().getItem(i)).title);
            }
        }
        // The check is a substring match on the joined titles, so the news title only has to be
        // contained, not equal.
        assertTrue(titles.toString(), titles.toString().contains(news));
        main.pause().stop().destroy();
    }

    @Test
    public void withTheServerDownTheMainScreenSaysThereIsNoConnection() throws Exception {
        // serverDown stops the server and clears the driver's reference, so the splash meets a
        // dead root.
        ClassicDriver.serverDown();
        try {
            ActivityController<MainActivity> main = ClassicDriver.startFromSplash();
            final MainActivity activity = main.get();
            // Polls until the fragment tagged "no_inet" exists; null keeps runUntil looping.
            DialogFragment dialog = ClassicDriver.runUntil(new Callable<DialogFragment>() {
                @Override
                public DialogFragment call() {
                    return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("no_inet");
                }
            });
            TextView message = (TextView) dialog.getView().findViewById(R.id.dialog_noinet_message);
            assertEquals(activity.getString(R.string.you_are_not_connected), message.getText().toString());
            // Besides the message text, the dialog itself must be on screen.
            assertTrue(dialog.getDialog().isShowing());
            main.pause().stop().destroy();
        } finally {
            ClassicDriver.serverUp();
        }
    }
}
