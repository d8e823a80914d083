/*
 * Places each widget through Robolectric's ShadowAppWidgetManager, confirms its configuration
 * activity and fires the update alarm that activity schedules, then reads the widget's inflated
 * view. Expected texts come from the server's JSON fetched by get(), so the tests follow the
 * served data rather than fixed strings. shown() and startedActivity() poll through
 * ClassicDriver.runUntil instead of checking once. The news test stops the server midway and
 * restarts it in a finally block.
 */
package ru.vellavio.championat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import ru.vellavio.championat.appwidgets.ChampNewsPreferences;
import ru.vellavio.championat.appwidgets.ChampNewsWidgetProvider;
import ru.vellavio.championat.appwidgets.MatchResultsWidgetPrefferences;
import ru.vellavio.championat.appwidgets.MatchResultsWidgetProvider;

/**
 * Jobs: put the news widget or the match results widget on the home screen through its configuration screen, see
 * its first item from the server, page to the next one and open the item with a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicWidgetsTest {

    /**
     * Instance fields, so each test gets them from its own sandbox's application.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow both creates widgets and gives the view a widget id currently shows.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    @Test
    public void newsWidgetShowsTheNewsFromTheServerPagesAndOpensTheArticle() throws Exception {
        JSONArray news = get("/v2/stream/?type=news_article");
        final int id = addWidget(ChampNewsWidgetProvider.class, R.layout.widget_news, ChampNewsPreferences.class);
        // On the first item the previous button is expected to be hidden, which the next line
        // checks.
        assertEquals(news.getJSONObject(0).getString("title"), shown(id, R.id.widget_news_text, news.getJSONObject(0).getString("title")));
        assertEquals(View.INVISIBLE, widgets.getViewFor(id).findViewById(R.id.widget_news_prev).getVisibility());

        widgets.getViewFor(id).findViewById(R.id.widget_news_next).performClick();
        shown(id, R.id.widget_news_text, news.getJSONObject(1).getString("title"));
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.widget_news_prev).getVisibility());

        widgets.getViewFor(id).findViewById(R.id.widget_news_text).performClick();
        // startedActivity polls the application for the next intent it started.
        Intent article = startedActivity();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        // The id extra must be that of the second item, the one paged to.
        assertEquals(news.getJSONObject(1).getString("id"), article.getStringExtra("id"));

        // refresh without the server: the saved news are shown again from the first one
        ClassicDriver.serverDown();
        try {
            // Refresh is tapped with the server down; the widget must go back to the first saved
            // title.
            widgets.getViewFor(id).findViewById(R.id.widget_news_refresh).performClick();
            shown(id, R.id.widget_news_text, news.getJSONObject(0).getString("title"));
        } finally {
            ClassicDriver.serverUp();
        }
    }

    @Test
    public void matchWidgetShowsYesterdaysResultsPagesAndOpensTheMatch() throws Exception {
        JSONArray matches = get("/v2/stat/live/?period=yesterday");
        final int id = addWidget(MatchResultsWidgetProvider.class, R.layout.widget_match, MatchResultsWidgetPrefferences.class);

        // the widget shows, pages and opens the saved matches (races left out), the latest first
        List<JSONObject> saved = new ArrayList<JSONObject>();
        for (int i = 0; i < matches.length(); i++) {
            // Entries whose sport is "auto" are races and are left out of the expected list.
            if (!matches.getJSONObject(i).getString("sport").equals("auto")) {
                saved.add(matches.getJSONObject(i));
            }
        }
        // Sorts newest first; optLong gives 0 for a missing pub_date, so such a match sorts last,
        // e.g. dates 200, 0, 100 become 200, 100, 0.
        saved.sort((a, b) -> Long.compare(b.optLong("pub_date"), a.optLong("pub_date")));
        shown(id, R.id.widget_match_teams, teams(saved.get(0)));
        // The message view is hidden while matches are shown.
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.widget_match_message).getVisibility());
        widgets.getViewFor(id).findViewById(R.id.widget_match_clickable).performClick();
        assertEquals(saved.get(0).getString("_id"), startedActivity().getStringExtra("id"));

        widgets.getViewFor(id).findViewById(R.id.widget_match_next).performClick();
        shown(id, R.id.widget_match_teams, teams(saved.get(1)));
        widgets.getViewFor(id).findViewById(R.id.widget_match_clickable).performClick();
        Intent match = startedActivity();
        assertEquals(MatchDetailsActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(saved.get(1).getString("_id"), match.getStringExtra("id"));
    }

    private static String teams(JSONObject match) throws Exception {
        // Builds the text as first team, " - ", second team, e.g. "A - B"; a match with fewer than
        // two teams throws.
        JSONArray teams = match.getJSONArray("teams");
        return teams.getJSONObject(0).getString("name") + " - " + teams.getJSONObject(1).getString("name");
    }

    /**
     * Places the widget, confirms its configuration screen and fires the update alarm that the screen sets.
     */
    private int addWidget(Class<? extends AppWidgetProvider> provider, int layout, Class<? extends Activity> preferences) throws Exception {
        ClassicDriver.serverUp();
        // createWidget returns the new widget's id, which the configuration intent and every later
        // lookup use.
        int id = widgets.createWidget(provider, layout);
        // The configuration intent carries the widget id under AppWidgetManager's extra, as the
        // platform passes it.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(preferences, configure).setup();
        screen.get().findViewById(R.id.ok_cancel_bar_ok).performClick();
        // The screen must end with RESULT_OK and be finishing, else the widget would count as not
        // configured.
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        assertTrue(screen.get().isFinishing());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // The alarm set by the configuration screen is fired at once instead of waiting for its
        // time.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Running the main looper lets the work the alarm posted take place before the next alarm
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // the update sets the next one after the chosen period (30 minutes by default)
        assertEquals(SystemClock.elapsedRealtime() + 30 * 60 * 1000, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        return id;
    }

    /** Waits until the widget's text view shows the text. */
    private String shown(final int id, final int view, final String text) throws Exception {
        return ClassicDriver.runUntil(new Callable<String>() {
            @Override
            public String call() {
                String shown = ((TextView) widgets.getViewFor(id).findViewById(view)).getText().toString();
                // Null keeps runUntil polling until the view's text equals the expected one
                // exactly.
                return shown.equals(text) ? shown : null;
            }
        });
    }

    private static Intent startedActivity() throws Exception {
        return ClassicDriver.runUntil(new Callable<Intent>() {
            @Override
            public Intent call() {
                // getNextStartedActivity removes the intent it returns, so each call sees only a
                // start made after the previous one.
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        });
    }

    private static JSONArray get(String path) throws Exception {
        // serverUp is called here because get runs before addWidget, which also calls it.
        InputStream in = new URL(ClassicDriver.serverUp().root() + path).openStream();
        String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        // The body is either a top-level array or an object whose "data" field holds the array.
        return body.startsWith("[") ? new JSONArray(body) : new JSONObject(body).getJSONArray("data");
    }
}
