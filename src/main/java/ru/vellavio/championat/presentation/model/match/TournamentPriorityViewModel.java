/*
 * Immutable match list entry for the TOURNAMENT_PRIORITY view type, carrying two flags that are
 * fixed at construction.
 */
package ru.vellavio.championat.presentation.model.match;

import ru.vellavio.championat.presentation.model.BaseViewModel;

public class TournamentPriorityViewModel implements BaseViewModel {
    private final boolean important;
    private final boolean hasMatches;

    /**
     * The argument order is important, then hasMatches. Both are plain flags with no checks.
     */
    public TournamentPriorityViewModel(boolean important, boolean hasMatches) {
        this.important = important;
        this.hasMatches = hasMatches;
    }

    @Override
    public int getType() {
        return MatchViewType.TOURNAMENT_PRIORITY;
    }

    public boolean isImportant() {
        return important;
    }

    public boolean isHasMatches() {
        return hasMatches;
    }
}
