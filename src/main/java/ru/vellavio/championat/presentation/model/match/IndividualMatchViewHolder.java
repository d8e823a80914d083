/*
 * Binds an IndividualMatch into a list row: the match name and up to three leading player scores,
 * each shown as a flag, a position-and-name label and a result. MatchViewHolder fills the shared
 * time, status and divider, then calls bind(IndividualMatch), so this class only fills its own
 * views. Slots with no score are hidden, and a missing or empty top list hides the whole players
 * block.
 */
package ru.vellavio.championat.presentation.model.match;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.IndividualMatch;
import ru.vellavio.championat.domain.model.match.PlayerScore;
import ru.vellavio.championat.presentation.utils.Utils;

public class IndividualMatchViewHolder extends MatchViewHolder<IndividualMatch> {

    /**
     * View lookups run as field initializers, which Java executes after the superclass constructor
     * has inflated itemView, so itemView is already set here.
     */
    private final TextView matchName = (TextView) itemView.findViewById(R.id.match_name);

    //top players
    private final View playersWrap = itemView.findViewById(R.id.players_wrap);

    /**
     * Three fixed slots of flag, name and result views. resolveTopPlayerScores fills them in list
     * order: the first score goes to slot one, and so on.
     */
    private final ImageView flag1 = (ImageView) itemView.findViewById(R.id.first_flag);
    private final TextView name1 = (TextView) itemView.findViewById(R.id.first_name);
    private final TextView result1 = (TextView) itemView.findViewById(R.id.first_result);

    private final ImageView flag2 = (ImageView) itemView.findViewById(R.id.second_flag);
    private final TextView name2 = (TextView) itemView.findViewById(R.id.second_name);
    private final TextView result2 = (TextView) itemView.findViewById(R.id.second_result);

    private final ImageView flag3 = (ImageView) itemView.findViewById(R.id.thread_flag);
    private final TextView name3 = (TextView) itemView.findViewById(R.id.thread_name);
    private final TextView result3 = (TextView) itemView.findViewById(R.id.thread_result);

    public IndividualMatchViewHolder(ViewGroup parent) {
        super(parent, R.layout.match_individual_item);
    }

    @Override
    void bind(IndividualMatch match) {
        matchName.setText(match.getName());
        final List<PlayerScore> scores = match.getTop();
        // Hiding the wrapper means a recycled row never shows players from a previous match, even
        // though the slot views still hold old text.
        if (scores == null || scores.isEmpty()) {
            playersWrap.setVisibility(View.GONE);
        } else {
            playersWrap.setVisibility(View.VISIBLE);
            // Sizes 1 and 2 are handled explicitly; a list of three or more binds its first three
            // players.
            switch (scores.size()) {
                case 1:
                    // A null argument makes resolvePlayerScore hide that slot. For example, one
                    // score shows slot one and hides slots two and three.
                    resolveTopPlayerScores(scores.get(0), null, null);
                    break;
                case 2:
                    resolveTopPlayerScores(scores.get(0), scores.get(1), null);
                    break;
                default:
                    resolveTopPlayerScores(scores.get(0), scores.get(1), scores.get(2));
                    break;
            }
        }
    }

    private void resolveTopPlayerScores(PlayerScore playerScore1, PlayerScore playerScore2, PlayerScore playerScore3) {
        resolvePlayerScore(playerScore1, flag1, name1, result1);
        resolvePlayerScore(playerScore2, flag2, name2, result2);
        resolvePlayerScore(playerScore3, flag3, name3, result3);
    }

    /**
     * A null score hides the slot's flag, name and result. Otherwise the name and result become
     * visible and the flag view is passed with the player's country code to Utils.findFlagByCode.
     */
    private void resolvePlayerScore(PlayerScore playerScore, ImageView flag, TextView name, TextView result) {
        if (playerScore == null) {
            flag.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
            result.setVisibility(View.GONE);
        } else {
            name.setVisibility(View.VISIBLE);
            result.setVisibility(View.VISIBLE);

            Utils.findFlagByCode(flag, playerScore.getPlayer().getCountryCode(), true);
            // Formats as position, period, space, name using the default locale. For example,
            // position 2 becomes "2. " followed by the player's name.
            name.setText(String.format(Locale.getDefault(), "%d. %s", playerScore.getPosition(), playerScore.getPlayer().getName()));
            result.setText(playerScore.getResult());
        }
    }
}
