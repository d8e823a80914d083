/*
 * Builds Olympic match lists, single match protocols and the medal table from ChampionatDataStore
 * responses. Requests are built by its own mapper fields, then each response Observable is
 * unwrapped, guarded against null holders and converted by private helpers into Olympic domain
 * objects. Match lists and protocols share convertOlympicMatch, so both apply the same validity
 * check. The instance keeps no mutable state beyond its final fields.
 */
package ru.vellavio.championat.data.championat;

import android.support.annotation.NonNull;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.vellavio.championat.data.championat.dto.MatchDto;
import ru.vellavio.championat.data.championat.dto.MatchProtocolDto;
import ru.vellavio.championat.data.championat.dto.MatchProtocolHolder;
import ru.vellavio.championat.data.championat.dto.MatchesHolder;
import ru.vellavio.championat.data.championat.dto.StatTableDto;
import ru.vellavio.championat.data.championat.dto.mapper.MatchProtocolRequestMapper;
import ru.vellavio.championat.data.championat.dto.mapper.MatchesRequestMapper;
import ru.vellavio.championat.data.championat.dto.request.MatchProtocolRequest;
import ru.vellavio.championat.data.championat.dto.request.MatchesRequest;
import ru.vellavio.championat.domain.model.match.MatchFilter;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.olympic.OlympicMatch;
import ru.vellavio.championat.domain.model.olympic.OlympicMatchProtocol;
import ru.vellavio.championat.domain.model.olympic.OlympicMedal;
import ru.vellavio.championat.domain.model.olympic.OlympicResult;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.model.tour.TourRef;
import ru.vellavio.championat.domain.repository.OlympicRepository;

import rx.Observable;
import rx.functions.Func1;

public class OlympicRepositoryImpl implements OlympicRepository {

    private final ChampionatDataStore championatDataStore;

    private final MatchesRequestMapper matchesRequestMapper = new MatchesRequestMapper();
    private final MatchProtocolRequestMapper matchProtocolRequestMapper = new MatchProtocolRequestMapper();

    /**
     * Tournament id for the medal table request made in getOlympicMedals.
     */
    private final static String ID = "386";

    public OlympicRepositoryImpl(ChampionatDataStore championatDataStore) {
        this.championatDataStore = championatDataStore;
    }

    @Override
    public Observable<List<OlympicMatch>> getOlympicMatches(MatchFilter filter) {
        // Whatever sports the caller's filter held, the request asks only for the Olympic sport.
        final MatchesRequest request = matchesRequestMapper.transform(filter.withSports(Collections.singletonList(new SportModel(Sport.OLYMPIC))));
        // A null holder or data array becomes an empty stream. Null DTOs and DTOs that
        // convertOlympicMatch rejects (null result) are dropped. toList then emits one list, which
        // is empty if nothing survived.
        return championatDataStore.getMatches(request)
                .flatMap(new Func1<MatchesHolder, Observable<MatchDto>>() {
                    @Override
                    public Observable<MatchDto> call(MatchesHolder matchesHolder) {
                        return matchesHolder != null && matchesHolder.data != null ? Observable.from(matchesHolder.data) : Observable.<MatchDto>empty();
                    }
                })
                .filter(new Func1<MatchDto, Boolean>() {
                    @Override
                    public Boolean call(MatchDto matchDto) {
                        return matchDto != null;
                    }
                })
                .map(new Func1<MatchDto, OlympicMatch>() {
                    @Override
                    public OlympicMatch call(MatchDto matchDto) {
                        return convertOlympicMatch(matchDto);
                    }
                })
                .filter(new Func1<OlympicMatch, Boolean>() {
                    @Override
                    public Boolean call(OlympicMatch matchDto) {
                        return matchDto != null;
                    }
                }).<List<OlympicMatch>>toList();
    }

    @Override
    public Observable<OlympicMatchProtocol> getOlympicMatchProtocol(MatchRef matchRef) {
        final MatchProtocolRequest request = matchProtocolRequestMapper.transform(matchRef);
        // If the holder or its data is null, the Observable completes without emitting, so
        // subscribers get no protocol rather than a null.
        return championatDataStore.getMatch(request).flatMap(new Func1<MatchProtocolHolder, Observable<OlympicMatchProtocol>>() {
            @Override
            public Observable<OlympicMatchProtocol> call(MatchProtocolHolder matchProtocolHolder) {
                return matchProtocolHolder != null && matchProtocolHolder.data != null ?
                        Observable.just(getOlympicProtocol(matchProtocolHolder.data)) : Observable.<OlympicMatchProtocol>empty();
            }
        });
    }

    private OlympicMatchProtocol getOlympicProtocol(@NonNull MatchProtocolDto dto) {
        OlympicMatch olympicMatch = convertOlympicMatch(dto);
        String stadium = getStadium(dto);
        // A missing or empty statistics array gives an empty result list, not null.
        List<OlympicResult> results = (dto.mStatistics != null && dto.mStatistics.stat != null && dto.mStatistics.stat.length > 0)
                ? getResultList(dto.mStatistics.stat)
                : new ArrayList<OlympicResult>();
        String comment = getDescription(dto);
        return new OlympicMatchProtocol(olympicMatch, stadium, comment, results);
    }

    /**
     * Groups stat rows by position. The first row at a position becomes a main result. A later row
     * at the same position with position2 == 0 becomes a new main result keyed pos + subCount. Any
     * other row becomes a sub-result of the entry stored under its own position. Example: rows
     * (1,0), (1,3), (1,0) give key 1 with one sub-result at position 3, plus key 2. The returned
     * list follows HashMap iteration order, not input order.
     */
    private List<OlympicResult> getResultList(MatchProtocolDto.Statistics.Stat[] stats) {
        int subCount = 0;
        Map<Integer, OlympicResult> mapResults = new HashMap<>();
        for (MatchProtocolDto.Statistics.Stat s : stats) {
            int pos = s.position;
            OlympicResult result = mapResults.get(pos);
            if (result == null) {
                result = getOlympicResult(s, false);
                mapResults.put(pos, result);
            } else {
                if (s.position2 == 0) {
                    result = getOlympicResult(s, false);
                    subCount++;
                    mapResults.put(pos + subCount, result);
                } else {
                    result.addSubResult(getOlympicResult(s, true));
                }
            }
        }
        return new ArrayList<>(mapResults.values());
    }

    /**
     * Sub-results are numbered by position2, main results by position. The team name stands in
     * when the player name is null or empty.
     */
    private OlympicResult getOlympicResult(MatchProtocolDto.Statistics.Stat stat, boolean isSubResult) {
        int position = isSubResult ? stat.position2 : stat.position;
        String player = Strings.isNullOrEmpty(stat.player) ? Strings.nullToEmpty(stat.team) : stat.player;
        String countryCode = Strings.nullToEmpty(stat.country_code);
        String result = Strings.nullToEmpty(stat.result);
        String comment = Strings.nullToEmpty(stat.comment);
        return new OlympicResult(position, player, countryCode, result, comment);
    }

    /**
     * Joins the full result and the comment with a single space only when both are non-empty, e.g.
     * "2:1" and "OT" give "2:1 OT". Either one alone is returned unchanged, and neither gives "".
     */
    private String getDescription(MatchProtocolDto dto) {
        String firstString = "";
        if (dto.result != null) {
            firstString += Strings.nullToEmpty(dto.result.fullRes);
        }
        if (!firstString.isEmpty() && !Strings.isNullOrEmpty(dto.comment)) {
            firstString += " ";
        }
        firstString += Strings.nullToEmpty(dto.comment);
        return firstString;
    }

    /**
     * Returns "" unless a stadium name exists; otherwise "Арена: name (city, country)". A missing
     * city or country leaves an empty slot, e.g. "Арена: X (, )".
     */
    private String getStadium(MatchProtocolDto dto) {
        StringBuilder stadium = new StringBuilder("");
        if (dto.stadium != null && !Strings.isNullOrEmpty(dto.stadium.name)) {
            stadium = stadium.append("Арена: ")
                    .append(Strings.nullToEmpty(dto.stadium.name))
                    .append(" (")
                    .append(Strings.nullToEmpty(dto.stadium.city))
                    .append(", ")
                    .append(Strings.nullToEmpty(dto.stadium.country_name))
                    .append(")");
        }
        return stadium.toString();
    }

    @Override
    public Observable<List<OlympicMedal>> getOlympicMedals() {
        // Medals come from the stat table of the fixed tournament reference, mapped per emitted
        // DTO.
        return championatDataStore.getStatTable(new TourRef(ID, Sport.OLYMPIC))
                .map(new Func1<StatTableDto, List<OlympicMedal>>() {
                    @Override
                    public List<OlympicMedal> call(StatTableDto statTableDto) {
                        return convertStatTableDto(statTableDto);
                    }
                });

    }

    /**
     * Only the medal array of the first data entry is read. Any null or empty level above it
     * yields an empty list.
     */
    private List<OlympicMedal> convertStatTableDto(StatTableDto statTableDto) {
        List<OlympicMedal> list = Lists.newArrayList();
        if (statTableDto != null && statTableDto.data != null && !statTableDto.data.isEmpty()
                && statTableDto.data.get(0) != null && statTableDto.data.get(0).data != null) {
            for (StatTableDto.Medal medal : statTableDto.data.get(0).data.medal) {
                OlympicMedal olympicMedal = new OlympicMedal(medal.position, medal.code, medal.name,
                        medal.first, medal.second, medal.third, medal.total);
                list.add(olympicMedal);
            }
        }
        return list;
    }

    /**
     * Returns null unless the DTO has a name and at least one of _id or id; callers filter those
     * nulls out. pubDate is multiplied by 1000 into milliseconds, e.g. 1500 gives 1500000. An
     * empty round falls back to the group name when a group is present.
     */
    private OlympicMatch convertOlympicMatch(final MatchDto dto) {
        OlympicMatch match = null;
        if (dto != null && (!Strings.isNullOrEmpty(dto._id) || !Strings.isNullOrEmpty(dto.id))
                && !Strings.isNullOrEmpty(dto.name)) {
            long startTimeMs = dto.pubDate * 1000L;
            String round = Strings.nullToEmpty(dto.round);
            if (Strings.isNullOrEmpty(round) && dto.group != null) {
                round = Strings.nullToEmpty(dto.group.name);
            }
            match = new OlympicMatch(Strings.nullToEmpty(dto._id), Strings.nullToEmpty(dto.id),
                    Strings.nullToEmpty(dto.name), round, startTimeMs);
        }
        return match;
    }

}
