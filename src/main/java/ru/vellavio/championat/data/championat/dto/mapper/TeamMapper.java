/*
 * Converts a tags response into domain Team objects, one per entry in obj.data and in the same
 * order. Unlike the player mapping, it takes the name from stat.name and also carries stat.sport.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.data.championat.dto.TagsDto;
import ru.vellavio.championat.data.championat.dto.TagsHolder;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.tags.Team;

public class TeamMapper implements Mapper<TagsHolder, List<Team>> {

    @Override
    public List<Team> transform(TagsHolder obj) {
        List<Team> teamList = new ArrayList<>();

        for (TagsDto tag : obj.data) {
            TagsDto.Stat stat = tag.stat;

            String photo = "";
            if (!Strings.isNullOrEmpty(stat.photo)) {
                photo = "http://img.sportsnews.example" + stat.photo;
            }

            Team team = new Team(stat.id,
                    tag.id,
                    stat.name,
                    photo,
                    Strings.nullToEmpty(stat.country),
                    Strings.nullToEmpty(stat.countryCode),
                    Collections.emptyList(),
                    stat.sport);

            teamList.add(team);
        }

        return teamList;
    }
}
