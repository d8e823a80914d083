/*
 * Switches the main activity between six fragments, one for each BarMode from FEED to TAGS, and
 * forwards score, stat list and tag calls to them. setMode builds one fragment transaction that
 * shows the chosen fragment and hides the other five. It also records that fragment as current,
 * toggles the activity's filter controls and, 300 ms later, asks the fragment to show its data.
 * Timed analytics events are closed for the old mode and opened for the new one, and onDestroy
 * closes the last one. update prepares the feed and score fragments at once and refreshes the
 * current fragment after a delay.
 */
package ru.vellavio.championat.control;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import ru.vellavio.championat.MainActivity;
import ru.vellavio.championat.R;
import ru.vellavio.championat.data.counter.Fl;
import ru.vellavio.championat.data.vo.TagVO;
import ru.vellavio.championat.fragments.MainFragment;
import ru.vellavio.championat.fragments.RefreshingFragment;
import ru.vellavio.championat.fragments.ScoreFragment;
import ru.vellavio.championat.fragments.StatListFragment;
import ru.vellavio.championat.fragments.StatSelectFragment;
import ru.vellavio.championat.fragments.TagsFragment;

public class MenuSwitchHelper {
    private MainActivity mainActivity;
    private FragmentManager fm;
    private RefreshingFragment feed;
    private ScoreFragment score;
    private RefreshingFragment main;
    private StatSelectFragment statSelect;
    private StatListFragment statList;
    private TagsFragment tags;
    /**
     * The fragment for the last mode passed to setMode. It is null until the first call, which
     * update checks before posting.
     */
    private RefreshingFragment current;

    /**
     * The mode last set. It is null until the first setMode, so that first log call ends no timer.
     */
    private BarMode currentMode;

    public MenuSwitchHelper(MainActivity mainActivity, FragmentManager fm, RefreshingFragment feed, ScoreFragment score,
                            RefreshingFragment main, StatSelectFragment statSelect, StatListFragment statList, TagsFragment tags) {
        this.mainActivity = mainActivity;
        this.fm = fm;
        this.feed = feed;
        this.score = score;
        this.main = main;
        this.statSelect = statSelect;
        this.statList = statList;
        this.tags = tags;
        current = null;

        // Registers this helper with the stat select fragment before any mode is set.
        statSelect.setSwitchHelper(this);
    }

    public void setMode(BarMode mode) {
        setMode(mode, true);
    }

    /**
     * The public overload always passes true for animate, which makes the transaction slide the
     * new screen in from the right.
     */
    private void setMode(BarMode mode, boolean animate) {
        // Runs before currentMode is overwritten, so log still sees the outgoing mode.
        log(mode, currentMode);
        currentMode = mode;

        // Filters stay visible only for FEED, SCORE and MAIN; the other three cases clear this
        // flag.
        boolean allowFilters = true;
        final FragmentTransaction ft = fm.beginTransaction();
        if (animate) {
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        switch (mode) {
            case FEED:
                ft.show(feed);
                ft.hide(score);
                ft.hide(main);
                ft.hide(statSelect);
                ft.hide(statList);
                ft.hide(tags);
                current = feed;
                // Only FEED and TAGS call invalidate on their fragment as they are shown; the
                // other modes skip it.
                current.invalidate();
                break;
            case SCORE:
                ft.hide(feed);
                ft.show(score);
                ft.hide(main);
                ft.hide(statSelect);
                ft.hide(statList);
                ft.hide(tags);
                current = score;
                break;
            case MAIN:
                ft.hide(feed);
                ft.hide(score);
                ft.show(main);
                ft.hide(statSelect);
                ft.hide(statList);
                ft.hide(tags);
                current = main;
                break;
            case STAT_SELECT:
                ft.hide(feed);
                ft.hide(score);
                ft.hide(main);
                ft.show(statSelect);
                ft.hide(statList);
                ft.hide(tags);
                current = statSelect;
                allowFilters = false;
                break;
            case STAT_LIST:
                ft.hide(feed);
                ft.hide(score);
                ft.hide(main);
                ft.hide(statSelect);
                ft.show(statList);
                ft.hide(tags);
                current = statList;
                allowFilters = false;
                break;
            case TAGS:
                ft.hide(feed);
                ft.hide(score);
                ft.hide(main);
                ft.hide(statSelect);
                ft.hide(statList);
                ft.show(tags);
                current = tags;
                current.invalidate();
                allowFilters = false;
                break;
        }
        ft.commit();
        mainActivity.setFiltersVisible(allowFilters);
        // Go updating current
        final RefreshingFragment rfr = current;
        // commit schedules the transaction instead of running it at once. showData(false) is
        // posted 300 ms later on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rfr.showData(false);
            }
        }, 300);
    }

    /**
     * Ends the timed event for oldMode and starts one for newMode. Either may be null: onDestroy
     * passes null as newMode so that only the end runs. Modes after the first six of BarMode match
     * no case and are ignored in both switches.
     */
    private void log(BarMode newMode, BarMode oldMode) {
        if (oldMode != null) {
            switch (oldMode) {
                case FEED:
                    Fl.endTimed("view_lenta");
                    break;
                case SCORE:
                    Fl.endTimed("view_match_center");
                    break;
                case MAIN:
                    Fl.endTimed("view_main");
                    break;
                case STAT_SELECT:
                    Fl.endTimed("view_stat_selection");
                    break;
                case STAT_LIST:
                    Fl.endTimed("view_stat_list");
                    break;
                case TAGS:
                    Fl.endTimed("view_tags");
                    break;
            }
        }
        if (newMode != null) {
            switch (newMode) {
                case FEED:
                    Fl.logTimed("view_lenta");
                    break;
                case SCORE:
                    Fl.logTimed("view_match_center");
                    break;
                case MAIN:
                    Fl.logTimed("view_main");
                    break;
                case STAT_SELECT:
                    Fl.logTimed("view_stat_selection");
                    break;
                case STAT_LIST:
                    Fl.logTimed("view_stat_list");
                    break;
                case TAGS:
                    Fl.logTimed("view_tags");
                    break;
            }
        }
    }

    /**
     * goYesterday, goToday and goNow pass straight to the score fragment and do not change the
     * mode.
     */
    public void goYesterday() {
        score.goYesterday();
    }

    public void goToday() {
        score.goToday();
    }

    public void goNow() {
        score.goNow();
    }

    /**
     * feed and score are prepared whichever screen is showing, while only current is refreshed 300
     * ms later. The task reads current when it runs, not when it is posted, so a mode switch
     * within that gap changes which fragment updates.
     */
    public void update() {
        feed.prepareUpdate();
        score.prepareUpdate();
        if (current != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    current.update();
                    // Screens that ignore the sport filter show a toast
                    if (current instanceof MainFragment
                            || current instanceof StatSelectFragment
                            || current instanceof StatListFragment
                            || current instanceof TagsFragment) {
                        // getActivity gives null when the fragment is not attached, and the toast
                        // is then skipped.
                        Activity activity = current.getActivity();
                        if (activity != null)
                            Toast.makeText(activity, R.string.filter_is_not_applicable, Toast.LENGTH_SHORT).show();
                    }
                }
            }, 300);
        }
    }

    /**
     * Returns false only while the stat list is current; before the first setMode current is null
     * and this returns true.
     */
    public boolean allowNormalBack() {
        return !(current instanceof StatListFragment);
    }

    /**
     * Hands url, type and sport to the stat list fragment without switching to STAT_LIST.
     */
    public void setUrlToList(String urlToList, String type, String sport) {
        statList.setUrl(urlToList, type, sport);
    }

    /**
     * Closes the timer of the last mode; currentMode itself is left unchanged.
     */
    public void onDestroy() {
        log(null, currentMode);
    }

    public void setTag(TagVO tag) {
        tags.setTag(tag);
    }

    public void clearStatList() {
        statList.clear();
    }
}
