/*
 * A callback with a SportKind and whether it is now checked.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.sport.SportKind;

public interface SportKindsFilterListener {
    void onSelect(SportKind sportKind, boolean checked);
}
