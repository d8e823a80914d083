/*
 * A sport kinds filter contract that fills the view with checked wrappers of SportKind and marks a
 * single kind as selected or not.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.presentation.model.CheckedViewModel;

public interface SportKindsFilterView extends BaseView{
    void sportKindSelected(SportKind sportKind, boolean selected);

    void inflate(List<CheckedViewModel<SportKind>> sportKinds);
}
