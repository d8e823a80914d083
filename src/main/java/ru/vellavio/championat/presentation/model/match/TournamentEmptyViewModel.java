/*
 * Data-free match list entry whose only job is reporting the TOURNAMENT_EMPTY view type.
 */
package ru.vellavio.championat.presentation.model.match;

import ru.vellavio.championat.presentation.model.BaseViewModel;

public class TournamentEmptyViewModel implements BaseViewModel {
    @Override
    public int getType() {
        return MatchViewType.TOURNAMENT_EMPTY;
    }
}
