/*
 * Shows a tennis match in a list row. The constructor finds, for each side, a name view, two flag
 * images and five set-score views, plus one condition view, and bind fills them from a
 * TennisMatch. bind resolves the conditions first, then runs resolveTennisTeam once per side with
 * that side's views, so both sides follow the same rules. resolveTennisTeam chooses what the name
 * and flags show from the player count. It then gives each set view its score or null, and marks
 * only the latest set of a live match.
 */
package ru.vellavio.championat.presentation.model.match;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.TennisMatch;
import ru.vellavio.championat.domain.model.match.TennisScore;
import ru.vellavio.championat.domain.model.match.TennisTeam;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.presentation.utils.Utils;

public class TennisMatchViewHolder extends MatchViewHolder<TennisMatch> {

    private final TextView firstTeamName;
    private final ImageView firstFlag1;
    private final ImageView firstFlag2;

    /**
     * Set-score pairs, first side then second side, one pair per set from set 1 to set 5.
     */
    private final TextView firstScore1;
    private final TextView secondScore1;

    private final TextView firstScore2;
    private final TextView secondScore2;

    private final TextView firstScore3;
    private final TextView secondScore3;

    private final TextView firstScore4;
    private final TextView secondScore4;

    private final TextView firstScore5;
    private final TextView secondScore5;

    private final TextView secondTeamName;
    private final ImageView secondFlag1;
    private final ImageView secondFlag2;

    private final TextView conditionView;

    /**
     * The parent constructor gets the match_tennis_item layout, and every view below is then
     * looked up in itemView by id.
     */
    public TennisMatchViewHolder(ViewGroup parent) {
        super(parent, R.layout.match_tennis_item);

        firstTeamName = (TextView) itemView.findViewById(R.id.score_first_team_name);
        firstFlag1 = (ImageView) itemView.findViewById(R.id.score_first_team_flag1);
        firstFlag2 = (ImageView) itemView.findViewById(R.id.score_first_team_flag2);

        firstScore1 = (TextView) itemView.findViewById(R.id.score_first_team_set1);
        firstScore2 = (TextView) itemView.findViewById(R.id.score_first_team_set2);
        firstScore3 = (TextView) itemView.findViewById(R.id.score_first_team_set3);
        firstScore4 = (TextView) itemView.findViewById(R.id.score_first_team_set4);
        firstScore5 = (TextView) itemView.findViewById(R.id.score_first_team_set5);

        secondTeamName = (TextView) itemView.findViewById(R.id.score_second_team_name);
        secondFlag1 = (ImageView) itemView.findViewById(R.id.score_second_team_flag1);
        secondFlag2 = (ImageView) itemView.findViewById(R.id.score_second_team_flag2);

        secondScore1 = (TextView) itemView.findViewById(R.id.score_second_team_set1);
        secondScore2 = (TextView) itemView.findViewById(R.id.score_second_team_set2);
        secondScore3 = (TextView) itemView.findViewById(R.id.score_second_team_set3);
        secondScore4 = (TextView) itemView.findViewById(R.id.score_second_team_set4);
        secondScore5 = (TextView) itemView.findViewById(R.id.score_second_team_set5);

        conditionView = (TextView) itemView.findViewById(R.id.score_condition);
    }

    @Override
    void bind(TennisMatch match) {
        resolveCondition(conditionView, match.getConditions(), "", Sport.TENNIS);
        // Both sides get the same isLive flag, so each side marks its own latest set.
        resolveTennisTeam(match.getTeam1(), firstTeamName, firstFlag1, firstFlag2,
                firstScore1, firstScore2, firstScore3, firstScore4, firstScore5, match.isLive());
        resolveTennisTeam(match.getTeam2(), secondTeamName, secondFlag1, secondFlag2,
                secondScore1, secondScore2, secondScore3, secondScore4, secondScore5, match.isLive());
    }

    private void resolveTennisTeam(TennisTeam team, TextView teamName, ImageView flag1, ImageView flag2,
                                   TextView score1, TextView score2, TextView score3, TextView score4, TextView score5, boolean isLive) {
        List<Player> players = team.getPlayers();
        // With no players both flags are hidden and the name view shows the team name.
        if (players == null || players.size() == 0) {
            flag1.setVisibility(View.GONE);
            flag2.setVisibility(View.GONE);
            teamName.setText(team.getName());
        } else if (players.size() == 1) {
            flag2.setVisibility(View.GONE);
            Player player = players.get(0);
            Utils.findFlagByCode(flag1, player.getCountryCode(), true);
            teamName.setText(player.getName());
        } else {
            Player player1 = players.get(0);
            Player player2 = players.get(1);
            Utils.findFlagByCode(flag1, player1.getCountryCode(), true);
            Utils.findFlagByCode(flag2, player2.getCountryCode(), true);
            teamName.setText(team.getName());
        }
        List<TennisScore> scores = team.getScoreBySet();
        // Collecting the five views into a list lets one loop pair view i with score i.
        List<TextView> setTextViews = new ArrayList<>();
        setTextViews.add(score1);
        setTextViews.add(score2);
        setTextViews.add(score3);
        setTextViews.add(score4);
        setTextViews.add(score5);
        // A null score list counts as zero sets, so all five views then get a null score.
        int scoresSize = 0;
        if (scores != null) {
            scoresSize = scores.size();
        }
        for (int i = 0; i < setTextViews.size(); i++) {
            String score = null;

            // Views past the played sets get null. For example, three scores fill sets 1 to 3 and
            // leave sets 4 and 5 with null.
            if (scores != null && i < scoresSize) {
                score = scores.get(i).getScore();
            }
            // The last argument is true only for the final played set of a live match. With three
            // scores only i == 2 is marked. With none, scoresSize - 1 is -1, so nothing is marked.
            // With six or more scores, only five are shown and none is marked.
            resolveScore(setTextViews.get(i), score, isLive && (i == scoresSize - 1));
        }
    }

}
