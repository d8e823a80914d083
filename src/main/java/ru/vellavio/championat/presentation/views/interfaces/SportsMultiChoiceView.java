/*
 * A multi-choice sports contract. inflate takes checked SportModel wrappers, and getViewModel
 * hands the view's current list back to the caller.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.presentation.model.CheckedViewModel;

public interface SportsMultiChoiceView extends BaseView {
    void inflate(List<CheckedViewModel<SportModel>> sportModels);

    List<CheckedViewModel<SportModel>> getViewModel();
}
