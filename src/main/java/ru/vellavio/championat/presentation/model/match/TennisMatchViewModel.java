/*
 * Match list entry for a tennis match, reporting the TENNIS view type. The short constructor
 * leaves lastChild and showDate false.
 */
package ru.vellavio.championat.presentation.model.match;

import ru.vellavio.championat.domain.model.match.TennisMatch;

public class TennisMatchViewModel extends BaseMatchViewModel<TennisMatch> {
    public TennisMatchViewModel(TennisMatch match) {
        super(match);
    }

    public TennisMatchViewModel(TennisMatch match, boolean lastChild, boolean showDate) {
        super(match, lastChild, showDate);
    }

    @Override
    public int getType() {
        return MatchViewType.TENNIS;
    }
}
