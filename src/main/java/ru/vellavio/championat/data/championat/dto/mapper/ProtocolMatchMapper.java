/*
 * Turns a server match-protocol holder into a protocol model for one sport. transform first builds
 * the base match with MatchMapper.getMatch and then picks a builder by sport name. Each builder
 * checks the base match's runtime type and returns null on a mismatch. Otherwise it assembles an
 * HTML about text, the notice, the translation comments and sport-specific lists such as lineups,
 * timelines with video links, numeric statistics, player stats and coaches. The helpers replace
 * null strings with empty ones and drop entries that lack a name, a type or a valid team number.
 * The only state beyond each call is the static comparator and the constants.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import android.text.TextUtils;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.vellavio.championat.data.championat.dto.MatchProtocolDto;
import ru.vellavio.championat.data.championat.dto.MatchProtocolDto.Comment;
import ru.vellavio.championat.data.championat.dto.MatchProtocolDto.Referee;
import ru.vellavio.championat.data.championat.dto.MatchProtocolDto.Statistics;
import ru.vellavio.championat.data.championat.dto.MatchProtocolDto.Video;
import ru.vellavio.championat.data.championat.dto.MatchProtocolHolder;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.match.IndividualMatch;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.PlayerScore;
import ru.vellavio.championat.domain.model.match.TeamMatch;
import ru.vellavio.championat.domain.model.match.TennisMatch;
import ru.vellavio.championat.domain.model.match.protocols.Coach;
import ru.vellavio.championat.domain.model.match.protocols.MatchEvent;
import ru.vellavio.championat.domain.model.match.protocols.MatchStat;
import ru.vellavio.championat.domain.model.match.protocols.PlayerBasketballStat;
import ru.vellavio.championat.domain.model.match.protocols.PlayerEvent;
import ru.vellavio.championat.domain.model.match.protocols.PlayerVolleyballStat;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolAutoMatch;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolBasketballMatch;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolFootballMatch;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolHockeyMatch;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolTennisMatch;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolVolleyballMatch;
import ru.vellavio.championat.domain.model.match.protocols.TennisMatchStat;
import ru.vellavio.championat.domain.model.match.protocols.Translation;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tags.Player;

/**
 * Фабрика построения протоколов матча
 * Превращает данные полученные от сервера в собственную модель
 * Хранит дополнительные правила преобразования
 */
public class ProtocolMatchMapper implements Mapper<MatchProtocolHolder, Match> {

    private final static String LOG_TAG = ProtocolMatchMapper.class.getSimpleName();
    /**
     * Event value that marks a translation comment as the final one; matchTranslationComparator
     * places such comments ahead of the others.
     */
    private static final String FINAL = "final";

    /**
     * Orders translations newest first. A non-final t1 sorts after a final t2, and other pairs
     * compare by numeric minute in descending order, with equal minutes giving 0. For example,
     * compare(10, 45) returns 1, so the comment at minute 45 comes first.
     */
    private static Comparator<Translation> matchTranslationComparator = new Comparator<Translation>() {
        @Override
        public int compare(Translation t1, Translation t2) {
            // The default of -1 covers two cases: t1 is final, or t1 has the larger minute.
            int i = -1;
            if (!FINAL.equals(t1.getEvent())) {
                if (FINAL.equals(t2.getEvent()))
                    i = 1;
                else if (t1.getMinute() < t2.getMinute())
                    i = 1;
                else if (!(t1.getMinute() > t2.getMinute()))
                    i = 0;
            }
            return i;
        }
    };

    /**
     * Формирует объект протокола матча из полученных данных
     *
     * @param protocolMatchDto данные полученные с сервера
     */
    @Override
    public Match transform(MatchProtocolHolder protocolMatchDto) {
        // The result stays null in three cases: a null holder, data that MatchMapper.getMatch
        // cannot turn into a base match, and a sport with no case in the switch below.
        Match match = null;
        if (protocolMatchDto != null) {
            MatchProtocolDto dto = protocolMatchDto.data;
            // The base match holds the shared fields. Each sport builder wraps it and adds
            // protocol details, so its runtime type decides which builder accepts it.
            Match baseMatch = MatchMapper.getMatch(dto);
            if (baseMatch != null) {
                Sport sport = Sport.getByName(dto.sport);
                // Each builder returns null unless the base match has the type it needs. Football,
                // hockey, volleyball and basketball need TeamMatch, auto racing needs
                // IndividualMatch, and tennis needs TennisMatch.
                switch (sport) {
                    case FOOTBALL:
                        match = getFootballMatch(baseMatch, dto);
                        break;
                    case HOCKEY:
                        match = getHockeyMatch(baseMatch, dto);
                        break;
                    case VOLLEYBALL:
                        match = getVolleyballMatch(baseMatch, dto);
                        break;
                    case BASKETBALL:
                        match = getBasketballMatch(baseMatch, dto);
                        break;
                    case AUTO:
                        match = getAutoMatch(baseMatch, dto);
                        break;
                    case TENNIS:
                        match = getTennisMatch(baseMatch, dto);
                        break;
                }
            }
        }
        return match;
    }

    /**
     * Auto racing combines the arena text and the comments in server order. It takes per-driver
     * scores from the statistics block instead of team lineups.
     */
    private ProtocolAutoMatch getAutoMatch(Match match, MatchProtocolDto dto) {
        return !(match instanceof IndividualMatch) ? null : new ProtocolAutoMatch((IndividualMatch) match, getAutoAbout(dto), Strings.nullToEmpty(dto.notice),
                getTranslation(dto.comments, Sport.AUTO), getIndividualPlayerScores(dto.mStatistics));
    }

    private String getAutoAbout(MatchProtocolDto dto) {
        // Returns an empty string when there is no stadium or its name is empty. Otherwise it
        // returns one HTML line with the arena name, city and country_name (not the country field
        // used by getAbout).
        StringBuilder result = new StringBuilder("");
        if (dto.stadium != null && !Strings.isNullOrEmpty(dto.stadium.name)) {
            result = result.append("Арена: ")
                    .append(Strings.nullToEmpty(dto.stadium.name))
                    .append(" (")
                    .append(Strings.nullToEmpty(dto.stadium.city))
                    .append(", ")
                    .append(Strings.nullToEmpty(dto.stadium.country_name))
                    .append(") <br />");
        }
        return result.toString();
    }

    private ProtocolTennisMatch getTennisMatch(Match match, MatchProtocolDto dto) {
        ProtocolTennisMatch tennisMatch;
        if (!(match instanceof TennisMatch))
            tennisMatch = null;
        else {
            // A missing statistics block gives an immutable empty list. Otherwise the rows are
            // handed to getTennisStatistic.
            List<TennisMatchStat> list = dto.mStatistics == null ? Collections.<TennisMatchStat>emptyList() : getTennisStatistic(dto.mStatistics.stat);
            tennisMatch = new ProtocolTennisMatch((TennisMatch) match, getTennisAbout(dto),
                    Strings.nullToEmpty(dto.notice), getTranslation(dto.comments, Sport.TENNIS), list);
        }
        return tennisMatch;
    }

    private String getTennisAbout(MatchProtocolDto dto) {
        StringBuilder result = new StringBuilder("");
        // The court line is written only when the stadium name is present. Duration is checked on
        // its own, so a match with only a duration yields just that line.
        if (dto.stadium != null && !Strings.isNullOrEmpty(dto.stadium.name)) {
            result = result
                    .append("Стадион: ")
                    .append(dto.stadium.name)
                    .append("<br />");
            if (dto.stadium.court != null && !Strings.isNullOrEmpty(dto.stadium.court.name)) {
                result = result.append("Корт: ")
                        .append(dto.stadium.court.name)
                        .append("<br />");
            }
        }
        if (!Strings.isNullOrEmpty(dto.duration)) {
            result = result
                    .append("Продолжительность: ")
                    .append(dto.duration)
                    .append("<br />");
        }
        return result.toString();
    }

    /**
     * Each row becomes one TennisMatchStat with nulls replaced by empty strings. Unlike
     * getMergedStatistic, nothing is parsed, so non-numeric values such as percentages are kept.
     */
    private List<TennisMatchStat> getTennisStatistic(Statistics.Stat[] stat) {
        if (stat == null)
            return Collections.emptyList();
        List<TennisMatchStat> statList = new ArrayList<>();
        for (Statistics.Stat st : stat)
            statList.add(new TennisMatchStat(Strings.nullToEmpty(st.team1), Strings.nullToEmpty(st.team2), Strings.nullToEmpty(st.desc)));
        return statList;
    }

    private ProtocolVolleyballMatch getVolleyballMatch(Match match, MatchProtocolDto dto) {
        ProtocolVolleyballMatch volleyballMatch = null;
        if (!(match instanceof TeamMatch)) {

        } else {
            List<PlayerVolleyballStat> playerStatTeam1 = Collections.emptyList(),
                    playerStatTeam2 = Collections.emptyList();
            // Player stats are used only when the server sends exactly two lists: index 0 goes to
            // team 1 and index 1 to team 2. Any other count leaves both teams with empty lists.
            if (dto.mStatistics != null && dto.mStatistics.players != null && dto.mStatistics.players.mPlayerStat != null) {
                if (dto.mStatistics.players.mPlayerStat.size() == 2) {
                    playerStatTeam1 = getVolleyballPlayerFromStat(dto.mStatistics.players.mPlayerStat.get(0));
                    playerStatTeam2 = getVolleyballPlayerFromStat(dto.mStatistics.players.mPlayerStat.get(1));
                }
            }
            // Coaches are looked up by team numbers 1 and 2 in the events block, and either may be
            // null.
            volleyballMatch = new ProtocolVolleyballMatch((TeamMatch) match, getAbout(dto),
                    Strings.nullToEmpty(dto.notice), getTranslation(dto.comments, Sport.VOLLEYBALL), playerStatTeam1, playerStatTeam2, createCoach(dto, 1), createCoach(dto, 2));
        }
        return volleyballMatch;
    }


    /**
     * Entries with an empty player name are dropped. A null list yields an immutable empty list,
     * so callers must not add to the result.
     */
    private List<PlayerVolleyballStat> getVolleyballPlayerFromStat(List<Statistics.PlayerStat> playerStats) {
        if (playerStats == null)
            return Collections.emptyList();
        List<PlayerVolleyballStat> result = new ArrayList<>();
        for (Statistics.PlayerStat pl : playerStats) {
            if (!TextUtils.isEmpty(pl.player_name))
                result.add(constructVolleyballPlayerStat(pl));
        }
        return result;
    }

    private PlayerVolleyballStat constructVolleyballPlayerStat(Statistics.PlayerStat pl) {
        // The Player gets the server id and name, empty strings for its second and fourth
        // arguments, and the flag and country from the same row.
        Player player = new Player(pl.player_id, "", Strings.nullToEmpty(pl.player_name), "",
                Strings.nullToEmpty(pl.flag), Strings.nullToEmpty(pl.country));
        // Besides number and role, volleyball keeps only player_point and serve_point.
        return new PlayerVolleyballStat(player, Strings.nullToEmpty(pl.number), Strings.nullToEmpty(pl.amplua),
                Strings.nullToEmpty(pl.player_point), Strings.nullToEmpty(pl.serve_point));
    }

    private ProtocolHockeyMatch getHockeyMatch(Match match, MatchProtocolDto dto) {
        ProtocolHockeyMatch hockeyMatch;
        if (!(match instanceof TeamMatch)) {
            hockeyMatch = null;
        } else {
            // These lists start mutable and empty because setPlayerEvents fills them in place.
            // Hockey reads only the lineup, never substitutions.
            List<PlayerEvent>
                    playerEventsTeam1 = new ArrayList<>(),
                    playerEventsTeam2 = new ArrayList<>();
            List<MatchEvent> timeline = new ArrayList<>();
            List<MatchStat> statistic = new ArrayList<>();
            if (dto.mStatistics != null) {
                if (dto.mStatistics.mEvents != null) {
                    setPlayerEvents(dto.mStatistics.mEvents.lineup, playerEventsTeam1, playerEventsTeam2);
                    // The hockey timeline draws on hgoal, hpen and timeout events, each matched to
                    // videos by its own type.
                    timeline = getHockeyTimeLine(dto.videos, dto.mStatistics.mEvents);
                }
                // Statistics are read even when the events block is missing, as long as the
                // statistics block exists.
                statistic = getMergedStatistic(dto.mStatistics.stat);
            }
            hockeyMatch = new ProtocolHockeyMatch((TeamMatch) match, getAbout(dto),
                    Strings.nullToEmpty(dto.notice), getTranslation(dto.comments, Sport.HOCKEY), playerEventsTeam1, playerEventsTeam2, timeline, statistic, createCoach(dto, 1), createCoach(dto, 2));
        }
        return hockeyMatch;
    }

    private ProtocolBasketballMatch getBasketballMatch(Match match, MatchProtocolDto dto) {
        ProtocolBasketballMatch basketballMatch = null;
        if (!(match instanceof TeamMatch)) {

        } else {
            List<PlayerBasketballStat> playerStatTeam2 = Collections.emptyList(),
                    playerStatTeam1 = Collections.emptyList();
            // Same two-list rule as volleyball: exactly two lists, index 0 for team 1, otherwise
            // empty lists.
            if (dto.mStatistics != null && dto.mStatistics.players != null && dto.mStatistics.players.mPlayerStat != null) {
                if (dto.mStatistics.players.mPlayerStat.size() == 2) {
                    playerStatTeam1 = getBasketballPlayerFromStat(dto.mStatistics.players.mPlayerStat.get(0));
                    playerStatTeam2 = getBasketballPlayerFromStat(dto.mStatistics.players.mPlayerStat.get(1));
                }
            }
            basketballMatch = new ProtocolBasketballMatch((TeamMatch) match, getAbout(dto),
                    Strings.nullToEmpty(dto.notice), getTranslation(dto.comments, Sport.BASKETBALL), playerStatTeam1, playerStatTeam2, createCoach(dto, 1), createCoach(dto, 2));
        }
        return basketballMatch;
    }


    /**
     * Формирует объект протокола футбольного матча (описание события на поле, табло, статистика)
     *
     * @param match базовые данные матча
     * @param dto   данные полученные с сервера
     * @see ru.vellavio.championat.domain.model.match.protocols.ProtocolFootballMatch
     */
    private ProtocolFootballMatch getFootballMatch(Match match, MatchProtocolDto dto) {
        ProtocolFootballMatch footballMatch = null;
        if (!(match instanceof TeamMatch)) {

        } else {
            // Four mutable lists are filled in place: starting lineups and substitutes for each
            // team.
            List<PlayerEvent>
                    playerEventsTeam1 = new ArrayList<>(),
                    playerEventsTeam2 = new ArrayList<>(),
                    substPlayerEventsTeam1 = new ArrayList<>(),
                    substPlayerEventsTeam2 = new ArrayList<>();
            List<MatchEvent> timeline = new ArrayList<>();
            List<MatchStat> statistic = new ArrayList<>();
            if (dto.mStatistics != null) {
                if (dto.mStatistics.mEvents != null) {
                    setPlayerEvents(dto.mStatistics.mEvents.lineup, playerEventsTeam1, playerEventsTeam2);
                    // Substitutes go through the same routine, so their in or out minute becomes
                    // the PlayerEvent minute and type.
                    setPlayerEvents(dto.mStatistics.mEvents.subst, substPlayerEventsTeam1, substPlayerEventsTeam2);
                    timeline = getFootballTimeLine(dto.videos, dto.mStatistics.mEvents);
                }
                statistic = getMergedStatistic(dto.mStatistics.stat);
            }
            footballMatch = new ProtocolFootballMatch((TeamMatch) match, getAbout(dto),
                    Strings.nullToEmpty(dto.notice), getTranslation(dto.comments, Sport.FOOTBALL), playerEventsTeam1, playerEventsTeam2, substPlayerEventsTeam1, substPlayerEventsTeam2,
                    timeline, statistic, createCoach(dto, 1), createCoach(dto, 2));
        }
        return footballMatch;
    }

    /**
     * формирует отсортированный список событий на поле с прикрепленными ссылками на видео
     *
     * @param videos items of video
     * @param events items of event
     * @return sorted list of events
     */
    private List<MatchEvent> getFootballTimeLine(Video[] videos, Statistics.Events events) {
        // Goals are built apart from the other events so they can be matched against videos of
        // type "goal", whatever their own type. Penalties (nopen) and cards are matched by their
        // own type. The goals are then appended and the whole list is sorted with
        // Utils.matchStatComparator. The addAll and sort calls rely on getMatchEvents returning a
        // new ArrayList.
        List<MatchEvent> matchEvents;
        if (events == null)
            matchEvents = Collections.emptyList();
        else {
            List<MatchEvent> goals = getMatchEvents(new Statistics.Event[][]{events.goal});
            mergeWithVideo(goals, videos, "goal");
            matchEvents = getMatchEvents(events.nopen, events.card);
            mergeWithVideo(matchEvents, videos);
            matchEvents.addAll(goals);
            sortTimeLine(matchEvents);
        }
        return matchEvents;
    }

    /**
     * Соединяет событие и соответствующее ему видео
     *
     * @param videos items of video
     * @param matchEvents items of events
     */
    private void mergeWithVideo(List<MatchEvent> matchEvents, Video[] videos) {
        // Passing a null type makes the three-argument version compare each video with the event's
        // own type.
        mergeWithVideo(matchEvents, videos, null);
    }

    /**
     * формирует отсортированный список событий на поле с прикрепленными ссылками на видео
     *
     * @param videos items of video
     * @param events items of event
     * @return sorted list of events
     */
    private List<MatchEvent> getHockeyTimeLine(Video[] videos, Statistics.Events events) {
        List<MatchEvent> matchEvents;
        if (events == null)
            matchEvents = Collections.emptyList();
        else {
            matchEvents = getMatchEvents(events.hgoal, events.hpen, events.timeout);
            mergeWithVideo(matchEvents, videos);
            sortTimeLine(matchEvents);
        }
        return matchEvents;
    }

    /**
     * Соединяет событие и соответствующее ему видео
     */
    private void mergeWithVideo(List<MatchEvent> matchEvents, Video[] videos, String videoType) {
        // For each event, the first video whose type and minute both match supplies the link, and
        // later matches are ignored. Minutes are compared as plain strings, so "45" does not match
        // "45'". Events with no matching video are left unchanged, as is everything when the video
        // array is null or empty.
        if (videos != null && videos.length != 0) {
            for (MatchEvent event : matchEvents) {
                for (Video video : videos) {
                    String minute = Strings.nullToEmpty(video.minute);
                    String type = video.type;
                    if (type.equals(Strings.isNullOrEmpty(videoType) ? event.getType() : videoType) && minute.equals(event.getMinute())) {
                        // Every "html" in the page URL is replaced with "htm", so "a.html" becomes
                        // "a.htm"; a null URL becomes an empty link.
                        event.setLinkVideo(Strings.nullToEmpty(video.page_url).replace("html", "htm"));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Null arrays among the varargs are skipped, so a missing category contributes nothing. The
     * result is always a new mutable ArrayList.
     */
    private List<MatchEvent> getMatchEvents(Statistics.Event[]... events) {
        List<Statistics.Event> dto = new ArrayList<>();
        for (Statistics.Event[] event : events)
            if (event != null)
                Collections.addAll(dto, event);
        List<MatchEvent> result;
        if (dto.isEmpty()) {
            result = new ArrayList<>();
        } else {
            result = new ArrayList<>();
            for (Statistics.Event event : dto) {
                // An event is kept only if it has a non-empty type and team 1 or 2; all others are
                // dropped silently.
                if (!Strings.isNullOrEmpty(event.type) && (event.team == 1 || event.team == 2)) {
                    String description;
                    // When pass entries exist, the description is the passing players' names
                    // joined by newlines, skipping null passes and null names. For example, passes
                    // "A" and "B" give "A\nB". Otherwise the server's desc text is used.
                    if (event.pass != null) {
                        Iterable<String> sportLabels = Iterables.transform(
                                Arrays.asList(event.pass),
                                new Function<Statistics.Pass, String>() {
                                    @Override
                                    public String apply(Statistics.Pass pass) {
                                        return pass == null ? null : pass.playerName;
                                    }
                                });
                        description = Joiner.on("\n").skipNulls().join(sportLabels);
                    } else
                        description = Strings.nullToEmpty(event.desc);

                    // The minute is kept as the server's string, which mergeWithVideo compares
                    // directly against video minutes.
                    MatchEvent matchEvent = new MatchEvent(event.index, Strings.nullToEmpty(event.minute), event.team, event.type, Strings.nullToEmpty(event.score), Strings.nullToEmpty(event.playerName), description);
                    result.add(matchEvent);
                }
            }
        }

        return result;
    }

    private void sortTimeLine(List<MatchEvent> matchEvents) {
        Collections.sort(matchEvents, Utils.matchStatComparator);
    }

    /**
     * Формирует список переводов матча из данных полученных от сервера
     *
     * @param comments - данные полученные от сервера
     * @param sport    вид спорта
     * @return список переводов
     */
    private ArrayList<Translation> getTranslation(Comment[] comments, Sport sport) {
        // The result is a mutable ArrayList even when comments is null or empty.
        ArrayList<Translation> result = new ArrayList<>();
        if (comments != null && comments.length > 0) {
            for (Comment comment : comments) {
                String minute;
                // Tennis and auto comments carry their time in the time field, other sports in the
                // minute field. The chosen string is kept for display and is also converted by
                // getMinute for ordering.
                if (Sport.TENNIS.equals(sport) || Sport.AUTO.equals(sport))
                    minute = comment.time;
                else
                    minute = comment.minute;
                result.add(new Translation(getMinute(minute), Strings.nullToEmpty(minute), Strings.nullToEmpty(comment.type), Strings.nullToEmpty(comment.text), "", Strings.nullToEmpty(comment.result)));
            }
        }
        // Tennis and auto keep server order. Other sports are sorted with the final comment first
        // and the rest by descending minute.
        if (!Sport.TENNIS.equals(sport) && !Sport.AUTO.equals(sport))
            Collections.sort(result, matchTranslationComparator);
        return result;
    }

    /**
     * Same filtering as the volleyball variant: unnamed entries are dropped, and a null list gives
     * an immutable empty list.
     */
    private List<PlayerBasketballStat> getBasketballPlayerFromStat(List<Statistics.PlayerStat> playerStats) {
        if (playerStats == null)
            return Collections.emptyList();
        List<PlayerBasketballStat> statList = new ArrayList<>();
        for (Statistics.PlayerStat pl : playerStats) {
            if (!TextUtils.isEmpty(pl.player_name))
                statList.add(constructBasketballPlayerStat(pl));
        }
        return statList;
    }

    private PlayerBasketballStat constructBasketballPlayerStat(Statistics.PlayerStat pl) {
        Player player = new Player(pl.player_id, "", Strings.nullToEmpty(pl.player_name), "",
                Strings.nullToEmpty(pl.flag), Strings.nullToEmpty(pl.country));
        // Besides number and role, basketball keeps point, time_played, steal, assist and
        // turnover, all as text.
        return new PlayerBasketballStat(player, Strings.nullToEmpty(pl.number), Strings.nullToEmpty(pl.amplua),
                Strings.nullToEmpty(pl.point), Strings.nullToEmpty(pl.time_played), Strings.nullToEmpty(pl.steal),
                Strings.nullToEmpty(pl.assist), Strings.nullToEmpty(pl.turnover));
    }

    /**
     * Преобразует данные полученные от сервера из строки в число
     */
    private static float getMinute(String minute) {
        // The value stays 0 when parsing fails, including for null input, whose contains call
        // throws inside the try. If a later step fails after an earlier part parsed, the partial
        // value is returned; for example "45+x" gives 45.
        float min = 0;
        try {
            // Added time: "45+2'" gives 45 + 2 = 47.
            if (minute.contains("+")) {
                int ind = minute.indexOf("+");
                min = Integer.parseInt(minute.substring(0, ind));
                min += Integer.parseInt(minute.substring(ind + 1).replace("'", ""));
            } else if (minute.contains(":")) {
                int ind = minute.indexOf(":");
                min = Integer.parseInt(minute.substring(0, ind));
                min = min + (float)((float)Integer.parseInt(minute.substring(ind + 1)) / 60);
            } else if (minute.contains("'")) {
                min = Integer.parseInt(minute.replace("'", ""));
            } else if (minute.startsWith("#")) {
                min = Integer.parseInt(minute.replace("#", "")) * 1000;
            } else {
                min = Integer.parseInt(minute);
            }
        } catch (Exception e) {
        }
        return min;
    }


    /**
     * формирует строку с описанием матча
     */
    private String getAbout(MatchProtocolDto dto) {
        StringBuilder result = new StringBuilder("");
        // Writes an HTML stadium line with city and country. It adds the spectator count when
        // positive, or "без зрителей" when noSpectators is 1, and neither otherwise.
        if (dto.stadium != null && !Strings.isNullOrEmpty(dto.stadium.name)) {
            result.append("Стадион: ")
                    .append(Strings.nullToEmpty(dto.stadium.name))
                    .append(" (")
                    .append(Strings.nullToEmpty(dto.stadium.city))
                    .append(", ")
                    .append(Strings.nullToEmpty(dto.stadium.country))
                    .append(")");
            if (dto.stadium.visitors > 0) {
                result.append(", ")
                        .append(dto.stadium.visitors)
                        .append(" зрителей");
            } else if (dto.stadium.noSpectators == 1) {
                result.append(", без зрителей");
            }
            result.append(" <br />");
        }

        if (dto.referees != null && dto.referees.length > 0) {
            for (int i = 0; i < dto.referees.length; i++) {
                Referee referee = dto.referees[i];
                // Only referees with type_id of 1 or less are listed, each on its own line as
                // title, name and city.
                if (referee.type_id <= 1) {
                    result.append(Strings.nullToEmpty(referee.typeTitle))
                            .append(": ")
                            .append(Strings.nullToEmpty(referee.name))
                            .append(" ")
                            .append(Strings.nullToEmpty(referee.city))
                            .append("<br />");
                }
            }
        }
        return result.toString();
    }

    /**
     * Rows whose team1 or team2 does not parse as an integer, including null, are dropped; "12"
     * and "8" are kept, while "55%" is skipped. A null array gives an immutable empty list.
     */
    private List<MatchStat> getMergedStatistic(Statistics.Stat[] stat) {
        List<MatchStat> statistic;
        if (stat == null)
            statistic = Collections.emptyList();
        else {
            statistic = new ArrayList<>();
            for (Statistics.Stat st : stat) {
                try {
                    int team1 = Integer.parseInt(st.team1);
                    int team2 = Integer.parseInt(st.team2);
                    statistic.add(new MatchStat(team1, team2, st.desc));
                } catch (NumberFormatException e) {
                }
            }
        }
        return statistic;
    }

    /**
     * Appends to the caller's lists: team 1 goes to left and team 2 to right. Other team numbers,
     * and players for which constructPlayer returns null, are skipped.
     */
    private void setPlayerEvents(Statistics.Event[] dto, List<PlayerEvent> left, List<PlayerEvent> right) {
        if (dto == null)
            return;
        for (Statistics.Event pl : dto) {
            PlayerEvent playerEvent = constructPlayer(pl);
            if (playerEvent != null)
                if (pl.team == 1) {
                    left.add(playerEvent);
                } else if (pl.team == 2) {
                    right.add(playerEvent);
                }
        }
    }

    private PlayerEvent constructPlayer(Statistics.Event pl) {
        PlayerEvent event;
        // An empty name produces no PlayerEvent, and setPlayerEvents relies on that null to skip
        // the row.
        if (Strings.isNullOrEmpty(pl.playerName)) {
            event = null;
        } else {
            String eventType = "";
            String min = pl.in;
            // The in minute takes precedence over out. In "46" gives minute "46'" with type "in",
            // and out "70" gives "70'" with "out". With neither, minute and type are both empty.
            if (!TextUtils.isEmpty(min)) {
                eventType = "in";
            } else {
                min = pl.out;
                if (!TextUtils.isEmpty(min))
                    eventType = "out";
            }
            if (!TextUtils.isEmpty(min)) {
                min += "'";
            } else {
                min = "";
            }
            Player player = new Player(Strings.nullToEmpty(pl.playerId), "", pl.playerName, "",
                    Strings.nullToEmpty(pl.flag), Strings.nullToEmpty(pl.country));
            event = new PlayerEvent(player, Strings.nullToEmpty(pl.number), Strings.nullToEmpty(pl.amplua), min, eventType);
        }
        return event;
    }

    /**
     * Each stat row becomes one PlayerScore, with the player's name used both as id and as name.
     * The list is sorted with MatchMapper.playerScoreComparator. A missing block or stat array
     * gives an immutable empty list.
     */
    public List<PlayerScore> getIndividualPlayerScores(Statistics mStatistics) {
        List<PlayerScore> result;
        if (mStatistics != null && mStatistics.stat != null) {
            result = new ArrayList<>();
            for (Statistics.Stat stat : mStatistics.stat) {
                Player player = new Player(Strings.nullToEmpty(stat.player), "", Strings.nullToEmpty(stat.player), "",
                        Strings.nullToEmpty(stat.country_code), Strings.nullToEmpty(stat.country));
                result.add(new PlayerScore(player, Strings.nullToEmpty(stat.result), Strings.nullToEmpty(stat.team), stat.position));
            }
            Collections.sort(result, MatchMapper.playerScoreComparator);
        } else {
            result = Collections.emptyList();
        }
        return result;
    }

    /**
     * Returns the first non-null coach whose team equals the given number, always with true as the
     * third Coach argument. It returns null when the events block or coach array is missing or
     * empty, or when no coach matches.
     */
    private static Coach createCoach(MatchProtocolDto dto, int team) {
        if (dto == null || dto.mStatistics == null || dto.mStatistics.mEvents == null)
            return null;
        Statistics.Coach[] coaches = dto.mStatistics.mEvents.coach;
        if (coaches == null || coaches.length == 0)
            return null;
        for (Statistics.Coach coach : coaches) {
            if (coach != null) {
                if (coach.team == team) {
                    return new Coach(coach.id, coach.name, true);
                }
            }
        }

        return null;
    }
}
