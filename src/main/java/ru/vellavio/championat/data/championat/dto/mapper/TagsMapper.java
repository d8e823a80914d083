/*
 * Maps a tag search response into FilterSubscription entries, producing a Team or a Player for
 * each tag according to its stat type. The photo path is prefixed with the image host when
 * present. The type strings are the same ones TagsRequestMapper sends for subscription types 1 and
 * 2. Any tag whose type matches neither raises an exception and aborts the whole mapping.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.data.championat.dto.TagsDto;
import ru.vellavio.championat.data.championat.dto.TagsHolder;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.domain.model.tags.Team;

public class TagsMapper implements Mapper<TagsHolder, List<FilterSubscription>> {

    @Override
    public List<FilterSubscription> transform(TagsHolder obj) {
        List<FilterSubscription> filterSubscriptions = new ArrayList<FilterSubscription>();

        for (TagsDto tag : obj.data) {
            TagsDto.Stat stat = tag.stat;
            String photo = "";

            // An empty or null photo path leaves the photo as an empty string rather than a bare
            // host prefix.
            if (!Strings.isNullOrEmpty(stat.photo)) {
                photo = "http://img.sportsite.example" + stat.photo;
            }

            final int filterTypePlayer = 2;
            final int filterTypeTeam = 1;
            final int filterTypeError = -1;

            int subscriptionType = filterTypeError;

            // The type is tested with String.contains against the comma-joined request strings, so
            // each listed type matches. The player list is checked first, and a null or empty type
            // stays at the error value.
            if (stat.type != null && stat.type.length() != 0) {
                if ("stat_player,tennis_player,astat_player".contains(stat.type)) {
                    subscriptionType = filterTypePlayer;
                } else if ("stat_club".contains(stat.type)) {
                    subscriptionType = filterTypeTeam;
                }
            }

            switch (subscriptionType) {
                case filterTypeTeam:
                    filterSubscriptions.add(new Team(stat.id, tag.id,
                            stat.name, photo, Strings.nullToEmpty(stat.country), Strings.nullToEmpty(stat.countryCode), Collections.emptyList(), stat.sport));
                    break;
                case filterTypePlayer:
                    // Players take their display name from the tag label, while teams use the stat
                    // name.
                    filterSubscriptions.add(new Player(stat.id, tag.id,
                            tag.label /* not stat.name */, photo, stat.countryCode, stat.country, stat.sport));
                    break;
                // One unrecognised tag fails the entire response; no partial list is returned.
                default:
                    throw new IllegalArgumentException("Unknown subscription type");
            }

        }

        return filterSubscriptions;
    }
}
