/*
 * Translates a feed filter into request parameters: paging by beforeId, joined team and player tag
 * ids, selected sports and sport kinds, an on-main flag and a type. Selected sports are split in
 * two by getSelectedSports and getSelectedSportsKinds. A sport with no kinds goes into the sport
 * list, while a sport with kinds contributes only those kinds. Empty tag and kind selections
 * become null parameters.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import com.google.common.base.Function;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.vellavio.championat.data.championat.dto.request.LentaItemsRequest;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.lenta.LentaFilter;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.domain.model.tags.TagRef;
import ru.vellavio.championat.domain.model.tags.Team;

public class LentaItemsRequestMapper implements Mapper<LentaFilter, LentaItemsRequest> {

    @Override
    public LentaItemsRequest transform(LentaFilter filter) {
        // Only ARTICLE and NEWS map to a type string; any other filter type leaves type null.
        String type = null;
        switch (filter.getType()) {
            case ARTICLE:
                type = "article";
                break;
            case NEWS:
                type = "news";
                break;
        }
        // For example, sport A with no kinds and sport B with kinds k1 and k2 give sports [A] and
        // kinds [k1, k2]; B itself is not sent as a sport.
        List<SportKind> selectedSportsKinds = getSelectedSportsKinds(filter.getSports());
        List<Sport> selectedSports = getSelectedSports(filter.getSports());
        // onMain is sent as "1" when set and as null otherwise, never as "0".
        return new LentaItemsRequest(
                filter.getBeforeId(),
                getTagsStr(filter.getTeams(), filter.getPlayers()),
                Utils.getSportStr(selectedSports),
                getSportKindStr(selectedSportsKinds),
                filter.isOnMain() ? "1" : null,
                type);
    }

    private List<Sport> getSelectedSports(List<SportModel> sports) {
        List<Sport> sportList = new ArrayList<>();
        for (SportModel sportModel : sports) {
            if (sportModel.getSportsKinds().isEmpty()) {
                sportList.add(sportModel.getSport());
            }
        }
        return sportList;
    }

    private List<SportKind> getSelectedSportsKinds(List<SportModel> sports) {
        List<SportKind> sportKindList = new ArrayList<>();
        for (SportModel sportModel : sports) {
            if (!sportModel.getSportsKinds().isEmpty()) {
                sportKindList.addAll(sportModel.getSportsKinds());
            }
        }
        return sportKindList;
    }

    private String getSportKindStr(List<SportKind> selectedSportKind) {
        // An empty list gives null rather than an empty string. Otherwise null kinds are filtered
        // out before their labels are read, and the filter and transform are Guava views that are
        // evaluated only when the join iterates them.
        return selectedSportKind.isEmpty() ?
                null
                : Utils.joinStringCollection(Collections2.transform(Collections2.filter(selectedSportKind, Predicates.notNull()),
                new Function<SportKind, String>() {
                    @Override
                    public String apply(SportKind input) {
                        return input.getLabel();
                    }
                }));
    }

    private String getTagsStr(List<Team> teams, List<Player> players) {
        // Both lists must be non-null, since isEmpty is called on each; when both are empty, the
        // tags parameter is null.
        if (teams.isEmpty() && players.isEmpty()) {
            return null;
        }
        // Teams come before players in the joined ids, and null tags are dropped before getTagId
        // is called on them.
        return Utils.joinStringCollection(Collections2.transform(Collections2.filter(Lists.newArrayList(Iterables.<TagRef>concat(teams, players)), Predicates.notNull()), new Function<TagRef, String>() {

            @Override
            public String apply(TagRef input) {
                return input.getTagId();
            }
        }));
    }
}
