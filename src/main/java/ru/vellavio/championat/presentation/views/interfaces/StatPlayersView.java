/*
 * A stat players contract in which headers are filled as a list and player lists arrive one
 * StatHeader at a time.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.stat.StatHeader;
import ru.vellavio.championat.domain.model.stat.StatPlayersVO;

public interface StatPlayersView extends BaseView {

    void inflateHeaders(List<StatHeader> headList);

    void inflatePlayersForHeader(StatHeader header, List<StatPlayersVO> playerList);
}
