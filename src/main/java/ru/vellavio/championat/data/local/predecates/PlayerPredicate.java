/*
 * Guava predicate that accepts a Player only when its tag id is neither null nor empty.
 */
package ru.vellavio.championat.data.local.predecates;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;

import ru.vellavio.championat.domain.model.tags.Player;

public class PlayerPredicate implements Predicate<Player> {
    @Override
    public boolean apply(Player input) {
        return !Strings.isNullOrEmpty(input.getTagId());
    }
}
