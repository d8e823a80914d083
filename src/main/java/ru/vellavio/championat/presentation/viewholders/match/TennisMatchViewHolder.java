/*
 * Binds a tennis match row. After the base bind, the condition view is resolved, and then each
 * side gets its name, up to two flags and up to five per-set scores. resolveTennisTeam is called
 * once per team with that team's own views and the match's live flag, which it uses to highlight
 * the current set.
 */
package ru.vellavio.championat.presentation.viewholders.match;

import android.view.View;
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
import ru.vellavio.championat.presentation.model.match.TennisMatchViewModel;
import ru.vellavio.championat.presentation.utils.Utils;
import ru.vellavio.championat.presentation.views.interfaces.MatchClickListener;

public class TennisMatchViewHolder extends MatchViewHolder<TennisMatchViewModel> {

    private final TextView firstTeamName;
    private final ImageView firstFlag1;
    private final ImageView firstFlag2;
    private final TextView firstScore1;
    private final TextView firstScore2;
    private final TextView firstScore3;
    private final TextView firstScore4;
    private final TextView firstScore5;

    private final TextView secondTeamName;
    private final ImageView secondFlag1;
    private final ImageView secondFlag2;
    private final TextView secondScore1;
    private final TextView secondScore2;
    private final TextView secondScore3;
    private final TextView secondScore4;
    private final TextView secondScore5;

    private final TextView conditionView;

    public TennisMatchViewHolder(View view, MatchClickListener matchClickListener) {
        super(view, matchClickListener);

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
    public void bind(TennisMatchViewModel model) {
        super.bind(model);
        TennisMatch match = model.getMatch();

        // An empty suffix matches neither special suffix, and tennis is not hockey, so the view
        // shows the condition text, or stays INVISIBLE when the condition is empty.
        resolveCondition(conditionView, match.getConditions(), "", Sport.TENNIS);
        resolveTennisTeam(match.getTeam1(), firstTeamName, firstFlag1, firstFlag2, firstScore1, firstScore2, firstScore3, firstScore4, firstScore5, match.isLive());
        resolveTennisTeam(match.getTeam2(), secondTeamName, secondFlag1, secondFlag2, secondScore1, secondScore2, secondScore3, secondScore4, secondScore5, match.isLive());
    }

    /**
     * Takes the five set views in order. The fixed count of views caps the shown sets at five.
     */
    private void resolveTennisTeam(TennisTeam team, TextView teamNameView, ImageView flag1, ImageView flag2, TextView score1, TextView score2, TextView score3, TextView score4, TextView score5, boolean isLive) {
        List<Player> players = team.getPlayers();
        // With no players the name view shows the team name without flags.
        if (players == null || players.size() == 0) {
            flag1.setVisibility(View.GONE);
            flag2.setVisibility(View.GONE);
            teamNameView.setText(team.getName());
        } else {
            // A single player shows that player's name and one flag. Two or more players show the
            // team name with the first two players' flags, and any further players are ignored.
            // Visibility of the shown flags is not set here and is left to Utils.findFlagByCode.
            if (players.size() == 1) {
                flag2.setVisibility(View.GONE);
                Player player = players.get(0);
                Utils.findFlagByCode(flag1, player.getCountryCode(), true);
                teamNameView.setText(player.getName());
            } else {
                Player player1 = players.get(0);
                Player player2 = players.get(1);
                Utils.findFlagByCode(flag1, player1.getCountryCode(), true);
                Utils.findFlagByCode(flag2, player2.getCountryCode(), true);
                teamNameView.setText(team.getName());
            }
        }

        List<TennisScore> scoreBySet = team.getScoreBySet();
        List<TextView> list = new ArrayList<>();
        list.add(score1);
        list.add(score2);
        list.add(score3);
        list.add(score4);
        list.add(score5);
        // Stays zero when the score list is null, so every set view is hidden.
        int scoreCount = 0;
        if (scoreBySet != null) {
            scoreCount = scoreBySet.size();
        }
        // only the last played set is highlighted while the match is live
        for (int i = 0; i < list.size(); i++) {
            // Sets past the end of the list pass null, which resolveScore hides with GONE. With
            // three sets, views four and five are hidden.
            String score = null;
            if (scoreBySet != null && i < scoreCount) {
                score = scoreBySet.get(i).getScore();
            }
            // Three sets while live highlight the third view, since i of 2 equals 3 minus 1. No
            // sets give minus one, which no index matches. Six or more sets put the last set
            // beyond the fifth view, so no view is highlighted.
            resolveScore(list.get(i), score, isLive && i == scoreCount - 1);
        }
    }

}
