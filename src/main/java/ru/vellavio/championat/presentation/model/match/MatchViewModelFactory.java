/*
 * Picks the concrete match view model from the sport type of a match's sport, then casts the match
 * to the subtype that view model needs.
 */
package ru.vellavio.championat.presentation.model.match;

import ru.vellavio.championat.domain.model.match.IndividualMatch;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.TeamMatch;
import ru.vellavio.championat.domain.model.match.TennisMatch;
import ru.vellavio.championat.domain.model.sport.SportType;

public class MatchViewModelFactory {

    public BaseMatchViewModel createViewModel(Match match, boolean lastChild, boolean showDate){
        // Each case's cast assumes the match's runtime class fits its sport type. A mismatch
        // throws ClassCastException.
        SportType sportType = SportType.getBySport(match.getSport());

        BaseMatchViewModel viewModel;
        switch (sportType) {
            case TEAM:
                viewModel = new TeamMatchViewModel((TeamMatch) match, lastChild, showDate);
                break;
            case INDIVIDUAL:
                viewModel = new IndividualMatchViewModel((IndividualMatch) match, lastChild, showDate);
                break;
            case TENNIS:
                viewModel = new TennisMatchViewModel((TennisMatch) match, lastChild, showDate);
                break;
            // Any sport type other than TEAM, INDIVIDUAL or TENNIS is rejected rather than given a
            // fallback.
            default:
                throw new IllegalArgumentException("Sport type: " + sportType + " not supported");
        }

        return viewModel;
    }

}
