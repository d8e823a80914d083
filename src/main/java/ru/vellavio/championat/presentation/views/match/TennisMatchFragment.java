/*
 * Shows the protocol screen for tennis matches by overriding the hooks of
 * BaseMatchProtocolFragment. setMatch stores the ProtocolTennisMatch. The hooks then build one
 * score cell per set, a column of player views for each side, and player names in the sticky
 * header. The about tab shows a statistics table when one exists. A null or empty set list hands
 * control to the base timer, just as the team-sport fragment does.
 */
package ru.vellavio.championat.presentation.views.match;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.TennisScore;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolMatch;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolTennisMatch;
import ru.vellavio.championat.domain.model.match.protocols.TennisMatchStat;
import ru.vellavio.championat.domain.model.tags.Player;

public class TennisMatchFragment extends BaseMatchProtocolFragment {

    public static final String STATISTIC = "Статистика";

    private ProtocolTennisMatch tennisMatch;

    @Override
    protected void resolveScore(LinearLayout score) {
        // Passes both sides' per-set scores to the overload below, which does the layout work.
        resolveScore(score, tennisMatch.getTeam1().getScoreBySet(), tennisMatch.getTeam2().getScoreBySet());
    }

    @Override
    protected void resolveSecondTeamWrap(LinearLayout secondTeamWrap) {
        resolveTeam(secondTeamWrap, tennisMatch.getTeam2().getPlayers());
    }

    @Override
    protected void resolveFirstTeamWrap(LinearLayout firstTeamWrap) {
        resolveTeam(firstTeamWrap, tennisMatch.getTeam1().getPlayers());
    }

    @Override
    protected View getStickyHeader() {
        final View stickyHeader = getInflater().inflate(R.layout.protocol_tennis_sticky_header, null);

        TextView firstTeamName = (TextView) stickyHeader.findViewById(R.id.sticky_header_first_team_name);
        firstTeamName.setText(getTeamName(tennisMatch.getTeam1().getPlayers()));

        TextView secondTeamName = (TextView) stickyHeader.findViewById(R.id.sticky_header_second_team_name);
        secondTeamName.setText(getTeamName(tennisMatch.getTeam2().getPlayers()));

        return stickyHeader;
    }

    @Override
    protected void setMatch(Match match) {
        // A match of another type is ignored and tennisMatch keeps its earlier value.
        stopProgress();
        if (match instanceof ProtocolTennisMatch) {
            tennisMatch = (ProtocolTennisMatch) match;
        }
    }

    @Override
    protected String getMatchTitle() {
        return null;
    }

    @Override
    protected void resolveAboutTab(LinearLayout matchAbout) {
        // With a null or empty statistics list nothing is added to matchAbout.
        if (tennisMatch.getStatistic() != null && tennisMatch.getStatistic().size() > 0) {
            setupStatisticsBlock(matchAbout, getInflater(), tennisMatch.getStatistic(), getPaddingDouble());
        }
    }

    @Override
    public Match getMatch() {
        return tennisMatch;
    }

    @Override
    public ProtocolMatch getProtocolMatch() {
        return tennisMatch;
    }

    private void resolveScore(LinearLayout score, List<TennisScore> scoreList1, List<TennisScore> scoreList2) {
        // A null list is treated as empty, so the score row is hidden and the timer starts only
        // when both sides have no sets. Otherwise the cell count is the larger size: lists of 3
        // and 2 sets give 3 cells, the third shown as "6:" with the right side blank.
        score.removeAllViews();

        if (scoreList1 == null && scoreList2 == null) {
            score.setVisibility(View.GONE);
            startTimer();
        } else {

            if (scoreList1 == null) scoreList1 = new ArrayList<>();
            if (scoreList2 == null) scoreList2 = new ArrayList<>();

            if (scoreList1.size() == 0 && scoreList2.size() == 0) {
                score.setVisibility(View.GONE);
                startTimer();
            } else {
                int scoreSize1 = scoreList1.size();
                int scoreSize2 = scoreList2.size();
                int liveMatchSetIndex = Math.max(scoreSize1, scoreSize2);
                for (int i = 0; i < liveMatchSetIndex; i++) {
                    View scoreView = getInflater().inflate(R.layout.protocol_match_tennis_score, score, false);

                    TextView setScore = (TextView) scoreView.findViewById(R.id.set_score);
                    TextView setTiebreakFirst = (TextView) scoreView.findViewById(R.id.set_tiebreak_first);
                    TextView setTiebreakSecond = (TextView) scoreView.findViewById(R.id.set_tiebreak_second);

                    TennisScore left = null;
                    TennisScore right = null;

                    if (i < scoreSize1) {
                        left = scoreList1.get(i);
                    }
                    if (i < scoreSize2) {
                        right = scoreList2.get(i);
                    }

                    setScore.setText((left == null ? "" : left.getScore()) + ":" + (right == null ? "" : right.getScore()));
                    // liveMatchSetIndex holds the cell count, so only the last cell, the set in
                    // play, gets the live colour.
                    if (tennisMatch.isLive() && i == liveMatchSetIndex - 1) {
                        setScore.setTextColor(getLiveScoreColor());
                    }
                    setTiebreakFirst.setText(left == null ? "" : left.getTiebreak());
                    setTiebreakSecond.setText(right == null ? "" : right.getTiebreak());
                    score.addView(scoreView);
                }
                score.setVisibility(View.VISIBLE);
                scoreBeginWrap.setVisibility(View.GONE);
            }
        }
    }

    private void resolveTeam(LinearLayout teamWrap, List<Player> players) {
        teamWrap.removeAllViews();
        // A null or empty player list leaves the column empty.
        if (players != null && players.size() != 0) {
            for (Player player : players) {
                View view = createPlayerView(player);
                teamWrap.addView(view);
            }
        }
    }

    private View createPlayerView(Player player) {
        View playerView = getInflater().inflate(R.layout.protocol_tennis_player, null);

        ImageView playerPhoto = (ImageView) playerView.findViewById(R.id.player_photo);
        TextView playerName = (TextView) playerView.findViewById(R.id.player_name);
        TextView playerCountry = (TextView) playerView.findViewById(R.id.player_place_from);

        loadCircleImage(player.getPhotoLink(), playerPhoto, getPlayerPhotoSize(), getActivity());

        playerName.setText(player.getName());
        playerCountry.setText(player.getCountry());

        return playerView;
    }

    // One or two player names; empty for more than two players
    private String getTeamName(List<Player> players) {
        // Doubles names are joined with a newline, so the pair takes two lines in the sticky
        // header.
        String playerName = "";
        if (players != null && players.size() != 0) {
            playerName = players.get(0).getName();
            if (players.size() == 2) {
                playerName += "\n" + players.get(1).getName();
            } else if (players.size() > 2) {
                playerName = "";
            }
        }
        return playerName;
    }

    private static void setupStatisticsBlock(LinearLayout parentBlock, LayoutInflater inflater, List<TennisMatchStat> statistic, int paddingDouble) {
        // Static: all inputs are passed in. The header gets full padding on top and half below, so
        // a padding of 32 gives 32 above and 16 below. Each row shows the first side's value, the
        // title and the second side's value.
        TextView shGoals = (TextView) inflater.inflate(R.layout.protocol_match_small_header, parentBlock, false);
        shGoals.setText(STATISTIC);
        shGoals.setPadding(0, paddingDouble, 0, paddingDouble / 2);
        parentBlock.addView(shGoals);
        for (TennisMatchStat stat : statistic) {
            View item = inflater.inflate(R.layout.protocol_tennis_match_statistic, parentBlock, false);
            ((TextView) item.findViewById(R.id.match_statistic_left)).setText(stat.getTeam1());
            ((TextView) item.findViewById(R.id.match_statistic_type)).setText(stat.getTitle());
            ((TextView) item.findViewById(R.id.match_statistic_right)).setText(stat.getTeam2());
            parentBlock.addView(item);
        }
    }
}
