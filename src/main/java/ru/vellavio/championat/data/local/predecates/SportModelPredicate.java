/*
 * Guava predicate that accepts a SportModel only when its sport is not null.
 */
package ru.vellavio.championat.data.local.predecates;

import com.google.common.base.Predicate;

import ru.vellavio.championat.domain.model.sport.SportModel;

public class SportModelPredicate implements Predicate<SportModel> {
    @Override
    public boolean apply(SportModel input) {
        return input.getSport() != null;
    }
}
