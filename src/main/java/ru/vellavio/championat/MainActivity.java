/*
 * Runs the main screen: it inflates the layout, builds helpers for switching section fragments,
 * for the section bar, for the sport filter list and for the settings menu, and opens on the main
 * section. Each section handler updates the bar, then the action bar mode, then the fragment mode.
 * While the screen is resumed, a Handler loop on the main thread starts a CountTask every
 * COUNT_CHECK_TIMEOUT. The task fetches per-club counts of new items since the time goTags stored,
 * and these drive the heart icon and the counters on the club strip.
 */
package ru.vellavio.championat;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.adapters.FilterAdapter;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.control.ActionBarMode;
import ru.vellavio.championat.control.BarMode;
import ru.vellavio.championat.control.MainBarHelper;
import ru.vellavio.championat.control.MenuSwitchHelper;
import ru.vellavio.championat.control.PrefHelper;
import ru.vellavio.championat.control.RightMenuHelper;
import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.Menu;
import ru.vellavio.championat.data.vo.CountVO;
import ru.vellavio.championat.data.vo.TagVO;
import ru.vellavio.championat.fragments.MainFragment;
import ru.vellavio.championat.fragments.RefreshingFragment;
import ru.vellavio.championat.fragments.ScoreFragment;
import ru.vellavio.championat.fragments.StatListFragment;
import ru.vellavio.championat.fragments.StatSelectFragment;
import ru.vellavio.championat.fragments.TagsFragment;
import ru.vellavio.championat.tools.vote.DefaultVoteTool;
import ru.vellavio.championat.utils.ParsePushHelper;
import ru.vellavio.championat.utils.Utils;

/**
 * Main screen: a bar of sections (main page, feed, scores, stats, my clubs) over the section
 * fragments, the sport filters on the left and the settings on the right. Section fragments are
 * declared in the layout and switched by MenuSwitchHelper; MainFragment reads the start mode that
 * SplashActivity passes in the intent.
 */
public class MainActivity extends FragmentActivity implements RightMenuHelper.AddTagListener {

    /**
     * The running main screen, or null; a push tap brings it to the front when it is set.
     */
    public static MainActivity instance;

    private MenuSwitchHelper switchHelper;
    private MainBarHelper barHelper;
    private RightMenuHelper rightMenuHelper;
    private FilterAdapter filterAdapter;
    private DrawerLayout drawer;
    private LinearLayout tagsWrap;
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper;
     * countChecker runs there and may touch views.
     */
    private final Handler countHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the analytics session that onDestroy ends.
        FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
        Utils.setPortraitOrientation(this);
        PrefHelper.init(this);
        // The section fragments are declared in this layout, so the lookups below find them only
        // after it is set.
        setContentView(R.layout.activity_main);
        instance = this;
        // Push taps open PushReceiverActivity from now on.
        ParsePushHelper.init(getApplicationContext());
        ParsePushHelper.onCreateActivity();

        FragmentManager fm = getSupportFragmentManager();
        switchHelper = new MenuSwitchHelper(this, fm,
                (RefreshingFragment) fm.findFragmentById(R.id.main_frag_feed),
                (ScoreFragment) fm.findFragmentById(R.id.main_frag_score),
                (MainFragment) fm.findFragmentById(R.id.main_frag_main),
                (StatSelectFragment) fm.findFragmentById(R.id.main_frag_stat_select),
                (StatListFragment) fm.findFragmentById(R.id.main_frag_stat_list),
                (TagsFragment) fm.findFragmentById(R.id.main_frag_tags));
        barHelper = new MainBarHelper((ImageView) findViewById(R.id.main_bar_feed),
                (ImageView) findViewById(R.id.main_bar_score), (ImageView) findViewById(R.id.main_bar_main),
                (ImageView) findViewById(R.id.main_bar_stat), (ImageView) findViewById(R.id.main_bar_team),
                (ImageView) findViewById(R.id.main_bar_heart));

        drawer = (DrawerLayout) findViewById(R.id.main_drawer);
        filterAdapter = new FilterAdapter(this, Menu.getLabels());
        ((ListView) findViewById(R.id.main_filters)).setAdapter(filterAdapter);
        rightMenuHelper = new RightMenuHelper(this, getLayoutInflater(),
                (RelativeLayout) findViewById(R.id.right_fonts), (RelativeLayout) findViewById(R.id.right_notif),
                (RelativeLayout) findViewById(R.id.right_autoload), (RelativeLayout) findViewById(R.id.right_tags));
        tagsWrap = (LinearLayout) findViewById(R.id.main_tags_wrap);

        // Needs switchHelper and barHelper, which is why it runs after both are built.
        goMain(null);
        // Counts this launch; after enough of them the rate-the-app prompt shows.
        new DefaultVoteTool(this).check(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ParsePushHelper.onStartActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return the newest intent rather than the one that first
        // created this screen.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clubs may have been chosen in SearchTagActivity meanwhile.
        rightMenuHelper.update();
        // Rebuilt before the first count check below so that showCounts finds a counter for each
        // club now chosen.
        updateTags();
        // This is post, not postDelayed: the first check runs right away, and countChecker then
        // schedules the next one itself.
        countHandler.post(countChecker);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the loop started in onResume, so at most one chain of checks runs; a CountTask
        // already started still finishes and updates the views.
        countHandler.removeCallbacks(countChecker);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        switchHelper.onDestroy();
        // Cleared only if it still points here, so a newer MainActivity created before this one is
        // destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        DBHelper.getInstance(this).closeDB();
        FlurryAgent.onEndSession(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes whichever drawer is open; otherwise, when the switcher refuses a
        // normal back, it returns to the stat selection instead of leaving the screen.
        if (drawer.isDrawerOpen(GravityCompat.START) || drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawers();
        } else if (!switchHelper.allowNormalBack()) {
            goStat(null);
        } else {
            super.onBackPressed();
        }
    }

    // ----------------- sections of the bar ------------------------------------------------------
    public void goMain(View v) {
        // The View argument is never read in these handlers, so onCreate and onBackPressed call
        // them with null.
        barHelper.goMain();
        setActionBarMode(ActionBarMode.MAIN);
        switchHelper.setMode(BarMode.MAIN);
    }

    public void goFeed(View v) {
        barHelper.goFeed();
        setActionBarMode(ActionBarMode.MAIN);
        switchHelper.setMode(BarMode.FEED);
    }

    public void goScore(View v) {
        barHelper.goScore();
        setActionBarMode(ActionBarMode.TIME);
        switchHelper.setMode(BarMode.SCORE);
    }

    public void goStat(View v) {
        barHelper.goStatSelect();
        setActionBarMode(ActionBarMode.MAIN);
        // Clears the stat list before switching back to the selection; onBackPressed also lands
        // here.
        switchHelper.clearStatList();
        switchHelper.setMode(BarMode.STAT_SELECT);
    }

    /**
     * My clubs: the feed of the first chosen club, or the club search when none is chosen.
     */
    public void goTags(View v) {
        List<TagVO> tags = PrefHelper.getTags(this);
        // With no chosen club there is no feed to show, so it opens the club search and leaves the
        // current section as it is.
        if (tags.isEmpty()) {
            onAdd();
            return;
        }
        barHelper.goTags();
        setActionBarMode(ActionBarMode.MAIN);
        // Shown after setActionBarMode, which always hides the clubs bar; swapping these two lines
        // would leave it hidden.
        findViewById(R.id.main_tags_bar).setVisibility(View.VISIBLE);
        // The first club in PrefHelper's list is shown; a tap on another chip changes it through
        // tagClickListener.
        switchHelper.setTag(tags.get(0));
        switchHelper.setMode(BarMode.TAGS);
        // What the clubs had is seen now: counting starts again from here.
        PrefHelper.setTagsTime(this, System.currentTimeMillis() / 1000);
        barHelper.setHeart(false);
        // Passing null hides every counter, matching the heart just turned off.
        showCounts(null);
    }

    public void goStatList(String url, String type, String sport) {
        // The bar highlight is not changed; BACK mode shows main_back instead of the day bar.
        switchHelper.setUrlToList(url, type, sport);
        setActionBarMode(ActionBarMode.BACK);
        switchHelper.setMode(BarMode.STAT_LIST);
    }

    public void goBack(View v) {
        onBackPressed();
    }

    public void goYesterday(View v) {
        switchHelper.goYesterday();
    }

    public void goToday(View v) {
        switchHelper.goToday();
    }

    public void goNow(View v) {
        switchHelper.goNow();
    }

    private void setActionBarMode(ActionBarMode mode) {
        // At most one of the time bar and the back button is visible, and the clubs bar is always
        // hidden; goTags shows it again afterwards.
        findViewById(R.id.main_time_bar).setVisibility(mode == ActionBarMode.TIME ? View.VISIBLE : View.GONE);
        findViewById(R.id.main_back).setVisibility(mode == ActionBarMode.BACK ? View.VISIBLE : View.GONE);
        findViewById(R.id.main_tags_bar).setVisibility(View.GONE);
    }

    // ----------------- filters (left) and settings (right) --------------------------------------
    public void goFilters(View v) {
        drawer.openDrawer(GravityCompat.START);
    }

    public void goSettings(View v) {
        drawer.openDrawer(GravityCompat.END);
    }

    public void goFonts(View v) {
        rightMenuHelper.openFonts();
    }

    public void goNotif(View v) {
        rightMenuHelper.openNotif();
    }

    public void goMyTags(View v) {
        rightMenuHelper.openTags();
    }

    public void goFavorites(View v) {
        startActivity(new Intent(this, FavoritesActivity.class));
    }

    public void goOtherApps(View v) {
        startActivity(new Intent(this, OtherAppsActivity.class));
    }

    /**
     * Dims the filters on sections that don't filter by sport.
     */
    public void setFiltersVisible(boolean visible) {
        filterAdapter.setFiltersVisible(visible);
    }

    /**
     * The sport filter changed: reload.
     */
    public void update() {
        drawer.closeDrawers();
        switchHelper.update();
    }

    // ----------------- my clubs ---------------------------------------------------------------
    @Override
    public void onAdd() {
        startActivity(new Intent(this, SearchTagActivity.class));
    }

    @Override
    public void onUpdate() {
        // Rebuilds the club chips when the settings menu reports a change to the chosen clubs.
        updateTags();
    }

    /**
     * The chosen clubs above the clubs' feed; a tap shows that club's feed.
     */
    private void updateTags() {
        // Emptied first so that a rebuild does not stack new chips onto old ones; dpi is read once
        // and passed to every item.
        tagsWrap.removeAllViews();
        float dpi = Configuros.getDpi(this);
        for (TagVO tag : PrefHelper.getTags(this)) {
            SearchTagActivity.createItem(this, tagsWrap, dpi, tag, null, tagClickListener, SearchTagActivity.TagType.VERTICAL);
        }
    }

    private final View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Relies on each chip's view tag holding its TagVO. Unlike goTags, this does not reset
            // the seen time or the heart.
            switchHelper.setTag((TagVO) v.getTag());
            switchHelper.setMode(BarMode.TAGS);
        }
    };

    /**
     * Puts the count of new items on each club; null hides them all.
     */
    private void showCounts(List<CountVO> counts) {
        for (int i = 0; i < tagsWrap.getChildCount(); i++) {
            // Each chip is expected to hold a TextView with this id whose own tag is the club id
            // compared below.
            TextView counter = (TextView) tagsWrap.getChildAt(i).findViewById(R.id.tag_counter_marker);
            // Hidden first, so a club missing from counts or with a count of 0 shows nothing; for
            // counts a: 3 and b: 0, a shows 3 and b stays hidden.
            counter.setVisibility(View.INVISIBLE);
            if (counts != null) {
                for (CountVO count : counts) {
                    // If several entries match one club, the last positive one wins.
                    if (count.tagId.equals(counter.getTag()) && count.count > 0) {
                        counter.setText(String.valueOf(count.count));
                        counter.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Every COUNT_CHECK_TIMEOUT asks how many items the chosen clubs got since they were last
     * seen; the heart in the bar beats while there are any.
     */
    private final Runnable countChecker = new Runnable() {
        @Override
        public void run() {
            List<TagVO> tags = PrefHelper.getTags(MainActivity.this);
            // The clubs are read anew on each run, so changes apply at the next check; with none
            // chosen no request is made, but the loop still reschedules.
            if (!tags.isEmpty()) {
                // from is read at each run, so it follows the time goTags last stored.
                new CountTask(PrefHelper.getTagsTime(MainActivity.this)).execute(tags.toArray(new TagVO[tags.size()]));
            }
            countHandler.postDelayed(this, Configuros.COUNT_CHECK_TIMEOUT);
        }
    };

    private class CountTask extends AsyncTask<TagVO, Void, List<CountVO>> {
        /**
         * The seen time in seconds, fixed when the task is created.
         */
        private final long from;

        CountTask(long from) {
            this.from = from;
        }

        @Override
        protected List<CountVO> doInBackground(TagVO... tags) {
            // One request per club; an exception on any of them drops the whole result to null,
            // and onPostExecute then leaves the heart and counters as they were.
            try {
                List<CountVO> counts = new ArrayList<CountVO>();
                for (TagVO tag : tags) {
                    // For from = 5 the URL ends in ?from=5; the club goes in through tag().
                    counts.addAll(new RequestBuilder().url(RequestBuilder.Url.TAGS_COUNT + "?from=" + from)
                            .tag(tag.id).build().getCounts());
                }
                return counts;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<CountVO> counts) {
            if (counts != null) {
                // any becomes true if any count is above 0: counts 0 and 2 turn the heart on,
                // while an empty list turns it off and hides all counters.
                boolean any = false;
                for (CountVO count : counts) {
                    any |= count.count > 0;
                }
                barHelper.setHeart(any);
                showCounts(counts);
            }
        }
    }
}
