/*
 * Turns a MatchFilter into a MatchesRequest built from four strings: date in seconds, period,
 * sports and team ids. The sports list is reduced to its Sport values and formatted by
 * Utils.getSportStr. The team string comes from getTeamStr, which always receives an empty player
 * list, so only teams affect it.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import android.support.annotation.NonNull;

import com.google.common.base.Function;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.data.championat.dto.request.MatchesRequest;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.match.MatchFilter;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.domain.model.tags.Team;

public class MatchesRequestMapper implements Mapper<MatchFilter, MatchesRequest> {

    @Override
    public MatchesRequest transform(MatchFilter filter) {
        return new MatchesRequest(
                getMatchDateFilter(filter),
                getMatchFilterPeriod(filter),
                Utils.getSportStr(mapToSport(filter.getSports())),
                getTeamStr(filter.getTeams(), Collections.<Player>emptyList()));
    }

    /**
     * The filter's sport list must be non-null; its order and any duplicates carry over unchanged.
     */
    private List<Sport> mapToSport(List<SportModel> sports) {
        List<Sport> sportList = new ArrayList<>();
        for (SportModel model : sports) {
            sportList.add(model.getSport());
        }
        return sportList;
    }

    /**
     * A null period stays null rather than becoming an empty string.
     */
    private String getMatchFilterPeriod(MatchFilter filter) {
        return filter.getPeriod() != null ? filter.getPeriod().toString() : null;
    }

    /**
     * Milliseconds become whole seconds cast to int, e.g. 90500 gives "90"; without a date the
     * result is an empty string, never null.
     */
    @NonNull
    private String getMatchDateFilter(MatchFilter filter) {
        String date = "";
        if (filter.hasDate()) {
            long longValue = filter.getDate() / 1000;
            date += (int) longValue;
        }
        return date;
    }

    /**
     * Returns null when both lists are empty; otherwise null teams are filtered out and the
     * remaining ids are joined by Utils.joinStringCollection.
     */
    private String getTeamStr(List<Team> teams, List<Player> players) {
        String s = null;
        if (!teams.isEmpty() || !players.isEmpty()) {
            final Collection<String> collection = Collections2.transform(
                    Collections2.filter(teams, Predicates.notNull())
                    , new Function<Team, String>() {
                @Override
                public String apply(Team input) {
                    return input.getId();
                }
            });
            s = Utils.joinStringCollection(collection);
        }
        return s;
    }

}
