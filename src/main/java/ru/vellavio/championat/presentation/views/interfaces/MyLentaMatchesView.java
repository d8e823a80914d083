/*
 * A view that is filled with a list of matches.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.match.Match;

public interface MyLentaMatchesView extends BaseView {
    void inflateData(List<Match> matches);
}
