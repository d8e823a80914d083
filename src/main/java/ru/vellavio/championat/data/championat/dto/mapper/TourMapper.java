/*
 * Groups tournaments from a response into a map keyed by TourType. Each DTO is converted once by
 * the nested TourSingleMapper. It is then added to the popular list if flagged top, and to one
 * competition list chosen by competition id. The same Tournament instance can therefore appear
 * under POPULAR and under one competition type. Only non-empty groups become map keys, so missing
 * keys mean no tournaments of that kind.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.vellavio.championat.data.championat.dto.TourData;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tour.TourType;
import ru.vellavio.championat.domain.model.tour.Tournament;

public class TourMapper implements Mapper<TourData, Map<TourType, List<Tournament>>> {

    private final TourSingleMapper singleMapper = new TourSingleMapper();

    @Override
    public Map<TourType, List<Tournament>> transform(TourData tourData) {
        List<TourData.TourDto> dtoList = tourData.data;
        final Map<TourType, List<Tournament>> res = new HashMap<TourType, List<Tournament>>();
        final List<Tournament> popular = new ArrayList<Tournament>();
        final List<Tournament> internationalTeam = new ArrayList<Tournament>();
        final List<Tournament> nationalClub = new ArrayList<Tournament>();
        final List<Tournament> internationalClub = new ArrayList<Tournament>();
        // A null or empty list returns an empty map, never null.
        if (dtoList != null && dtoList.size() != 0) {
            for (TourData.TourDto dto : dtoList) {
                // is_top is parsed as an integer, so a non-numeric or null value throws and stops
                // the mapping.
                boolean isPopular = Integer.parseInt(dto.is_top) == 1;
                Tournament tour = singleMapper.transformSingleDto(dto);
                // Popularity is checked independently of competition, so a top tournament is added
                // here and again in the switch below.
                if (isPopular) {
                    popular.add(tour);
                }
                int competition = dto.competition.id;
                // Competition ids 1, 5 and 3 map to national club, international team and
                // international club. Any other id leaves the tournament only in the popular list,
                // or in no list at all.
                switch (competition) {
                    case 1:
                        nationalClub.add(tour);
                        break;
                    case 5:
                        internationalTeam.add(tour);
                        break;
                    case 3:
                        internationalClub.add(tour);
                        break;
                }
            }
            // Empty lists are left out, so callers must treat an absent key as an empty group.
            if (!popular.isEmpty()) {
                res.put(TourType.POPULAR, popular);
            }
            if (!internationalClub.isEmpty()) {
                res.put(TourType.INTERNATIONAL_CLUB, internationalClub);
            }
            if (!internationalTeam.isEmpty()) {
                res.put(TourType.INTERNATIONAL_TEAM, internationalTeam);
            }
            if (!nationalClub.isEmpty()) {
                res.put(TourType.NATIONAL_ClUB, nationalClub);
            }
        }
        return res;
    }

    public static class TourSingleMapper implements Mapper<TourData, Tournament> {

        /**
         * A null DTO gives null. Missing country data and null strings become empty strings. The
         * fifth constructor argument is always empty here.
         */
        public Tournament transformSingleDto(TourData.TourDto dto) {
            Tournament tournament = null;
            if (dto != null) {
                String country = "";
                String flag = "";
                if (dto.country != null) {
                    country = Strings.nullToEmpty(dto.country.name);
                    flag = Strings.nullToEmpty(dto.country.code);
                }
                tournament = new Tournament(Strings.nullToEmpty(dto._id),
                        Sport.getByName(dto.sport), Strings.nullToEmpty(dto.name),
                        dto.priority, "", country, flag, Strings.nullToEmpty(dto.picture));
            }
            return tournament;
        }

        @Override
        public Tournament transform(TourData tourData) {
            return tourData != null ? transformSingleDto(tourData.data.get(0)) : null;
        }
    }

}
