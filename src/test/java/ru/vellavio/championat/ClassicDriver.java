package ru.vellavio.championat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ru.vellavio.championat.data.vo.LentaVO;
import stubserver.StubServer;

/**
 * Runs the classic program under Robolectric the way a device would: SplashActivity first, the
 * main looper and the app's own threads and AsyncTasks running until the next screen is up.
 */
public final class ClassicDriver {

    /**
     * One stand-in server per sandbox: the classic API root is read once, when RequestBuilder is
     * loaded, so every test of a run talks to the same root. Another sandbox (another graphics
     * mode) has its own server, so each serverUp() points the system properties back at this one.
     */
    private static StubServer server;
    /**
     * The port outlives serverDown, so a restarted server takes the same root that RequestBuilder
     * already read.
     */
    private static int port;

    private ClassicDriver() {
    }

    public static StubServer serverUp() throws IOException {
        if (server == null) {
            // The first start takes whatever port start() gives; every later start reuses it.
            server = port == 0 ? StubServer.start() : StubServer.start(port);
            // The port is the text after the last colon of the root; a root ending in ":8123"
            // gives 8123.
            port = Integer.parseInt(server.root().substring(server.root().lastIndexOf(':') + 1));
        }
        // This runs even when the server already exists, because another sandbox may have pointed
        // the properties at its own server.
        server.setSystemProperties();
        return server;
    }

    /** The server stops answering; the next serverUp() brings it back on the same root. */
    public static void serverDown() throws IOException {
        // serverUp first, so there is always a server to stop, even if none was up.
        serverUp().stop();
        // Only the server is dropped; the port stays for the restart.
        server = null;
    }

    /** Launches SplashActivity and returns the MainActivity that it starts. */
    public static ActivityController<MainActivity> startFromSplash() throws Exception {
        final ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash starts MainActivity only once its loading is done, so wait for the started
        // intent.
        Intent next = runUntil(new Callable<Intent>() {
            @Override
            public Intent call() {
                return shadowOf(splash.get()).getNextStartedActivity();
            }
        });
        if (!MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the splash started " + next);
        }
        // The splash is torn down before MainActivity is built, so the two are never live
        // together.
        splash.pause().stop().destroy();
        // MainActivity is built from the splash's own intent, so its extras go along.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Builds and starts the activity that the given one started last, which must be of the class given. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A null intent means the activity started nothing.
        if (next == null || !cls.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", started " + next);
        }
        return Robolectric.buildActivity(cls, next).setup();
    }

    /** Taps the text given once it shows under root: its first clickable view or parent, or the list it is a row of, takes the tap. */
    public static void click(View root, String text) throws Exception {
        // A 1x1 canvas: only the drawing matters, not its pixels.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        View view = runUntil(() -> {
            // a frame drawn lets the views that move as they draw (a drawer sliding out) go on
            root.getRootView().draw(frame);
            ArrayList<View> found = new ArrayList<View>();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View each : found) {
                // findViewsWithText also returns views whose text only contains the string; only a
                // shown, exact match is taken.
                if (each.isShown() && ((TextView) each).getText().toString().equals(text)) {
                    return each;
                }
            }
            return null;
        });
        // Climbs to the first clickable ancestor; if none is found, the topmost view takes
        // performClick.
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                // a row of a list: the list takes the tap
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The list of a feed fragment of the main screen. */
    public static ListView listOf(MainActivity activity, int fragment) {
        return ((PullToRefreshListView) activity.getSupportFragmentManager().findFragmentById(fragment).getView()
                .findViewById(R.id.fragment_main_list)).getRefreshableView();
    }

    /** The feed items (not banners) that a list of the feed's adapter holds, by id. */
    public static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<String>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof LentaVO && !((LentaVO) item).isBrand) {
                ids.add(((LentaVO) item).id);
            }
        }
        return ids;
    }

    /** Taps the row of the feed item with the id given. */
    public static void clickItem(ListView list, String id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof LentaVO && id.equals(((LentaVO) item).id)) {
                // No row view is passed; the position doubles as the id.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no item " + id);
    }

    /** Runs the loopers until the condition gives a value other than null or false (30 s at most). */
    public static <T> T runUntil(Callable<T> condition) throws Exception {
        // A wall-clock limit: the app's own threads run in real time, not in looper time.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Moves the main looper's clock 100 ms on and runs what falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = condition.call();
            // TRUE or any other non-null value ends the wait; FALSE and null go on waiting.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            // Gives the app's background threads real time to progress between rounds.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the screen");
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped and kept ones trimmed; compare against trimmed strings.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The window must be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the "target" folder must already
        // exist.
        File file = new File("target", name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }
}
