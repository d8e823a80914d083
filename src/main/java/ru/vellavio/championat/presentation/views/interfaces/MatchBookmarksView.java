/*
 * A contract for bookmarked matches: fill it with a list of matches, or remove one match by its
 * MatchRef.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.MatchRef;

public interface MatchBookmarksView extends BaseView {
    void inflateData(List<Match> list);

    void deleteMatch(MatchRef ref);
}
