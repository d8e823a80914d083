/*
 * Converts a tags response into domain Player objects, one per entry in obj.data and in the same
 * order. Each player takes its ids, label and country fields from the entry and its stat block,
 * and a relative photo path becomes an absolute image URL.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.data.championat.dto.TagsDto;
import ru.vellavio.championat.data.championat.dto.TagsHolder;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.tags.Player;

public class PlayerMapper implements Mapper<TagsHolder, List<Player>> {

    @Override
    public List<Player> transform(TagsHolder obj) {
        List<Player> teamList = new ArrayList<>();

        for (TagsDto tag : obj.data) {
            TagsDto.Stat stat = tag.stat;

            String photo = "";
            // A null or empty photo path leaves photo as the empty string rather than a bare host
            // URL.
            if (!Strings.isNullOrEmpty(stat.photo)) {
                photo = "http://img.sportsnews.example" + stat.photo;
            }

            Player player = new Player(stat.id,
                    tag.id,
                    tag.label,
                    photo,
                    stat.countryCode,
                    stat.country);

            teamList.add(player);
        }

        return teamList;
    }
}
