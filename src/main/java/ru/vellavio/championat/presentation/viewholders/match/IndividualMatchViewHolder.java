/*
 * Binds an individual-sport match row: the base bind sets time, status, divider and click
 * handling, and this class adds the match name and up to three ranked players. bind picks how many
 * player slots to fill from the size of the top list. resolvePlayerScore then either hides a
 * slot's three views or fills them with a flag, a "position. name" line and a result. A null or
 * empty top list hides the whole players block instead.
 */
package ru.vellavio.championat.presentation.viewholders.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.IndividualMatch;
import ru.vellavio.championat.domain.model.match.PlayerScore;
import ru.vellavio.championat.presentation.model.match.IndividualMatchViewModel;
import ru.vellavio.championat.presentation.utils.Utils;
import ru.vellavio.championat.presentation.views.interfaces.MatchClickListener;

public class IndividualMatchViewHolder extends MatchViewHolder<IndividualMatchViewModel> {

    private final TextView matchName;
    private final View playersWrap;

    private final ImageView flag1;
    private final TextView name1;
    private final TextView result1;

    private final ImageView flag2;
    private final TextView name2;
    private final TextView result2;

    private final ImageView flag3;
    private final TextView name3;
    private final TextView result3;

    public IndividualMatchViewHolder(View view, MatchClickListener matchClickListener) {
        super(view, matchClickListener);

        // Views are looked up once here and reused on every bind, so the layout must contain all
        // eleven ids or the matching fields hold null.
        matchName = (TextView) itemView.findViewById(R.id.match_name);
        playersWrap = itemView.findViewById(R.id.players_wrap);

        flag1 = (ImageView) itemView.findViewById(R.id.first_flag);
        name1 = (TextView) itemView.findViewById(R.id.first_name);
        result1 = (TextView) itemView.findViewById(R.id.first_result);

        flag2 = (ImageView) itemView.findViewById(R.id.second_flag);
        name2 = (TextView) itemView.findViewById(R.id.second_name);
        result2 = (TextView) itemView.findViewById(R.id.second_result);

        flag3 = (ImageView) itemView.findViewById(R.id.thread_flag);
        name3 = (TextView) itemView.findViewById(R.id.thread_name);
        result3 = (TextView) itemView.findViewById(R.id.thread_result);
    }

    @Override
    public void bind(IndividualMatchViewModel model) {
        // Required by the CallSuper mark on the base bind, which fills the shared time, status,
        // divider and click handling.
        super.bind(model);
        IndividualMatch match = model.getMatch();
        matchName.setText(match.getName());
        List<PlayerScore> top = match.getTop();
        if (top == null || top.isEmpty()) {
            playersWrap.setVisibility(View.GONE);
        } else {
            playersWrap.setVisibility(View.VISIBLE);
            // Sizes 1 and 2 are handled explicitly; a list of three or more binds its first three
            // players.
            switch (top.size()) {
                case 1:
                    resolveTopPlayerScores(top.get(0), null, null);
                    break;
                case 2:
                    resolveTopPlayerScores(top.get(0), top.get(1), null);
                    break;
                default:
                    resolveTopPlayerScores(top.get(0), top.get(1), top.get(2));
                    break;
            }
        }
    }

    /**
     * Passing null for a slot hides that slot's views. For example, a two-player list hides the
     * third flag, name and result.
     */
    private void resolveTopPlayerScores(PlayerScore first, PlayerScore second, PlayerScore third) {
        resolvePlayerScore(first, flag1, name1, result1);
        resolvePlayerScore(second, flag2, name2, result2);
        resolvePlayerScore(third, flag3, name3, result3);
    }

    /**
     * With a player, the name is formatted in the default locale, so position 3 gives "3. "
     * followed by the player's name. The flag's visibility is not set in this method and is left
     * to Utils.findFlagByCode.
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
            name.setText(String.format(Locale.getDefault(), "%d. %s", playerScore.getPosition(), playerScore.getPlayer().getName()));
            result.setText(playerScore.getResult());
        }
    }

}
