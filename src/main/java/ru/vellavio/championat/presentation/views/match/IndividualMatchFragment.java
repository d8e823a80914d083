/*
 * Fills the hooks of the base protocol fragment for a match given as ProtocolAutoMatch. setMatch
 * keeps the match only when it has that type, and the other hooks read from it. The top-players
 * strip adds one photo card per entry of getTop, or starts the base timer when that list is null
 * or empty. The about tab gets a header and one row per player score. The sticky header shows the
 * match's long date and name.
 */
package ru.vellavio.championat.presentation.views.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.PlayerScore;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolAutoMatch;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolMatch;
import ru.vellavio.championat.presentation.utils.DateHelper;
import ru.vellavio.championat.presentation.utils.Utils;

public class IndividualMatchFragment extends BaseMatchProtocolFragment {
    /**
     * Null until setMatch receives a ProtocolAutoMatch; the top-players, sticky-header and
     * about-tab hooks dereference it, while getMatchTitle checks for null.
     */
    private ProtocolAutoMatch match;

    @Override
    protected void resolveTopPlayersWrap(LinearLayout topPlayersWrap) {
        // The base content is added first, so the player cards follow it in the wrap.
        super.resolveTopPlayersWrap(topPlayersWrap);
        if (match.getTop() == null || match.getTop().size() == 0) {
            // No top entries yet, so the base timer is started instead of leaving the strip empty.
            startTimer();
        } else {
            for (PlayerScore player : match.getTop()) {
                View view = createPlayerView(player);
                topPlayersWrap.addView(view);
            }
        }
    }

    @Override
    protected View getStickyHeader() {
        View view = getInflater().inflate(R.layout.protocol_individual_match_sticky_header, null);
        TextView stickyHeaderMatchDate = (TextView) view.findViewById(R.id.sticky_header_match_date);
        TextView stickyHeaderMatchTitle = (TextView) view.findViewById(R.id.sticky_header_match_title);
        stickyHeaderMatchDate.setText(DateHelper.getLongDate(match.getTimestamp()));
        stickyHeaderMatchTitle.setText(match.getName());
        return view;
    }

    @Override
    protected void setMatch(Match match) {
        // Any other Match type is ignored and the previously kept match stays.
        if (match instanceof ProtocolAutoMatch) {
            this.match = (ProtocolAutoMatch) match;
        }
    }

    @Override
    protected String getMatchTitle() {
        return match == null ? null : match.getName();
    }

    @Override
    protected void resolveAboutTab(LinearLayout matchAbout) {
        // With no scores, nothing is added, not even the results header.
        if (match.getPlayerScores() == null || match.getPlayerScores().size() == 0) return;
        View header = getInflater().inflate(R.layout.protocol_individual_match_results_header, null);
        matchAbout.addView(header);

        for (PlayerScore player : match.getPlayerScores()) {
            View view = createStatPlayerView(player);
            matchAbout.addView(view);
        }
    }

    @Override
    public Match getMatch() {
        return match;
    }

    @Override
    public ProtocolMatch getProtocolMatch() {
        return match;
    }

    @Override
    protected String getTabAboutName() {
        return "О ГОНКЕ";
    }

    private View createStatPlayerView(PlayerScore player) {
        View view = getInflater().inflate(R.layout.protocol_individual_match_player_item, null);
        TextView position = (TextView) view.findViewById(R.id.individual_match_player_position);
        TextView name = (TextView) view.findViewById(R.id.individual_match_player_name);
        TextView team = (TextView) view.findViewById(R.id.individual_match_player_team);
        TextView result = (TextView) view.findViewById(R.id.individual_match_player_result);
        // Concatenating with an empty string turns the position into text, so the CharSequence
        // overload of setText is used and a number is never taken as a resource id.
        position.setText("" + player.getPosition());
        name.setText(player.getPlayer().getName());
        // The flag goes in the right-hand compound drawable slot, after the name.
        name.setCompoundDrawablesWithIntrinsicBounds(null, null, Utils.getFlagIconByCountryCode(getActivity(), player.getPlayer().getCountryCode()), null);
        team.setText(player.getTeam());
        result.setText(player.getResult());
        return view;
    }

    private View createPlayerView(PlayerScore player) {
        View view = getInflater().inflate(R.layout.protocol_individual_match_player, null);
        ImageView photo = (ImageView) view.findViewById(R.id.player_photo);
        TextView name = (TextView) view.findViewById(R.id.player_name);
        TextView team = (TextView) view.findViewById(R.id.player_team);
        TextView score = (TextView) view.findViewById(R.id.player_score);

        // The photo is loaded as a circle at the size the base fragment gives for player photos.
        loadCircleImage(player.getPlayer().getPhotoLink(), photo, getPlayerPhotoSize(), getActivity());
        // Position 3 yields "3." directly followed by the player's name, with no space.
        name.setText(player.getPosition() + "." + player.getPlayer().getName());
        team.setText(player.getTeam());
        score.setText(player.getResult());
        return view;
    }
}
