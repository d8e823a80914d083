/*
 * Match list entry for one tournament that groups the view models of its matches. The tournament
 * and the list must be non-null and never change, while the expanded flag can be toggled after
 * construction.
 */
package ru.vellavio.championat.presentation.model.match;

import java.util.List;

import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.model.BaseViewModel;

public class TournamentViewModel implements BaseViewModel {

    private boolean expanded;
    private final Tournament tournament;
    private final List<BaseViewModel> matchViewModels;

    public TournamentViewModel(Tournament tournament, List<BaseViewModel> matchViewModels, boolean expanded) {
        // Both null checks run before any assignment, so a rejected call throws without producing
        // an object.
        if(tournament == null){
            throw new IllegalArgumentException("Tournament must not be null");
        }
        if(matchViewModels == null){
            throw new IllegalArgumentException("MatchViewModels must not be null");
        }

        this.expanded = expanded;
        this.tournament = tournament;
        this.matchViewModels = matchViewModels;
    }

    @Override
    public int getType() {
        return MatchViewType.TOURNAMENT;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this entry.
     */
    public List<BaseViewModel> getMatchViewModels() {
        return matchViewModels;
    }

    public Tournament getTournament() {
        return tournament;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
