/*
 * Shows a scrollable list of match scores for a chosen period (now, today or yesterday), grouped
 * by tournament, where a tapped match expands inline to show its details. showData starts a
 * LoadTask that fetches the period URL in the background. Its result goes through inflateData to
 * the static inflateLives, which picks and sorts the tournaments into the static queue tourns.
 * GroupInflater then adds one tournament view per handler run, 50 ms apart. Tapping a match starts
 * MatchLoadTask, which calls back into inflateData(FullMatchVO, View). The static fields are
 * shared by all instances, so the go* methods cancel any running inflater before reloading.
 */
package ru.vellavio.championat.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import ru.vellavio.championat.MatchDetailsActivity;
import ru.vellavio.championat.R;
import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.api.task.MatchLoadTask;
import ru.vellavio.championat.control.BarMode;
import ru.vellavio.championat.control.PrefHelper;
import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.Menu;
import ru.vellavio.championat.data.Presets;
import ru.vellavio.championat.data.vo.FullMatchVO;
import ru.vellavio.championat.data.vo.MatchVO;
import ru.vellavio.championat.data.vo.ScoreTourVO;
import ru.vellavio.championat.fragments.dialog.NoInetDialogFragment;
import ru.vellavio.championat.utils.Utils;

public class ScoreFragment extends RefreshingFragment {
    /**
     * Period suffixes that showData appends to RequestBuilder.Url.SCORE to form the request URL.
     */
    public final static String TODAY = "today";
    public final static String YESTERDAY = "yesterday";
    public final static String NOW = "now";
    private String currentPeriod;
    private LinearLayout matches;
    private PullToRefreshScrollView matchesScroll;
    /**
     * Match rows whose details panel has already been built, used to skip rebuilding and to
     * collapse every expanded row; rows stay here even after clearMatches removes them from the
     * layout.
     */
    private Set<View> loaded;
    /**
     * Tag (match id) of the row whose details are expanded, or empty when none; it is static, so
     * it is shared across instances and is also reset by tournClickListener.
     */
    private static String currentlyOpenedId;
    private LoadTask task;
    private LayoutInflater inflater;
    /**
     * Last data handed to inflateLives; update() replays it, and GroupInflater reads each
     * tournament's matches from it.
     */
    private static Map<ScoreTourVO, List<MatchVO>> inpMatches;
    private static GroupInflater currentInflateWorker;
    /**
     * Queue of tournaments still waiting to be inflated; GroupInflater removes one per run, and
     * replacing it with an empty list stops further runs.
     */
    private static LinkedList<ScoreTourVO> tourns;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for later inflation in update() and in the match detail callback.
        this.inflater = inflater;
        loaded = new HashSet<View>();
        // Reset because the field is static and may still hold an id from an earlier view.
        currentlyOpenedId = "";
        View v = inflater.inflate(R.layout.fragment_score, null, false);
        if (v != null) {
            matchesScroll = (PullToRefreshScrollView) v.findViewById(R.id.fragment_score_wrap_scroll);
            matches = (LinearLayout) v.findViewById(R.id.fragment_score_wrap);
            empty = (TextView) v.findViewById(R.id.empty_text);
            matchesScroll.setOnRefreshListener(onRefreshListener);
        }
        // Default period is NOW, so the first showData requests live matches.
        setCurrentAsNow();
        return v;
    }

    @Override
    public void cancelTask() {
        // Cancels with interruption; a cancelled task does not run onPostExecute.
        if (task != null && !task.isCancelled()) task.cancel(true);
    }

    @Override
    public void showData(boolean force) {
        // Without force, this loads only when the list is empty, so showing the fragment again
        // does not refetch rows it already has.
        if (force || matches.getChildCount() == 0) {
            cancelTask();
            task = new LoadTask();
            task.execute(RequestBuilder.Url.SCORE + currentPeriod);
        }
    }

    /**
     * Pull-to-refresh always forces a reload of the current period.
     */
    protected PullToRefreshBase.OnRefreshListener<ScrollView> onRefreshListener = new PullToRefreshBase.OnRefreshListener<ScrollView>() {
        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            showData(true);
        }
    };

    @Override
    public void prepareUpdate() {
        // Shows the loading text and empties the list before update() re-inflates from the cached
        // inpMatches.
        empty.setText(R.string.loading);
        empty.setVisibility(View.VISIBLE);
        clearMatches();
    }

    @Override
    public void update() {
        // Uses the static inpMatches from the last load; when it is null, inflateLives does
        // nothing.
        inflateLives(inpMatches, inflater, matches, empty, matchClickListener);
    }

    private void inflateData(Map<ScoreTourVO, List<MatchVO>> datas) {
        // Stops the pull-to-refresh spinner whether or not data arrived.
        matchesScroll.onRefreshComplete();
        if (datas != null) {
            clearMatches();
            inflateLives(datas, inflater, matches, empty, matchClickListener);
        }
    }

    private void clearMatches() {
        currentlyOpenedId = "";
        if (matches.getChildCount() > 0)
            matches.removeAllViews();
    }

    private void registerLoaded(View caller) {
        loaded.add(caller);
    }

    private boolean checkLoaded(View caller) {
        return loaded.contains(caller);
    }

    /**
     * Hides the details wrapper of every row that has ever been filled, not only the row that is
     * open now.
     */
    private void collapseOtherLoaded() {
        for (View view : loaded)
            view.findViewById(R.id.item_live_match_details_wrap).setVisibility(View.GONE);
    }

    protected class LoadTask extends AsyncTask<String, Void, Map<ScoreTourVO, List<MatchVO>>> {
        /**
         * Set only on a RuntimeException, so onPostExecute shows the no-connection dialog; JSON
         * and other exceptions just yield null with no dialog.
         */
        private boolean failed;

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before the request, clearing the old rows and showing the
            // loading text.
            if (matches.getChildCount() > 0) {
                matches.removeAllViews();
            }
            empty.setText(R.string.loading);
            empty.setVisibility(View.VISIBLE);
        }

        @Override
        protected Map<ScoreTourVO, List<MatchVO>> doInBackground(String... urls) {
            try {
                // Uses only the first URL; showData always passes exactly one.
                DataRequest req = new RequestBuilder().url(urls[0]).build();
                return req.getScores();
            } catch (RuntimeException e) {
                failed = true;
                hideFooter();
            } catch (JSONException e) {
                hideFooter();
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Map<ScoreTourVO, List<MatchVO>> result) {
            // The empty text is switched to "no matches" in every case, and inflateLives hides it
            // only when it queues tournaments.
            if (failed) showWarning();
            empty.setText(R.string.no_matches);
            // A null or empty map leaves the list cleared by onPreExecute, with the "no matches"
            // text visible.
            if (result != null && result.size() > 0) {
                inflateData(result);
            } else {
                matchesScroll.onRefreshComplete();
            }
        }
    }

    /**
     * Callback from MatchLoadTask for the row caller. A null fullMatch hides the panel and opens
     * the full details screen for currentlyOpenedId instead. Otherwise each row is built once and
     * tracked in loaded: the summary from MatchAboutFragment, then a divider and the first
     * live-text entry when any exist, then a button that opens the full screen. Later expansions
     * only show the existing content. Any exception is swallowed.
     */
    public void inflateData(FullMatchVO fullMatch, View caller) {
        if (caller != null) {
            try {
                ((ProgressBar) caller.findViewById(R.id.item_live_match_progress)).setVisibility(View.GONE);
                if (fullMatch == null) {
                    caller.findViewById(R.id.item_live_match_details_wrap).setVisibility(View.GONE);
                    // currentlyOpenedId still holds the id set by the click that started this
                    // load.
                    openMatchDetails(caller.getContext(), currentlyOpenedId);
                } else {
                    LinearLayout details = ((LinearLayout) caller.findViewById(R.id.item_live_match_details));
                    details.setVisibility(View.VISIBLE);
                    if (!checkLoaded(caller)) {
                        registerLoaded(caller);
                        // Removes any children left in the panel before building it.
                        if (details.getChildCount() > 0) details.removeAllViews();
                        MatchAboutFragment.createData(details, inflater, fullMatch, true);
                        // Only the first translation entry, at index 0, is shown inline.
                        if (fullMatch.translation.size() > 0) {
                            RelativeLayout transWrap = new RelativeLayout(inflater.getContext());
                            transWrap.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                            details.addView(transWrap);
                            transWrap.addView(inflater.inflate(R.layout.gradient_short, null));
                            View divider = new View(inflater.getContext());
                            divider.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                    (int) (2 * Configuros.getDpi(inflater.getContext()))));
                            divider.setBackgroundResource(R.drawable.divider);
                            transWrap.addView(divider);
                            LinearLayout transItem = new LinearLayout(inflater.getContext());
                            transWrap.addView(transItem);
                            transItem.setOrientation(LinearLayout.VERTICAL);
                            transItem.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT));
                            MatchTransTextFragment.createItem(inflater, transItem, fullMatch.translation.get(0));
                        }
                        // Padding is 20 scaled by Configuros.getDpi, and the margin is half of
                        // that; with a factor of 2 this gives 40 px of padding and 20 px margins.
                        int pad = (int) (20 * Configuros.getDpi(caller.getContext()));
                        int mar = pad / 2;
                        LinearLayout.LayoutParams lp =
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(mar, mar, mar, mar);

                        TextView detailsButton = new TextView(caller.getContext());
                        detailsButton.setLayoutParams(lp);
                        detailsButton.setBackgroundResource(R.drawable.button_bg_cl);
                        detailsButton.setTextAppearance(caller.getContext(), R.style.article_text);

                        detailsButton.setPadding(0, pad, 0, pad);
                        detailsButton.setGravity(Gravity.CENTER);
                        detailsButton.setText(getString(R.string.details));
                        // The button carries the row's match id tag, which
                        // matchDetailsClickListener reads to open that match.
                        detailsButton.setTag(caller.getTag());
                        detailsButton.setOnClickListener(matchDetailsClickListener);
                        details.addView(detailsButton);
                    } else {
                        // Row already built, so its existing content is made visible without
                        // rebuilding.
                        caller.findViewById(R.id.item_live_match_details).setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Toggles a row. Clicking the open row collapses everything, while any other row becomes the
     * open one and loads its details. A failure such as a missing tag is caught and ignored.
     */
    private View.OnClickListener matchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                String id = (String) v.getTag();
                if (id.equals(currentlyOpenedId)) {
                    currentlyOpenedId = "";
                    collapseOtherLoaded();
                } else {
                    currentlyOpenedId = id;
                    loadDetails(v, id);
                }
            } catch (Exception e) {
            }
        }
    };

    private View.OnClickListener matchDetailsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openMatchDetails(v.getContext(), (String) v.getTag());
        }
    };

    /**
     * Collapses every expanded row, then after layout scrolls the tapped row to the top and starts
     * MatchLoadTask, whose result arrives in inflateData(FullMatchVO, View).
     */
    private void loadDetails(final View caller, final String matchId) {
        collapseOtherLoaded();
        // Posted so the collapse has been laid out before the row position is measured.
        caller.post(new Runnable() {
            @Override
            public void run() {
                // Adds the tops of the row, its grandparent and its great-grandparent to get its
                // offset inside the scroll content, which relies on that exact nesting depth; for
                // example, tops of 400, 30 and 120 give 550.
                int top = ((View) caller.getParent().getParent().getParent()).getTop();
                final int currentTop = top
                        + ((View) caller.getParent().getParent()).getTop()
                        + caller.getTop();
                matchesScroll.getRefreshableView().smoothScrollTo(0,
                        currentTop);
                // The second post lets the smooth scroll start before the progress bar is shown
                // and the load is launched.
                matchesScroll.post(new Runnable() {
                    @Override
                    public void run() {
                        caller.findViewById(R.id.item_live_match_details_wrap).setVisibility(View.VISIBLE);
                        ProgressBar progress = (ProgressBar) caller.findViewById(R.id.item_live_match_progress);
                        progress.setVisibility(View.VISIBLE);
                        ((LinearLayout) caller.findViewById(R.id.item_live_match_details)).setVisibility(View.GONE);
                        MatchLoadTask mlt = new MatchLoadTask(caller.getContext(), ScoreFragment.this, caller);
                        mlt.execute(matchId);
                    }
                });
            }
        });
    }

    private void openMatchDetails(Context c, String id) {
        Intent intent = new Intent(c, MatchDetailsActivity.class);
        intent.putExtra("id", id);
        c.startActivity(intent);
    }

    /**
     * Static so that GroupInflater can attach it. It toggles the tournament body found among the
     * header's siblings. Collapsing also hides any expanded match details inside and clears
     * currentlyOpenedId.
     */
    public static View.OnClickListener tournClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RelativeLayout cont = ((RelativeLayout) ((ViewGroup) v.getParent())
                    .findViewById(R.id.item_live_tournament_wrap_grad));
            if (cont != null) {
                if (cont.getVisibility() == View.VISIBLE) {
                    cont.setVisibility(View.GONE);
                    ViewGroup inners = (ViewGroup) cont.findViewById(R.id.item_live_tournament_wrap);
                    if (inners != null && inners.getChildCount() > 0)
                        for (int i = 0; i < inners.getChildCount(); i++) {
                            View mds = inners.getChildAt(i).findViewById(R.id.item_live_match_details_wrap);
                            if (mds != null && mds.getVisibility() == View.VISIBLE) {
                                mds.setVisibility(View.GONE);
                                currentlyOpenedId = "";
                            }
                        }
                } else
                    cont.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Each tournament is inflated in its own handler message, 50 ms after the previous one, so the
     * whole list is not built in one pass. The new worker replaces currentInflateWorker, so
     * cancelInflating reaches the latest one.
     */
    private static void runNext(LayoutInflater inflater, ViewGroup container, View.OnClickListener listener) {
        currentInflateWorker = new GroupInflater(inflater, container, listener);
        new Handler().postDelayed(currentInflateWorker, 50);
    }

    // Inflates one tournament per run and then schedules the next one.
    private static class GroupInflater implements Runnable {
        private LayoutInflater inflater;
        private ViewGroup container;
        private View.OnClickListener listener;
        private boolean cancelled;

        public GroupInflater(LayoutInflater inflater, ViewGroup container, View.OnClickListener listener) {
            this.inflater = inflater;
            this.container = container;
            this.listener = listener;
            cancelled = false;
        }

        @Override
        public void run() {
            // Set when a three-name match has all names empty; the whole tournament is then left
            // out of the container.
            boolean skip = false;
            // Ends the chain when the queue is empty or the worker is cancelled; such a run
            // schedules nothing.
            if (tourns != null && inpMatches != null && tourns.size() != 0 && !cancelled) {
                ScoreTourVO t = tourns.remove();
                List<MatchVO> matches = inpMatches.get(t);
                View vTourn = inflater.inflate(R.layout.item_live_tournament, null);
                ((TextView) vTourn.findViewById(R.id.item_live_tournament_title)).setText(t.name);
                if (matches.size() > 0)
                    ((ImageView) vTourn.findViewById(R.id.item_live_tournament_ico))
                            .setImageResource(Menu.getIcon(matches.get(0).sport));
                LinearLayout wrap = (LinearLayout) vTourn.findViewById(R.id.item_live_tournament_wrap);
                View bg = vTourn.findViewById(R.id.item_live_tournament_bg);
                // A tournament with matches gets a clickable, collapsible header, while one
                // without matches gets a plain light header background.
                boolean beak = matches.size() > 0;
                // Counts the rows added so far; only the first row (c == 0) sets the sport colour
                // strip and the beak and divider marks.
                int c = 0;
                if (beak)
                    vTourn.findViewById(R.id.item_live_tournament_header).setOnClickListener(tournClickListener);
                else
                    vTourn.findViewById(R.id.item_live_tournament_header).
                            setBackgroundColor(inflater.getContext().getResources().getColor(R.color.almost_white));
                for (MatchVO m : matches) {
                    try {
                        View vMatch = inflater.inflate(R.layout.item_live_match, null);
                        wrap.addView(vMatch);
                        vMatch.setTag(m.id);
                        vMatch.setOnClickListener(listener);
                        String names;
                        Presets.MatchKind mk = Presets.getMatchKind(m.sport);
                        // For MK_ASTAT, each of the three names goes on its own line with its
                        // first score, for example "A - 3\nB - 2\nC - 1"; other kinds show "A -
                        // B".
                        if (mk == Presets.MatchKind.MK_ASTAT) {
                            if (m.teamOne.length() == 0 && m.teamTwo.length() == 0 && m.teamThree.length() == 0) skip = true;
                            names = m.teamOne + " - " + m.scoreOne.get(0) + "\n" + m.teamTwo + " - " + m.scoreTwo.get(0) +
                                    "\n" + m.teamThree + " - " + m.scoreThree.get(0);
                        } else
                            names = m.teamOne + " - " + m.teamTwo;
                        ((TextView) vMatch.findViewById(R.id.item_live_match_title)).setText(names);
                        TextView scores = (TextView) vMatch.findViewById(R.id.item_live_match_score);
                        String status = "";
                        if (m.isBegin) {
                            // The status is later rendered with Html.fromHtml, so the appended
                            // entity marks matches that have live text.
                            status = m.status + (m.isTransText ? " &#8377;" : "");
                            // Score display: hidden for MK_ASTAT, the first entry as HTML for
                            // tennis, and otherwise Utils.fuseScores of both sides.
                            if (mk == Presets.MatchKind.MK_ASTAT)
                                scores.setVisibility(View.GONE);
                            else if (mk == Presets.MatchKind.MK_TENNIS && m.scoreOne != null && m.scoreOne.size() > 0)
                                scores.setText(Html.fromHtml(m.scoreOne.get(0)));
                            else
                                scores.setText(Html.fromHtml(Utils.fuseScores(m.scoreOne, m.scoreTwo)));
                        } else {
                            // For a match not yet started, the second comma-separated part of
                            // dateTime is shown only when there are exactly two parts; for
                            // example, "day,time" shows "time".
                            String[] dates = m.dateTime.split(",");
                            if (dates.length == 2) status = dates[1];
                            scores.setVisibility(View.GONE);
                        }
                        TextView stv = (TextView) vMatch.findViewById(R.id.item_live_match_status);
                        stv.setTypeface(Configuros.getTypeface(inflater.getContext()));
                        stv.setText(Html.fromHtml(status));
                        if (c == 0) {
                            vTourn.findViewById(R.id.item_live_tournament_color).setBackgroundColor(Menu.getColor(m.sport));
                            if (beak) {
                                vMatch.findViewById(R.id.item_live_match_div1).setVisibility(View.VISIBLE);
                                vMatch.findViewById(R.id.item_live_match_div2).setVisibility(View.GONE);
                                vMatch.findViewById(R.id.item_live_match_beak).setVisibility(View.VISIBLE);
                            } else
                                bg.setVisibility(View.GONE);
                        }
                        c++;
                    } catch (Exception e) {
                    }
                }
                // A cancel during this run drops the current tournament and ends the chain.
                if (!cancelled) {
                    if (!skip) container.addView(vTourn);
                    runNext(inflater, container, listener);
                }
            }
        }

        public void cancel() {
            // Takes effect only at the worker's next check; a run already past its checks still
            // finishes.
            cancelled = true;
        }
    }

    private void cancelInflating() {
        if (currentInflateWorker != null) currentInflateWorker.cancel();
        // Emptying the queue also stops a worker that was never cancelled, at its next run.
        tourns = new LinkedList<ScoreTourVO>();
    }

    /**
     * Chooses which tournaments to queue, sorts them with Utils.scoreTourComparator and starts
     * inflation. A null empty view takes the first three keys in map iteration order. Otherwise,
     * an empty PrefHelper filter queues every key, and a non-empty filter queues only tournaments
     * whose first match has that sport. If nothing is queued, the empty text shows "no matches".
     */
    public static void inflateLives(Map<ScoreTourVO, List<MatchVO>> inp, LayoutInflater inflater, ViewGroup container, TextView empty,
                                    View.OnClickListener listener) {
        if (inp != null) {
            inpMatches = inp;
            if (empty == null) {
                tourns = new LinkedList<ScoreTourVO>();
                List<ScoreTourVO> keys = new ArrayList<ScoreTourVO>(inpMatches.keySet());
                // The three keys are taken before sorting, so which three are shown depends on the
                // map's key order.
                for (int i = 0; i < keys.size() && i < 3; i++) {
                    tourns.add(keys.get(i));
                }
            } else if (PrefHelper.getFilter().length() == 0) tourns = new LinkedList<ScoreTourVO>(inpMatches.keySet());
            else {
                tourns = new LinkedList<ScoreTourVO>();
                for (ScoreTourVO s : inpMatches.keySet()) {
                    List<MatchVO> ms = inpMatches.get(s);
                    if (ms != null && ms.size() > 0)
                        if (ms.get(0).sport.equals(PrefHelper.getFilter())) tourns.add(s);
                }
            }
            if (!tourns.isEmpty()) {
                Collections.sort(tourns, Utils.scoreTourComparator);
                if (empty != null) empty.setVisibility(View.GONE);
                runNext(inflater, container, listener);
            } else if (empty != null) {
                empty.setText(empty.getContext().getString(R.string.no_matches));
                empty.setVisibility(View.VISIBLE);
            }
        }
    }

    public void goYesterday() {
        // Cancelling first stops rows from the previous period being added after the list reloads.
        cancelInflating();
        setCurrentAsYesterday();
        showData(true);
    }

    public void goNow() {
        cancelInflating();
        setCurrentAsNow();
        showData(true);
    }

    public void goToday() {
        cancelInflating();
        setCurrentAsToday();
        showData(true);
    }

    private void setCurrentAsYesterday() {
        currentPeriod = YESTERDAY;
    }

    private void setCurrentAsNow() {
        currentPeriod = NOW;
    }

    private void setCurrentAsToday() {
        currentPeriod = TODAY;
    }

    /**
     * The dialog's click handler forces a reload of the current period.
     */
    public void showWarning() {
        NoInetDialogFragment.create(getFragmentManager(), BarMode.SCORE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showData(true);
            }
        });
    }
}
