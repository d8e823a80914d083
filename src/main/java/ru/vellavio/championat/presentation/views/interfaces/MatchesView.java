/*
 * Shows matches grouped by Tournament in a Guava ListMultimap, where each tournament keys a list
 * of matches. A boolean refreshInflater flag is passed with the data.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import com.google.common.collect.ListMultimap;

import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.tour.Tournament;

public interface MatchesView extends BaseView {

    void inflateData(ListMultimap<Tournament, Match> data, boolean refreshInflater);

}
