/*
 * A vertical LinearLayout that the sport-specific setProtocol overloads fill with two blocks, team
 * 1 then team 2, each a header row followed by one row per player. Football and hockey show
 * PlayerEvents directly, hockey with no substitutes; basketball and volleyball turn each
 * PlayerStat into a PlayerEvent carrying its points. Only the basketball overload passes a
 * listener, and with it a link that opens the team's full statistics. setProtocol appends rows
 * rather than replacing them, so a reload needs clear() first, and isEmpty tells whether the
 * layout has been filled.
 */
package ru.vellavio.championat.presentation.views.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.protocols.Coach;
import ru.vellavio.championat.domain.model.match.protocols.PlayerBasketballStat;
import ru.vellavio.championat.domain.model.match.protocols.PlayerEvent;
import ru.vellavio.championat.domain.model.match.protocols.PlayerStat;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolBasketballMatch;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolFootballMatch;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolHockeyMatch;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolVolleyballMatch;
import ru.vellavio.championat.domain.model.tags.Team;

/**
 * The line-ups tab of a team match: for each team its name, its coach and its players (with the
 * minutes they came on or went off, or their points); a basketball team also offers its full
 * player statistics.
 */
public class MatchTeamsProtocolLayout extends LinearLayout {

    /**
     * Receives the team whose link was tapped and a copy of that team's own stat list.
     */
    public interface BasketballListener {
        void onShowFullPlayerStatTable(Team team, List<PlayerBasketballStat> playerStat);
    }

    public MatchTeamsProtocolLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * True only before any setProtocol or after clear(), since every setProtocol adds at least two
     * headers.
     */
    public boolean isEmpty() {
        return getChildCount() == 0;
    }

    public void clear() {
        removeAllViews();
    }

    /**
     * For each team the starters come first, then the substitutes.
     */
    public void setProtocol(ProtocolFootballMatch match) {
        addTeam(match.getTeam1(), match.getCoach1(), match.getPlayerEventsTeam1(), match.getSubstPlayerEventsTeam1());
        addTeam(match.getTeam2(), match.getCoach2(), match.getPlayerEventsTeam2(), match.getSubstPlayerEventsTeam2());
    }

    public void setProtocol(ProtocolHockeyMatch match) {
        // The hockey protocol gives no substitute list, so an empty one is passed.
        addTeam(match.getTeam1(), match.getCoach1(), match.getPlayerEventsTeam1(), Collections.<PlayerEvent>emptyList());
        addTeam(match.getTeam2(), match.getCoach2(), match.getPlayerEventsTeam2(), Collections.<PlayerEvent>emptyList());
    }

    public void setProtocol(ProtocolBasketballMatch match, BasketballListener listener) {
        addStats(match.getTeam1(), match.getCoach1(), match.getPlayerStatTeam1(), listener);
        addStats(match.getTeam2(), match.getCoach2(), match.getPlayerStatTeam2(), listener);
    }

    public void setProtocol(ProtocolVolleyballMatch match) {
        // A null listener means volleyball gets no full-table link, though its stats take the same
        // path as basketball's.
        addStats(match.getTeam1(), match.getCoach1(), match.getPlayerStatTeam1(), null);
        addStats(match.getTeam2(), match.getCoach2(), match.getPlayerStatTeam2(), null);
    }

    private void addTeam(Team team, Coach coach, List<PlayerEvent> players, List<PlayerEvent> substitutes) {
        addHeader(team.getName(), coach);
        for (PlayerEvent player : players) {
            addPlayer(player);
        }
        for (PlayerEvent player : substitutes) {
            addPlayer(player);
        }
    }

    /**
     * Generic over PlayerStat so the basketball and volleyball stat lists share one method.
     */
    private <T extends PlayerStat> void addStats(final Team team, Coach coach, final List<T> stats, final BasketballListener listener) {
        addHeader(team.getName(), coach);
        for (PlayerStat stat : stats) {
            // Each stat is shown through the same player row as a match event, with the stat's
            // points passed where the event row takes its value and an empty last field.
            addPlayer(new PlayerEvent(stat.getPlayer(), stat.getNumber(), stat.getAmplua(), stat.getPoint(), ""));
        }
        // The link appears only with a listener and at least one player; an empty team gets just
        // its header.
        if (listener != null && !stats.isEmpty()) {
            TextView fullTable = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.protocol_full_table_link, this, false);
            // The raw cast holds because only the basketball overload passes a listener, so the
            // list then holds PlayerBasketballStat; the listener gets a new ArrayList.
            fullTable.setOnClickListener(v -> listener.onShowFullPlayerStatTable(team, new ArrayList<PlayerBasketballStat>((List) stats)));
            addView(fullTable);
        }
    }

    private void addHeader(String teamName, Coach coach) {
        // Inflated against this layout without attaching, so the XML layout params apply and
        // addView attaches it.
        TextView header = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.protocol_match_small_header, this, false);
        // Without a coach the header is just the team name; otherwise match_protocol_team_coach
        // formats the team name with the coach's name.
        header.setText(coach == null ? teamName : getContext().getString(R.string.match_protocol_team_coach, teamName, coach.getName()));
        addView(header);
    }

    private void addPlayer(PlayerEvent player) {
        // Each player gets its own holder bound against this layout; only its itemView is kept.
        PlayerEventViewHolder holder = new PlayerEventViewHolder(this);
        holder.bind(player);
        addView(holder.itemView);
    }
}
