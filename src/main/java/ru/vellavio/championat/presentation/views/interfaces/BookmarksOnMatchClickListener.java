/*
 * Callback for a click on a bookmarked match, passing that match.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.match.Match;

public interface BookmarksOnMatchClickListener {

    void onMatchClickListener (Match match);
}
