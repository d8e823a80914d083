/*
 * Maps a flat list of matches onto a list that interleaves tournament headings: getCalendarHeaders
 * finds where the headings go, and getGivenHeaders turns a position in that combined list back
 * into a match index.
 */
package ru.vellavio.championat.presentation.model.stat.table;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.vellavio.championat.domain.model.match.TeamMatch;
import ru.vellavio.championat.domain.model.tour.Tournament;

public abstract class CalendarMatchUtils {

    public static Map<Integer, Tournament> getCalendarHeaders(final List<TeamMatch> calendar) {
        final Map<Integer, Tournament> result = new HashMap<Integer, Tournament>();
        TeamMatch prevMatch = null;
        int i = 0;
        for (TeamMatch match : calendar) {
            // A heading starts a new run whenever the tournament name or group changes, ignoring
            // case, and the extra increment reserves its slot. For tours A, A, B the headings land
            // at 0 and 3, and the matches at 1, 2 and 4.
            if (prevMatch == null || !equalsTournaments(prevMatch.getTour(), match.getTour())) {
                result.put(i, match.getTour());
                i++;
            }
            prevMatch = match;
            i++;
        }
        return result;
    }

    private static boolean equalsTournaments(@NonNull final Tournament tournament1, @NonNull final Tournament tournament2) {
        return tournament1.getName().equalsIgnoreCase(tournament2.getName()) &&
                tournament1.getGroup().equalsIgnoreCase(tournament2.getGroup());
    }

    public static int getGivenHeaders(final int itemPosition, final Map<Integer, Tournament> calendarHeaders) {
        int headersCount = 0;
        // Subtracts the headings at or before the position: with headings at 0 and 3, position 4
        // gives 4 - 2 = 2.
        for (int i = 0; i <= itemPosition; i++) {
            if (calendarHeaders.get(i) != null) {
                headersCount++;
            }
        }
        return itemPosition - headersCount;
    }
}
