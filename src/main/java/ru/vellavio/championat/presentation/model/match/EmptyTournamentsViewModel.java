/*
 * Data-free match list entry whose only job is reporting the EMPTY_TOURNAMENTS view type.
 */
package ru.vellavio.championat.presentation.model.match;

import ru.vellavio.championat.presentation.model.BaseViewModel;

public class EmptyTournamentsViewModel implements BaseViewModel{
    @Override
    public int getType() {
        return MatchViewType.EMPTY_TOURNAMENTS;
    }
}
