/*
 * Match list entry for an individual match, reporting the INDIVIDUAL view type. Both constructors
 * pass straight to the base, and the short one leaves both flags false.
 */
package ru.vellavio.championat.presentation.model.match;

import ru.vellavio.championat.domain.model.match.IndividualMatch;

public class IndividualMatchViewModel extends BaseMatchViewModel<IndividualMatch> {
    public IndividualMatchViewModel(IndividualMatch match) {
        super(match);
    }

    public IndividualMatchViewModel(IndividualMatch match, boolean lastChild, boolean showDate) {
        super(match, lastChild, showDate);
    }

    @Override
    public int getType() {
        return MatchViewType.INDIVIDUAL;
    }
}
