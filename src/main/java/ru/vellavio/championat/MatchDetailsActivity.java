/*
 * Shows one match's details: a header with teams or players, logos, scores and status, and a
 * tabbed panel of fragments below it. The match is loaded by a MatchLoadTask started in showData,
 * and the result comes back through inflateData. inflateData hides tabs that have no content and
 * picks the tab to open, then fills the header in inflateCommon using one of three layouts chosen
 * by Presets.MatchKind. A live match with a translation schedules a reload one minute later;
 * pull-to-refresh also reloads. Both kinds of reload record the open tab in prevMode first so that
 * inflateData can reopen it.
 */
package ru.vellavio.championat;

import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.flurry.android.FlurryAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

import ru.vellavio.championat.api.branding.BrandManager;
import ru.vellavio.championat.api.task.MatchLoadTask;
import ru.vellavio.championat.control.BarMode;
import ru.vellavio.championat.control.MatchTabHelper;
import ru.vellavio.championat.control.TabMode;
import ru.vellavio.championat.control.TabSwitchHelper;
import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.Menu;
import ru.vellavio.championat.data.Presets;
import ru.vellavio.championat.data.counter.Fl;
import ru.vellavio.championat.data.vo.FullMatchVO;
import ru.vellavio.championat.data.vo.PlayerVO;
import ru.vellavio.championat.fragments.MatchLineUpFragment;
import ru.vellavio.championat.fragments.MatchPartFragment;
import ru.vellavio.championat.fragments.MatchTransFragment;
import ru.vellavio.championat.fragments.dialog.NoInetDialogFragment;
import ru.vellavio.championat.utils.Utils;
import ru.vellavio.championat.view.MatchDetailsContentView;

public class MatchDetailsActivity extends FragmentActivity implements TabSwitchHelper.DataDeliverer {

    /**
     * Delay between automatic reloads of a live match: 1 * 60 * 1000 = 60000 ms, one minute.
     */
    private static final int AUTO_UPDATE_DELAY = 1 * 60 * 1000;

    private ImageView sportIco;
    private TextView status;
    private TextView tournament;
    private TextView empty;

    private LinearLayout wrap;

    private TextView playerLeft1;
    private TextView playerRight1;
    private TextView placeLeft1;
    private TextView placeRight1;

    private TextView playerLeft2;
    private TextView playerRight2;
    private TextView placeLeft2;
    private TextView placeRight2;

    private LinearLayout row1;
    private LinearLayout row2;
    private LinearLayout scores;

    private LinearLayout scoreWrapLeft;
    private LinearLayout scoreWrapRight;
    private ImageView logoLeft;
    private ImageView logoRight;

    private LinearLayout scoresTennis;

    private LinearLayout astat;

    private View divider;
    private View fragmentsBg;
    private View fragmentsWrap;

    private TextView scoreColon;

    private Handler handler;
    private boolean isRunning;
    private long nextUpdateTime;

    private MatchLoadTask task;
    private MatchDetailsContentView scrollView;
    private FullMatchVO match;

    private TabSwitchHelper tabSwitchHelper;
    private MatchTabHelper matchTabHelper;

    /**
     * Tab that was open when a reload started. inflateData reads it only for updates, to reopen
     * the same tab; null means no tab was recorded.
     */
    private TabMode prevMode;

    /**
     * Posted by inflateData after each live load. Every post also pushes nextUpdateTime forward.
     * An older post that fires before the newest deadline finds the time not yet reached and does
     * nothing, so only the latest schedule triggers a reload. The +1 ms tolerates a callback that
     * arrives one millisecond early. Once isRunning is false after onDestroy, pending posts are
     * ignored.
     */
    private Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRunning) {
                if (System.currentTimeMillis() + 1 >= nextUpdateTime) {
                    prevMode = tabSwitchHelper.getCurrent();
                    showData(true);
                }
            }
        }
    };

    /**
     * Pull-to-refresh reloads as an update, so the currently open tab is kept instead of being
     * re-chosen.
     */
    private PullToRefreshBase.OnRefreshListener<ScrollView> refreshListener = new PullToRefreshBase.OnRefreshListener<ScrollView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
            prevMode = tabSwitchHelper.getCurrent();
            showData(true);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        Utils.setPortraitOrientation(this);

        // Hardware acceleration flags exist only from Honeycomb on, so older devices skip this
        // call.
        if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        setContentView(R.layout.activity_match);
        handler = new Handler();

        findViewById(R.id.action_bar_article_favor).setVisibility(View.GONE);
        findViewById(R.id.action_bar_article_font).setVisibility(View.GONE);
        findViewById(R.id.action_bar_article_share).setVisibility(View.GONE);

        findViewById(R.id.item_live_tournament_header).setBackgroundColor(getResources().getColor(R.color.almost_white));

        // The pull-to-refresh container around the content. Its refresh listener and scroll
        // listener drive reloads and the go-to-top button.
        scrollView = (MatchDetailsContentView) findViewById(R.id.activity_match_scroll);
        scrollView.setOnRefreshListener(refreshListener);

        View goToTopView = findViewById(R.id.action_bar_article_to_top);
        goToTopView.setVisibility(View.GONE);
        scrollView.setOnScrollListener(new GoToTopListener(goToTopView));

        sportIco = (ImageView) findViewById(R.id.item_live_tournament_ico);
        empty = (TextView) findViewById(R.id.activity_match_empty);
        wrap = (LinearLayout) findViewById(R.id.activity_match_wrap);
        tournament = (TextView) findViewById(R.id.item_live_tournament_title);

        ViewGroup brandBlock = (ViewGroup) findViewById(R.id.brand_block);
        BrandManager.inflateBrandBanner(getLayoutInflater(), brandBlock, R.layout.banner_special, "http://ads.adfox.ru/171817/getCode?p1=bokuo&p2=ezlz&pfc=a&pfb=a&plp=a&pli=a&pop=a&puid1=&puid2=&puid3=&puid4=&puid5=&puid6=&puid7=&puid8=&puid9=&puid10=&puid11=&puid12=&puid13=&puid14=&puid15=&puid16=&puid17=&puid18=&puid19=&puid20=&puid21=&puid22=&puid23=&puid24=&puid25=&puid26=&puid27=&puid28=&puid29=&puid30=&puid31=&puid32=&puid33=&puid34=&puid35=");

        // The match header layout is inflated and added into the tournament header block. Every
        // header view below is looked up on this inflated view, not on the activity.
        View header = getLayoutInflater().inflate(R.layout.match_info, null);
        // This local variable shadows the field wrap. The field keeps the activity_match_wrap view
        // assigned above.
        LinearLayout wrap = (LinearLayout) findViewById(R.id.item_live_tournament_wrap);
        wrap.addView(header);
        findViewById(R.id.item_live_tournament_shadow).setVisibility(View.GONE);

        divider = header.findViewById(R.id.match_info_divider);
        fragmentsBg = findViewById(R.id.activity_match_fragments_bg);
        fragmentsWrap = findViewById(R.id.activity_match_fragments_wrap);

        row1 = (LinearLayout) header.findViewById(R.id.match_players_1);
        row2 = (LinearLayout) header.findViewById(R.id.match_players_2);
        scores = (LinearLayout) header.findViewById(R.id.match_scores);

        playerLeft1 = (TextView) header.findViewById(R.id.match_player_l1);
        playerRight1 = (TextView) header.findViewById(R.id.match_player_r1);
        placeLeft1 = (TextView) header.findViewById(R.id.match_place_l1);
        placeRight1 = (TextView) header.findViewById(R.id.match_place_r1);
        playerLeft2 = (TextView) header.findViewById(R.id.match_player_l2);
        playerRight2 = (TextView) header.findViewById(R.id.match_player_r2);
        placeLeft2 = (TextView) header.findViewById(R.id.match_place_l2);
        placeRight2 = (TextView) header.findViewById(R.id.match_place_r2);

        logoLeft = (ImageView) header.findViewById(R.id.match_logo_l);
        logoRight = (ImageView) header.findViewById(R.id.match_logo_r);
        scoreWrapLeft = (LinearLayout) header.findViewById(R.id.match_score_l);
        scoreWrapRight = (LinearLayout) header.findViewById(R.id.match_score_r);

        scoresTennis = (LinearLayout) header.findViewById(R.id.match_scores_tennis);
        scoreColon = (TextView) header.findViewById(R.id.match_score_colon);

        astat = (LinearLayout) header.findViewById(R.id.match_astat);

        status = (TextView) header.findViewById(R.id.match_status);

        // Both helpers must exist before goAbout and showData run, because every go* method and
        // inflateData call into them.
        matchTabHelper = new MatchTabHelper(findViewById(R.id.activity_match_tab_div), (ToggleButton) findViewById(R.id.activity_match_astat), (ToggleButton) findViewById(R.id.activity_match_about), (ToggleButton) findViewById(R.id.activity_match_lineup), (ToggleButton) findViewById(R.id.activity_match_trans));
        tabSwitchHelper = new TabSwitchHelper(this, getSupportFragmentManager(), (MatchPartFragment) getSupportFragmentManager().findFragmentById(R.id.activity_match_frag_astat), (MatchPartFragment) getSupportFragmentManager().findFragmentById(R.id.activity_match_frag_about), (MatchLineUpFragment) getSupportFragmentManager().findFragmentById(R.id.activity_match_frag_lineup), (MatchTransFragment) getSupportFragmentManager().findFragmentById(R.id.activity_match_frag_trans));

        // Opens the About tab without animation, so the panel is in a defined state before any
        // data arrives.
        goAbout();

        showData(false);
        Fl.logTimed("match");

        // isRunning becomes true only after the first load has been started. inflateData drops any
        // result delivered while it is false.
        isRunning = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing isRunning makes reloadRunnable and late inflateData calls return without
        // touching views; the load in progress is also cancelled.
        isRunning = false;
        cancelTask();
        Fl.endTimed("match");
        FlurryAgent.onEndSession(this);
    }

    /**
     * Supplies the fragments, through TabSwitchHelper, with the last match accepted by
     * inflateData. Returns null until a match with a sport has been received.
     */
    @Override
    public FullMatchVO getData() {
        return match;
    }

    /**
     * Starts a load of the match whose id is the intent's "id" extra. Any earlier task is
     * cancelled first, so at most one load is active. isUpdate is passed through the task and
     * decides in inflateData whether the previous tab is restored.
     */
    private void showData(boolean isUpdate) {

        cancelTask();

        task = new MatchLoadTask(this, isUpdate);
        task.execute(getIntent().getStringExtra("id"));
    }

    public void goBack(View v) {
        finish();
    }

    public void goToTop(View v) {
        scrollView.getRefreshableView().smoothScrollTo(0, 0);
    }

    /**
     * Shares the match link, with a subject built from team names that depends on the kind. For
     * MK_STAT the subject uses the first team of each side, e.g. "A - B". For MK_ASTAT it joins up
     * to the first three left names with no separator. Otherwise the names of each side are joined
     * with " / " and the sides with " - ", e.g. left [A, B] and right [C, D] give "A / B - C / D".
     * Does nothing before a match has loaded. An exception while building the intent is caught and
     * no chooser is shown.
     */
    public void goShare(View v) {
        FullMatchVO match = this.match;
        try {
            if (match != null) {
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                String name = "";
                Presets.MatchKind mk = Presets.getMatchKind(this.match.sport);

                if (mk == Presets.MatchKind.MK_STAT) {
                    name = this.match.teamsLeft.get(0) + " - " + this.match.teamsRight.get(0);
                } else if (mk == Presets.MatchKind.MK_ASTAT) {
                    for (int i = 0; i < this.match.teamsLeft.size() && i < 3; i++) {
                        name += this.match.teamsLeft.get(i);
                    }
                } else {
                    for (int i = 0; i < this.match.teamsLeft.size(); i++) {
                        if (i > 0) {
                            name += " / ";
                        }
                        name += this.match.teamsLeft.get(i);
                    }

                    name += " - ";

                    for (int i = 0; i < this.match.teamsRight.size(); i++) {
                        if (i > 0) {
                            name += " / ";
                        }
                        name += this.match.teamsRight.get(i);
                    }
                }

                share.putExtra(Intent.EXTRA_SUBJECT, name);
                share.putExtra(Intent.EXTRA_TEXT, this.match.link);
                startActivity(Intent.createChooser(share, getResources().getString(R.string.share)));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides the whole fragment panel with its divider. Unlike the other go* methods it does not
     * update matchTabHelper's buttons.
     */
    public void goNothing() {
        tabSwitchHelper.setMode(TabMode.NOTHING);
        divider.setVisibility(View.GONE);
        fragmentsBg.setVisibility(View.GONE);
        fragmentsWrap.setVisibility(View.GONE);
    }

    /**
     * The View overloads are click handlers and animate the switch; the no-argument overloads
     * switch without animation and are used by inflateData and onCreate.
     */
    public void goAstat(View v) {
        goAstat(true);
    }

    public void goAstat() {
        goAstat(false);
    }

    public void goAstat(boolean smooth) {
        tabSwitchHelper.setMode(TabMode.ASTAT, smooth);
        matchTabHelper.goAstat();
        divider.setVisibility(View.VISIBLE);
        fragmentsBg.setVisibility(View.VISIBLE);
        fragmentsWrap.setVisibility(View.VISIBLE);
    }

    public void goAbout(View v) {
        goAbout(true);
    }

    public void goAbout() {
        goAbout(false);
    }

    public void goAbout(boolean smooth) {
        tabSwitchHelper.setMode(TabMode.ABOUT, smooth);
        matchTabHelper.goAbout();
        divider.setVisibility(View.VISIBLE);
        fragmentsBg.setVisibility(View.VISIBLE);
        fragmentsWrap.setVisibility(View.VISIBLE);
    }

    public void goLineUp(View v) {
        goLineUp(true);
    }

    public void goLineUp() {
        goLineUp(false);
    }

    public void goLineUp(boolean smooth) {
        tabSwitchHelper.setMode(TabMode.LINEUP, smooth);
        matchTabHelper.goLineUp();
        divider.setVisibility(View.VISIBLE);
        fragmentsBg.setVisibility(View.VISIBLE);
        fragmentsWrap.setVisibility(View.VISIBLE);
    }

    public void goTrans(View v) {
        goTrans(true);
    }

    public void goTrans() {
        goTrans(false);
    }

    public void goTrans(boolean smooth) {
        tabSwitchHelper.setMode(TabMode.TRANS, smooth);
        matchTabHelper.goTrans();
        divider.setVisibility(View.VISIBLE);
        fragmentsBg.setVisibility(View.VISIBLE);
        fragmentsWrap.setVisibility(View.VISIBLE);
    }

    public void goLeftTeam(View v) {
        tabSwitchHelper.goLeftTeam();
    }

    public void goRightTeam(View v) {
        tabSwitchHelper.goRightTeam();
    }

    public void goTransText(View v) {
        tabSwitchHelper.goTextTrans();
    }

    public void goTransVideo(View v) {
        tabSwitchHelper.goVideoTrans();
    }

    /**
     * A task that is already cancelled is left alone; cancel(true) also asks a running load to be
     * interrupted.
     */
    public void cancelTask() {
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
        }
    }

    /**
     * Applies a loaded match, or does nothing while the activity is not running. The refresh
     * indicator is always stopped. A null match, or one without a sport, keeps the empty text and
     * leaves the previously shown match in place.
     */
    public void inflateData(FullMatchVO match, boolean isUpdate) {
        if (!isRunning) {
            return;
        }

        scrollView.onRefreshComplete();

        empty.setText(R.string.no_match_data);

        if (match != null && match.sport != null) {

            this.match = match;

            // A finished match cannot be pulled to refresh. Once the mode is set to DISABLED,
            // nothing in this class enables it again.
            if (match.isFin) {
                scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
            }

            Presets.MatchKind mk = Presets.getMatchKind(match.sport);

            empty.setVisibility(View.GONE);
            wrap.setVisibility(View.VISIBLE);

            // Tabs are only hidden here, apart from the translation tab, which is shown again when
            // a later load has entries. The About tab is hidden for MK_ASTAT, or when goals,
            // cards, passes, statistics and the about text are all empty.
            if (mk == Presets.MatchKind.MK_ASTAT || (match.goals.size() == 0 && match.cards.size() == 0 && match.pass.size() == 0 && match.statistic.size() == 0 && match.about.length() == 0)) {
                matchTabHelper.hideAbout();
            }

            if (mk == Presets.MatchKind.MK_TENNIS || mk == Presets.MatchKind.MK_ASTAT) {
                matchTabHelper.hideLineUp();
            }

            if (match.translation.size() == 0) {
                matchTabHelper.hideTrans();
            } else {
                matchTabHelper.showTrans();
            }

            if (mk != Presets.MatchKind.MK_ASTAT) {
                matchTabHelper.hideAstat();
            }

            // x == 0 means no tab is shown, y is the index of the tab to show
            Point p;
            // On an update the previous tab is restored. For example, prevMode LINEUP gives p =
            // (1, 2) and goLineUp; prevMode null or NOTHING gives x = 0 and goNothing. On a first
            // load matchTabHelper.countVisible picks the tab from the ones left visible.
            if (isUpdate) {
                p = new Point(1, 1);

                if (prevMode == null) {
                    p.x = 0;
                } else {
                    switch (prevMode) {
                        case ASTAT:
                            p.y = 0;
                            break;
                        case ABOUT:
                            p.y = 1;
                            break;
                        case LINEUP:
                            p.y = 2;
                            break;
                        case TRANS:
                            p.y = 3;
                            break;
                        case NOTHING:
                            p.x = 0;
                            break;
                    }
                }

            } else {
                p = matchTabHelper.countVisible();
            }

            try {
                if (p.x == 0) {
                    goNothing();
                } else {
                    switch (p.y) {
                        case 0:
                            goAstat();
                            break;
                        case 1:
                            goAbout();
                            break;
                        case 2:
                            goLineUp();
                            break;
                        // A y outside 0..3 matches no case, so the tab is left as it was.
                        case 3:
                            goTrans();
                    }
                }

                // Runs inside the same try as the tab switch, so an exception in either one skips
                // the rest of the header filling, but the reload below is still scheduled.
                inflateCommon(mk);
            } catch (Exception e) {
            }

            // Only live matches that have translation entries are reloaded automatically; each
            // successful live load schedules the next one.
            if (match.translation.size() > 0 && match.isLive) {
                nextUpdateTime = System.currentTimeMillis() + AUTO_UPDATE_DELAY;
                handler.postDelayed(reloadRunnable, AUTO_UPDATE_DELAY);
            }

        }

    }

    /**
     * Fills the header from this.match in one of three layouts. MK_TENNIS shows up to two player
     * rows with set scores. MK_ASTAT hides the rows and lists players. Every other kind shows one
     * row with digit-image scores and an optional extra text. Views are hidden or cleared before
     * being refilled, because the same header is reused on every reload.
     */
    private void inflateCommon(Presets.MatchKind mk) {

        tournament.setText(match.tournament);
        sportIco.setImageResource(Menu.getIcon(match.sport));

        if (mk == Presets.MatchKind.MK_TENNIS) {
            // In tennis, logos are shown only when a side has exactly one; a doubles pair with two
            // logos gets none.
            if (match.logosLeft != null && match.logosLeft.size() == 1) {
                UrlImageViewHelper.setUrlDrawable(logoLeft, match.logosLeft.get(0));
            }

            if (match.logosRight != null && match.logosRight.size() == 1) {
                UrlImageViewHelper.setUrlDrawable(logoRight, match.logosRight.get(0));
            }

            if (match.teamsLeft.size() > 0) {
                playerLeft1.setText(match.teamsLeft.get(0));
            }

            if (match.teamsRight.size() > 0) {
                playerRight1.setText(match.teamsRight.get(0));
            }

            if (match.placesLeft.size() > 0) {
                placeLeft1.setText(match.placesLeft.get(0));
            }

            if (match.placesRight.size() > 0) {
                placeRight1.setText(match.placesRight.get(0));
            }

            // Doubles: a second left player switches on row2 and hides the regular score block.
            // The right list is read at index 1 without a size check, so it must have as many
            // entries as the left list.
            if (match.teamsLeft.size() > 1) {
                row2.setVisibility(View.VISIBLE);
                scores.setVisibility(View.GONE);

                playerLeft2.setText(match.teamsLeft.get(1));
                playerRight2.setText(match.teamsRight.get(1));

                if (match.placesLeft.size() > 1) placeLeft2.setText(match.placesLeft.get(1));
                if (match.placesRight.size() > 1) placeRight2.setText(match.placesRight.get(1));
            } else {
                row2.setVisibility(View.GONE);
            }

            scoreColon.setVisibility(View.INVISIBLE);

            scoreWrapLeft.setVisibility(View.GONE);
            scoreWrapRight.setVisibility(View.GONE);

            scoresTennis.setVisibility(View.VISIBLE);
            if (scoresTennis.getChildCount() > 0) {
                scoresTennis.removeAllViews();
            }

            // Set scores go into scoresTennis, which was cleared just above, so reloads do not
            // duplicate columns.
            inflateTennisScores(scoresTennis, match.scoresLeft, match.scoresRight);
        } else if (mk == Presets.MatchKind.MK_ASTAT) {
            row1.setVisibility(View.GONE);
            row2.setVisibility(View.GONE);
            scores.setVisibility(View.GONE);

            scoresTennis.setVisibility(View.GONE);

            astat.setVisibility(View.VISIBLE);
            if (astat.getChildCount() > 0) {
                astat.removeAllViews();
            }

            // Lists at most three of the forwLeft players, each on its own row. A player whose
            // pos1 equals that of the last listed player is skipped, and prev changes only when a
            // row is added. For example, pos1 values 1, 1, 2, 3 produce rows for the first, third
            // and fourth players.
            int c = 0;
            PlayerVO prev = null;
            for (int i = 0; i < match.forwLeft.size(); i++) {
                PlayerVO pl = match.forwLeft.get(i);
                if (i == 0 || prev.pos1 != pl.pos1) {
                    View rw = View.inflate(this, R.layout.item_match_astat, null);
                    astat.addView(rw);
                    ((TextView) rw.findViewById(R.id.item_match_astat_name)).setText(pl.name);

                    // Shows the player's num, or the minute when num is empty.
                    if (pl.num.length() == 0) {
                        ((TextView) rw.findViewById(R.id.item_match_astat_res)).setText(pl.minute);
                    } else {
                        ((TextView) rw.findViewById(R.id.item_match_astat_res)).setText(pl.num);
                    }

                    ((TextView) rw.findViewById(R.id.item_match_astat_sub)).setText(pl.amplua);
                    Utils.findFlagByCode((ImageView) rw.findViewById(R.id.item_match_astat_flag), pl.country, true);
                    prev = pl;
                    c++;
                    if (c >= 3) {
                        break;
                    }
                }
            }

        } else {
            row2.setVisibility(View.GONE);

            scoresTennis.setVisibility(View.GONE);

            if (match.logosLeft != null && match.logosLeft.size() > 0) {
                UrlImageViewHelper.setUrlDrawable(logoLeft, match.logosLeft.get(0));
            }

            if (match.logosRight != null && match.logosRight.size() > 0) {
                UrlImageViewHelper.setUrlDrawable(logoRight, match.logosRight.get(0));
            }

            if (match.teamsLeft != null && match.teamsLeft.size() > 0) {
                playerLeft1.setText(match.teamsLeft.get(0));
            }

            if (match.teamsRight != null && match.teamsRight.size() > 0) {
                playerRight1.setText(match.teamsRight.get(0));
            }

            if (match.placesLeft != null && match.placesLeft.size() > 0) {
                placeLeft1.setText(match.placesLeft.get(0));
            }

            if (match.placesRight != null && match.placesRight.size() > 0) {
                placeRight1.setText(match.placesRight.get(0));
            }

            // Scores are redrawn only when both sides have at least one entry. Otherwise the
            // digits from the previous load stay in place.
            if (match.scoresLeft != null && match.scoresLeft.size() > 0 && match.scoresRight != null && match.scoresRight.size() > 0) {
                if (scoreWrapLeft.getChildCount() > 0) {
                    scoreWrapLeft.removeAllViews();
                }
                if (scoreWrapRight.getChildCount() > 0) {
                    scoreWrapRight.removeAllViews();
                }
                inflateScoreSide(scoreWrapLeft, match.scoresLeft.get(0), false);
                inflateScoreSide(scoreWrapRight, match.scoresRight.get(0), false);
            }

            // The extra text reuses the tennis score row as a single styled line under the score.
            if (match.extra != null && match.extra.length() > 0) {
                scoresTennis.setVisibility(View.VISIBLE);
                if (scoresTennis.getChildCount() > 0) {
                    scoresTennis.removeAllViews();
                }

                TextView scoreDiv = new TextView(this);
                scoreDiv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                scoreDiv.setText(match.extra);
                scoreDiv.setTextAppearance(this, R.style.match_small_about);
                scoresTennis.addView(scoreDiv);
            }
        }

        status.setText(match.status);
    }

    /**
     * Builds one column per set from the paired score lists, and assumes the right list is at
     * least as long as the left. A single left entry with a right list of another length is shown
     * as one plain text instead. Each column holds "left:right" in digit images, which are drawn
     * small once there are more than four entries. For example, left [6, 7, _5] and right [4, 6,
     * _7] give a 6:4 column and a 7:6 column. Index 2 is consumed as the tie-break of the second
     * set and shown under it as "5:7".
     */
    private void inflateTennisScores(LinearLayout scs, List<String> scoresLeft, List<String> scoresRight) {

        if (scoresLeft.size() == 1 && scoresLeft.size() != scoresRight.size()) {
            TextView specialScore = new TextView(scs.getContext());
            specialScore.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            specialScore.setTextAppearance(scs.getContext(), R.style.match_score_tennis);
            specialScore.setText(scoresLeft.get(0));
            scs.addView(specialScore);
        } else {
            for (int i = 0; i < scoresLeft.size(); i++) {

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = lp.rightMargin = (int) (5 * Configuros.getDpi(scs.getContext()));

                LinearLayout column = new LinearLayout(scs.getContext());
                column.setLayoutParams(lp);
                column.setOrientation(LinearLayout.VERTICAL);
                column.setGravity(Gravity.CENTER_HORIZONTAL);

                LinearLayout score = new LinearLayout(scs.getContext());
                score.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                score.setOrientation(LinearLayout.HORIZONTAL);

                column.addView(score);
                scs.addView(column);

                String scoreLeft = scoresLeft.get(i);
                String scoreRight = scoresRight.get(i);

                // A pair where either entry starts with "_" is a tie-break and gets no digits of
                // its own; normally it is consumed by the look-ahead of the set before it.
                if (!scoreLeft.startsWith("_") && !scoreRight.startsWith("_")) {

                    inflateScoreSide(score, scoreLeft, scoresLeft.size() > 4);

                    TextView scoreDiv = new TextView(scs.getContext());
                    scoreDiv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    scoreDiv.setText(":");
                    scoreDiv.setTextAppearance(scs.getContext(), R.style.match_score_tennis);
                    score.addView(scoreDiv);

                    inflateScoreSide(score, scoreRight, scoresRight.size() > 4);

                }

                if (i + 1 < scoresLeft.size()) {
                    String scoreLeft1 = scoresLeft.get(i + 1);
                    String scoreRight1 = scoresRight.get(i + 1);

                    // a following entry starting with "_" is the tie-break of this set
                    if (scoreLeft1.startsWith("_") || scoreRight1.startsWith("_")) {
                        // Skips the tie-break entry so it is not treated as a set of its own on
                        // the next pass.
                        i++;
                        TextView tieBreak = new TextView(scs.getContext());
                        tieBreak.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        tieBreak.setTextAppearance(scs.getContext(), R.style.match_status);

                        String s = "";
                        // The tie-break text joins the two entries, without their underscores,
                        // with ":" when both are non-empty. If one entry is empty, only the other
                        // appears.
                        if (scoreLeft1.length() > 0) {
                            s += scoreLeft1.replace("_", "");
                        }
                        if (scoreLeft1.length() > 0 && scoreRight1.length() > 0) {
                            s += ":";
                        }
                        if (scoreRight1.length() > 0) {
                            s += scoreRight1.replace("_", "");
                        }
                        tieBreak.setText(s);
                        column.addView(tieBreak);
                    }
                }
            }
        }

    }

    /**
     * Adds one image per character of score. The image is the placeholder ic_num while the match
     * has not begun, and otherwise the drawable named "ic_num_" plus the character; "10" gives
     * ic_num_1 and ic_num_0. Characters without such a drawable get a resource id of zero or less
     * and are skipped. Reads this.match, so a match must already be set. Small images have a fixed
     * size: with dpi 2 the width is 18 * 2 = 36 px and the height is 36 / 0.4587156, about 78 px.
     */
    private void inflateScoreSide(ViewGroup cont, String score, boolean small) {
        float dpi = small ? Configuros.getDpi(cont.getContext()) : 0;
        int wid = small ? 18 : 0;
        for (int i = 0; i < score.length(); i++) {
            int resId;
            if (!match.isBegin) {
                resId = R.drawable.ic_num;
            } else {
                resId = Utils.getResId(this, "ic_num_" + score.charAt(i));
            }

            if (resId > 0) {
                ImageView iv = new ImageView(cont.getContext());
                if (small) {
                    iv.setLayoutParams(new LinearLayout.LayoutParams((int) (wid * dpi), (int) (wid * dpi / 0.4587156)));
                } else {
                    iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                iv.setImageResource(resId);
                cont.addView(iv);
            }
        }
    }

    /**
     * Retrying reloads as a first load, so the open tab is chosen again by countVisible instead of
     * being restored.
     */
    public void showWarning() {
        View.OnClickListener retry = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showData(false);
            }
        };
        NoInetDialogFragment.create(getSupportFragmentManager(), BarMode.ACT_MATCH_DETAILS, retry);
    }

    /**
     * Shows the go-to-top view only while the content is scrolled below the top. wasEnabled starts
     * from the view's initial visibility, so setVisibility is called only when y crosses zero.
     */
    private static class GoToTopListener implements MatchDetailsContentView.OnScrollListener {

        private View view;
        private boolean wasEnabled;

        private GoToTopListener(View view) {
            this.view = view;
            this.wasEnabled = view != null && view.getVisibility() == View.VISIBLE;
        }

        @Override
        public void onScrollX(int x) {
            // no reaction here
        }

        @Override
        public void onScrollY(int y) {
            if (view != null) {
                boolean enabled = y > 0;
                if (enabled != wasEnabled) {
                    wasEnabled = enabled;
                    view.setVisibility(enabled ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
