/*
 * A callback fired with the Sport that was selected.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.sport.Sport;

public interface SportFilterListener {
    void onSelect(Sport item);
}
