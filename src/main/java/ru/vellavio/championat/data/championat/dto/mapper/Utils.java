/*
 * Static helpers for mappers: one joins a list of sports into a comma-separated string, and one
 * comparator orders match events by descending index.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import ru.vellavio.championat.domain.model.match.protocols.MatchEvent;
import ru.vellavio.championat.domain.model.sport.Sport;

class Utils {
    private static final String SEPARATOR = ",";

    /**
     * Returns null for an empty list; otherwise nulls are dropped, so a list holding only nulls
     * yields an empty string, not null.
     */
    static String getSportStr(List<Sport> sports) {
        String s;
        if (sports.isEmpty()) {
            s = null;
        } else {
            Collection<String> strings = Collections2.transform(Collections2.filter(sports, Predicates.notNull()), new Function<Sport, String>() {
                @Override
                public String apply(Sport input) {
                    return input.toString();
                }
            });
            s = joinStringCollection(strings);
        }
        return s;
    }

    static String joinStringCollection(Collection<String> strings) {
        // Copying into an ImmutableSet removes duplicates in first-seen order, so "A","B","A"
        // joins to "A,B"; a null element makes the copy throw.
        return Joiner.on(SEPARATOR).join(ImmutableSet.copyOf(strings));
    }


    /**
     * Сравнение событий матча по убыванию
     */

    public static final Comparator<MatchEvent> matchStatComparator = new Comparator<MatchEvent>() {
        @Override
        public int compare(MatchEvent ms1, MatchEvent ms2) {
            // With indexes 3 and 5, compare returns 1, so the event with index 5 sorts first.
            return ms1.getIndex() < ms2.getIndex() ? 1 : ms1.getIndex() > ms2.getIndex() ? -1 : 0;
        }
    };

}
