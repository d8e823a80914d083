/*
 * Guava predicate that accepts a Team only when both its id and its tag id are non-null and
 * non-empty.
 */
package ru.vellavio.championat.data.local.predecates;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;

import ru.vellavio.championat.domain.model.tags.Team;

public class TeamPredicate implements Predicate<Team> {
    @Override
    public boolean apply(Team input) {
        return !Strings.isNullOrEmpty(input.getId()) && !Strings.isNullOrEmpty(input.getTagId());
    }
}
