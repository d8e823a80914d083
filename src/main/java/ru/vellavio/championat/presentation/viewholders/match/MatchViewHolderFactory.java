/*
 * Builds the view holder for a match-list view type by inflating the matching layout and passing
 * in the listener that holder needs. Only the three match holders get the click listener and only
 * TournamentViewHolder gets the tournament listener. The other holders take just their view.
 */
package ru.vellavio.championat.presentation.viewholders.match;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;
import ru.vellavio.championat.presentation.views.interfaces.MatchClickListener;
import ru.vellavio.championat.presentation.views.interfaces.TournamentListener;

public class MatchViewHolderFactory {
    private final LayoutInflater layoutInflater;
    private final MatchClickListener matchClickListener;
    private final TournamentListener tournamentListener;

    /**
     * Leaves the tournament listener null, so every TournamentViewHolder built by this factory
     * receives null.
     */
    public MatchViewHolderFactory(LayoutInflater layoutInflater, MatchClickListener matchClickListener) {
        this(layoutInflater, matchClickListener, null);
    }

    public MatchViewHolderFactory(LayoutInflater layoutInflater, MatchClickListener matchClickListener, TournamentListener tournamentListener) {
        this.layoutInflater = layoutInflater;
        this.matchClickListener = matchClickListener;
        this.tournamentListener = tournamentListener;
    }

    /**
     * Types 2 to 8 each map to one holder. Any other value, including 0 and 1, throws
     * IllegalArgumentException, so the caller's view types must stay in this range. Each layout is
     * inflated with attachToRoot false, so the view is not added to parent here, though parent
     * still supplies its layout params. The raw BaseViewHolder return type leaves the model type
     * unchecked for the caller.
     */
    public BaseViewHolder createViewHolder(ViewGroup parent, int type) {
        BaseViewHolder viewHolder;
        switch (type) {
            case 2:
                viewHolder =  new IndividualMatchViewHolder(layoutInflater.inflate(R.layout.match_individual_item, parent, false), matchClickListener);
                break;
            case 3:
                viewHolder = new TeamMatchViewHolder(layoutInflater.inflate(R.layout.match_team_item, parent, false), matchClickListener);
                break;
            case 4:
                viewHolder = new TennisMatchViewHolder(layoutInflater.inflate(R.layout.match_tennis_item, parent, false), matchClickListener);
                break;
            case 5:
                viewHolder = new TournamentViewHolder(layoutInflater.inflate(R.layout.match_group_item, parent, false), tournamentListener);
                break;
            case 6:
                viewHolder =  new TournamentPriorityViewHolder(layoutInflater.inflate(R.layout.tour_group_item, parent, false));
                break;
            case 7:
                viewHolder = new TournamentEmptyViewHolder(layoutInflater.inflate(R.layout.matches_no_data_item, parent, false));
                break;
            case 8:
                viewHolder =  new EmptyTournamentsViewHolder(layoutInflater.inflate(R.layout.empty_matches_layout, parent, false));
                break;
            default:
                throw new IllegalArgumentException("View type: " + type + " not supported");
        }
        return viewHolder;
    }

}
