/*
 * Menu item titled from a statistics header, which it also stores. A null header throws when its
 * title is read in the constructor.
 */
package ru.vellavio.championat.presentation.model.menuitems;

import ru.vellavio.championat.domain.model.stat.StatHeader;

public class PlayersMenuItem extends BaseMenuItem {
    private final StatHeader statHeader;

    public PlayersMenuItem(StatHeader statHeader) {
        super(statHeader.getTitle());
        this.statHeader = statHeader;
    }

    public StatHeader getStatHeader() {
        return statHeader;
    }
}
