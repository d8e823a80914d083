/*
 * Match list entry for a team match, reporting the TEAM view type. The short constructor leaves
 * lastChild and showDate false.
 */
package ru.vellavio.championat.presentation.model.match;

import ru.vellavio.championat.domain.model.match.TeamMatch;

public class TeamMatchViewModel extends BaseMatchViewModel<TeamMatch> {
    public TeamMatchViewModel(TeamMatch match) {
        super(match);
    }

    public TeamMatchViewModel(TeamMatch match, boolean lastChild, boolean showDate) {
        super(match, lastChild, showDate);
    }

    @Override
    public int getType() {
        return MatchViewType.TEAM;
    }
}
