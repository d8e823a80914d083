/*
 * Contract that the olympic protocol presenter needs from its screen: it supplies the reference of
 * the match to load and renders the loaded protocol, while progress and layout calls come from
 * BaseView.
 */
package ru.vellavio.championat.presentation.presenters.olympic;

import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.olympic.OlympicMatchProtocol;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;

public interface OlympicProtocolMatchView extends BaseView {

	void inflateData(OlympicMatchProtocol match);

	MatchRef getMatchRef();
}
