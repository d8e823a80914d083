/*
 * Shows the protocol screen for team matches (football, hockey, basketball, volleyball) by
 * overriding the hooks of BaseMatchProtocolFragment. setMatch stores the ProtocolTeamMatch and the
 * toolbar title, and the other hooks then draw the score, both team columns, the sticky header and
 * the tab bar from it. getStickyHeader must run before resolveScore, because resolveScore writes
 * into the stickyHeaderScore view that getStickyHeader creates. resolveTabs empties every tab
 * container and adds the tabs that suit the sport. The tab listener fills a container only when
 * its tab is picked and the container is still empty. selectedTab outlives a rebuild, so the same
 * tab is picked again after new data arrives.
 */
package ru.vellavio.championat.presentation.views.match;

import android.support.design.widget.TabLayout;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.base.Strings;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.protocols.MatchEvent;
import ru.vellavio.championat.domain.model.match.protocols.MatchStat;
import ru.vellavio.championat.domain.model.match.protocols.PlayerBasketballStat;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolBasketballMatch;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolFootballMatch;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolHockeyMatch;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolMatch;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolTeamMatch;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolVolleyballMatch;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tags.Team;

public class TeamMatchFragment extends BaseMatchProtocolFragment {

    /**
     * The listener matches tabs by their visible text, so each label also serves as the tab's key;
     * a label must stay identical in resolveTabs and in the switch.
     */
    private static final String TAB_TEAM = "СОСТАВЫ";

    /**
     * Header text placed above the statistics rows of the about tab.
     */
    public static final String STATISTIC = "Статистика";

    private static final String TAB_ABOUT = "О МАТЧЕ";

    private static final String TAB_TRANSLATION = "ТРАНСЛЯЦИЯ";

    private ProtocolTeamMatch teamMatch;

    private MatchTeamsProtocolLayout matchTeamsProtocolLayout;

    private TextView stickyHeaderScore;

    /**
     * Label of the last tab picked; null until resolveTabs chooses a default for the sport, then
     * kept so a rebuild re-selects that tab.
     */
    private String selectedTab = null;

    /**
     * Stays empty until setMatch stores "Team1 - Team2"; while it is empty, getTitle falls back to
     * the base title.
     */
    private String toolbarTitle = "";

    /**
     * Rebuilds the score block from scratch. The score shows only when both sides are non-empty:
     * scores "2" and "1" give "2:1" in the live or default colour, while "2" with an empty second
     * score hides everything and starts the base timer.
     */
    @Override
    protected void resolveScore(LinearLayout scoreWrap) {
        scoreWrap.removeAllViews();

        View scoreView = getInflater().inflate(R.layout.protocol_team_score, null);
        TextView score = (TextView) scoreView.findViewById(R.id.score);
        TextView conditions = (TextView) scoreView.findViewById(R.id.score_extra);

        if (!Strings.isNullOrEmpty(teamMatch.getScore1()) && !Strings.isNullOrEmpty(teamMatch.getScore2())) {
            stickyHeaderScore.setVisibility(View.VISIBLE);
            // One Spanned is used by both the sticky header and the main score, and Html.fromHtml
            // lets a score that holds markup render.
            Spanned matchScore = Html.fromHtml(teamMatch.getScore1() + ":" + teamMatch.getScore2());
            stickyHeaderScore.setText(matchScore);

            score.setVisibility(View.VISIBLE);
            score.setText(matchScore);
            conditions.setVisibility(View.VISIBLE);
            conditions.setText(teamMatch.getConditions());
            // Once a real score exists, scoreBeginWrap gives way to the score view.
            scoreBeginWrap.setVisibility(View.GONE);
            if (teamMatch.isLive()) {
                score.setTextColor(getLiveScoreColor());
                stickyHeaderScore.setTextColor(getLiveScoreColor());
            } else {
                score.setTextColor(getDefaultColor());
                stickyHeaderScore.setTextColor(getDefaultColor());
            }
        } else {
            stickyHeaderScore.setVisibility(View.GONE);
            score.setVisibility(View.GONE);
            conditions.setVisibility(View.GONE);
            startTimer();
        }

        scoreWrap.addView(scoreView);
    }

    @Override
    public String getTitle() {
        // Uses the "Team1 - Team2" title built in setMatch whenever it is set.
        return Strings.isNullOrEmpty(this.toolbarTitle) ? super.getTitle() : toolbarTitle;
    }

    @Override
    protected void resolveSecondTeamWrap(LinearLayout secondTeamWrap) {
        secondTeamWrap.removeAllViews();
        secondTeamWrap.addView(getTeamView(teamMatch.getTeam2()));
    }

    @Override
    protected void resolveFirstTeamWrap(LinearLayout firstTeamWrap) {
        firstTeamWrap.removeAllViews();
        firstTeamWrap.addView(getTeamView(teamMatch.getTeam1()));
    }

    @Override
    protected View getStickyHeader() {
        // Inflated without a parent. stickyHeaderScore is captured here so resolveScore can later
        // set its text, colour and visibility; the country fills each team's place field.
        final View stickyHeader = getInflater().inflate(R.layout.protocol_team_match_sticky_header, null);

        TextView firstTeamName = (TextView) stickyHeader.findViewById(R.id.sticky_header_first_team_name);
        TextView firstTeamPlace = (TextView) stickyHeader.findViewById(R.id.sticky_header_first_team_place_from);

        TextView secondTeamName = (TextView) stickyHeader.findViewById(R.id.sticky_header_second_team_name);
        TextView secondTeamPlace = (TextView) stickyHeader.findViewById(R.id.sticky_header_second_team_place_from);

        TextView matchStatus = (TextView) stickyHeader.findViewById(R.id.sticky_header_match_status);
        stickyHeaderScore = (TextView) stickyHeader.findViewById(R.id.sticky_header_score);

        firstTeamName.setText(teamMatch.getTeam1().getName());
        firstTeamPlace.setText(teamMatch.getTeam1().getCountry());
        secondTeamName.setText(teamMatch.getTeam2().getName());
        secondTeamPlace.setText(teamMatch.getTeam2().getCountry());
        matchStatus.setText(teamMatch.getStatus());

        return stickyHeader;
    }

    @Override
    protected void setMatch(Match match) {
        // A match that is not a ProtocolTeamMatch is ignored and teamMatch keeps its earlier
        // value. The title is set before resolveActionBar so the bar reads the new getTitle.
        stopProgress();
        if (match instanceof ProtocolTeamMatch) {
            teamMatch = (ProtocolTeamMatch) match;
            toolbarTitle = teamMatch.getTeam1().getName() + " - " + teamMatch.getTeam2().getName();
            resolveActionBar();
        }
    }

    @Override
    protected void resolveAboutTab(LinearLayout matchAbout) {
        // Only football and hockey supply a timeline and statistics. For other sports nothing is
        // added, so the empty-container check below shows matchNoInfo instead.
        matchAbout.removeAllViews();

        if (teamMatch instanceof ProtocolFootballMatch) {
            ProtocolFootballMatch match = (ProtocolFootballMatch) teamMatch;
            resolveMatchInfo(matchAbout, match.getTimeline(), match.getStatistic(), match.getTour().getSport());
        } else if (teamMatch instanceof ProtocolHockeyMatch) {
            ProtocolHockeyMatch match = (ProtocolHockeyMatch) teamMatch;
            resolveMatchInfo(matchAbout, match.getTimeline(), match.getStatistic(), match.getTour().getSport());
        }

        if (matchAbout.getChildCount() == 0) {
            matchNoInfo.setVisibility(View.VISIBLE);
        } else {
            matchAbout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Match getMatch() {
        return teamMatch;
    }

    @Override
    public ProtocolMatch getProtocolMatch() {
        return teamMatch;
    }

    @Override
    protected TabLayout.OnTabSelectedListener getTabSelectedListener() {
        // Every selection first hides all four containers, so only the chosen one ends up visible.
        // Nothing more happens while teamMatch is still null.
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                matchAbout.setVisibility(View.GONE);
                matchTranslation.setVisibility(View.GONE);
                matchTeamsProtocolLayout.setVisibility(View.GONE);
                matchNoInfo.setVisibility(View.GONE);

                if (teamMatch != null) {
                    // Remembered so resolveTabs can mark this tab as selected when it rebuilds the
                    // bar.
                    selectedTab = tab.getText().toString();

                    switch (selectedTab) {
                        case TAB_ABOUT:
                            // The about tab is filled once and later selections just show it
                            // again. A football or hockey match with no timeline and no statistics
                            // runs resolveAboutTab on every selection and shows matchNoInfo.
                            if (matchAbout.getChildCount() == 0) {
                                if (teamMatch instanceof ProtocolFootballMatch || teamMatch instanceof ProtocolHockeyMatch) {
                                    resolveAboutTab(matchAbout);
                                }
                            } else matchAbout.setVisibility(View.VISIBLE);
                            break;
                        case TAB_TEAM:
                            // The roster layout is filled once per rebuild. For a sport type not
                            // listed here, the break skips the visibility call and the layout
                            // stays hidden.
                            if (matchTeamsProtocolLayout.isEmpty()) {
                                if (teamMatch instanceof ProtocolFootballMatch) {
                                    matchTeamsProtocolLayout.setProtocol((ProtocolFootballMatch) teamMatch);
                                } else if (teamMatch instanceof ProtocolHockeyMatch) {
                                    matchTeamsProtocolLayout.setProtocol((ProtocolHockeyMatch) teamMatch);
                                } else if (teamMatch instanceof ProtocolBasketballMatch) {
                                    matchTeamsProtocolLayout.setProtocol((ProtocolBasketballMatch) teamMatch, new MatchTeamsProtocolLayout.BasketballListener() {
                                        @Override
                                        public void onShowFullPlayerStatTable(Team team, List<PlayerBasketballStat> playerStat) {
                                            // A basketball request for the full player table is
                                            // passed to the presenter's router.
                                            presenter.getRouter().onShowFullPlayerStatTable(team, playerStat);
                                        }
                                    });
                                } else if (teamMatch instanceof ProtocolVolleyballMatch) {
                                    matchTeamsProtocolLayout.setProtocol((ProtocolVolleyballMatch) teamMatch);
                                } else {
                                    break;
                                }
                            }
                            matchTeamsProtocolLayout.setVisibility(View.VISIBLE);
                            break;
                        case TAB_TRANSLATION:
                            // Translation rows are built only on first display and only when a
                            // translation list exists. The container is made visible even if it
                            // stays empty.
                            if (matchTranslation.getChildCount() == 0 && teamMatch.getTranslation() != null) {
                                resolveTranslation(matchTranslation, getInflater(), teamMatch.getTranslation(), getMatch().getTour().getSport());
                            }
                            matchTranslation.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
    }

    @Override
    protected void resolveTabs(RelativeLayout matchTabsWrapper) {
        // Clears the tab bar and the about and translation containers so nothing from the previous
        // match remains. The roster layout is created once per view and added to the wrapper;
        // after that it is cleared and reused.
        statTabLayout.removeAllTabs();

        matchAbout.setVisibility(View.GONE);
        matchAbout.removeAllViews();
        matchNoInfo.setVisibility(View.GONE);
        matchTranslation.setVisibility(View.GONE);
        matchTranslation.removeAllViews();

        if (matchTeamsProtocolLayout == null) {
            matchTeamsProtocolLayout = new MatchTeamsProtocolLayout(getActivity());
            matchTeamsProtocolLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            matchTabsWrapper.addView(matchTeamsProtocolLayout);
        } else matchTeamsProtocolLayout.clear();

        matchTeamsProtocolLayout.setVisibility(View.GONE);

        if (teamMatch instanceof ProtocolFootballMatch || teamMatch instanceof ProtocolHockeyMatch) {
            // The default tab is About for football and hockey, and the rosters tab for basketball
            // and volleyball. Each tab is added with a selected flag equal to whether it matches
            // selectedTab, so if the saved label matches none of the added tabs, no tab is added
            // as selected.
            if (selectedTab == null) selectedTab = TAB_ABOUT;
            statTabLayout.addTab(statTabLayout.newTab().setText(TAB_ABOUT), selectedTab.equals(TAB_ABOUT));
            statTabLayout.addTab(statTabLayout.newTab().setText(TAB_TEAM), selectedTab.equals(TAB_TEAM));
        } else if (teamMatch instanceof ProtocolBasketballMatch) {
            if (selectedTab == null) selectedTab = TAB_TEAM;
            statTabLayout.addTab(statTabLayout.newTab().setText(TAB_TEAM), selectedTab.equals(TAB_TEAM));
        } else if (teamMatch instanceof ProtocolVolleyballMatch) {
            if (selectedTab == null) selectedTab = TAB_TEAM;
            statTabLayout.addTab(statTabLayout.newTab().setText(TAB_TEAM), selectedTab.equals(TAB_TEAM));
        }

        // The translation tab appears only when the translation list holds at least one entry.
        if (teamMatch.getTranslation() != null && teamMatch.getTranslation().size() > 0) {
            statTabLayout.addTab(statTabLayout.newTab().setText(TAB_TRANSLATION), selectedTab.equals(TAB_TRANSLATION));
        }

        resolveTabIndicator();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view so the next resolveTabs builds a new layout and attaches it to the
        // new wrapper instead of the old one.
        matchTeamsProtocolLayout = null;
    }

    private View getTeamView(Team team) {
        // Builds one team column with name, country and logo; it serves both teams despite the
        // local names.
        final View firstTeamWrap = getInflater().inflate(R.layout.protocol_team, null);

        ImageView firstTeamLogo = (ImageView) firstTeamWrap.findViewById(R.id.team_logo);
        TextView firstTeamName = (TextView) firstTeamWrap.findViewById(R.id.team_name);
        TextView firstTeamPlace = (TextView) firstTeamWrap.findViewById(R.id.team_place_from);

        firstTeamName.setText(team.getName());
        firstTeamPlace.setText(team.getCountry());
        loadImage(team.getPhotoLink(), firstTeamLogo, getLogoSize(), getActivity());

        return firstTeamWrap;
    }

    private void resolveMatchInfo(LinearLayout matchInfo, List<MatchEvent> timeLine, List<MatchStat> statistics, Sport sport) {
        // The divider goes in only if the timeline added views, so it never sits above the
        // statistics alone.
        resolveTimeLine(matchInfo, timeLine, sport);
        if (matchInfo.getChildCount() > 0) addDivider(matchInfo);
        resolveStatisticsBlock(matchInfo, statistics, sport);
    }

    private void resolveTimeLine(LinearLayout matchInfo, List<MatchEvent> timeLine, Sport sport) {
        int eventsSize = timeLine.size();
        for (int i = 0; i < eventsSize; i++) {
            EventMatchHolder holder = new EventMatchHolder(matchInfo, sport);
            // Flags the final event: with 3 events only index 2 gets true.
            holder.bind(timeLine.get(i), i == eventsSize - 1);
            matchInfo.addView(holder.itemView);
        }
    }

    private void addDivider(LinearLayout content) {
        View empty = new View(getActivity());
        // A spacer as tall as getPaddingDouble, then a 2-pixel line; LayoutParams heights are in
        // pixels.
        empty.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getPaddingDouble()));
        View divider = new View(getActivity());
        divider.setBackgroundResource(R.color.divider_single);
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        content.addView(empty);
        content.addView(divider);
    }

    private void resolveStatisticsBlock(LinearLayout parentBlock, List<MatchStat> statistic, Sport sport) {
        // An empty statistics list adds neither the header nor any rows.
        if (!statistic.isEmpty()) {
            TextView shGoals = (TextView) getInflater().inflate(R.layout.protocol_match_small_header, parentBlock, false);
            shGoals.setText(STATISTIC);
            parentBlock.addView(shGoals);
            for (MatchStat item : statistic) {
                MatchStatViewHolder holder = new MatchStatViewHolder(parentBlock, sport);
                holder.bind(item);
                parentBlock.addView(holder.itemView);
            }
        }
    }
}
