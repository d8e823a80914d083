/*
 * Single route that opens the sport kinds fragment for the given sport view model.
 */
package ru.vellavio.championat.presentation.navigation;

import ru.vellavio.championat.domain.model.sport.SportViewModel;

public interface SportFilterRouter {
    void showSportKindsFragment(SportViewModel sportViewModelHolder);
}
