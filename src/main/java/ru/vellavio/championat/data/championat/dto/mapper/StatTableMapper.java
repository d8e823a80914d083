/*
 * Maps a tournament table response into a StatTableVO. Each typed section is routed either to a
 * match calendar (playoff, preliminary) or to a columnar standings table (group, all, home, away).
 * Calendar sections become TeamMatch objects with team logos, scores and a parsed kick-off
 * timestamp. Standings rows are spread across the parallel lists of a StatTableCompositeVO. Both
 * helpers append to lists owned by the table VO, so repeated sections of one type accumulate
 * rather than replace.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import ru.vellavio.championat.data.championat.dto.StatTableDto;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.match.TeamMatch;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.stat.StatTableCompositeVO;
import ru.vellavio.championat.domain.model.stat.StatTableVO;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.domain.model.tour.Tournament;

public class StatTableMapper implements Mapper<StatTableDto, StatTableVO> {
    public static final String TEAM = "team";
    public static final String VISIBLE = "visible";

    private static final String PATTERN_DATE_TABLE_SHORT = "dd.MM.yy";
    private static final String PATTERN_DATE_TABLE = "dd.MM.yy HH:mm";

    /**
     * These keys are compared against each section's type string; sections with any other type are
     * ignored.
     */
    private static final String PLAYOFF = "tournament.table.playoff";
    private static final String PRELIMINARY = "tournament.table.preliminary";
    private static final String GROUP = "tournament.table.group";
    private static final String ALL = "tournament.table.all";
    private static final String HOME = "tournament.table.home";
    private static final String AWAY = "tournament.table.away";

    @Override
    public StatTableVO transform(StatTableDto statTableDto) {
        StatTableVO table = new StatTableVO();

        List<StatTableDto.StatMultiData1> data = statTableDto.data;

        if (data != null) {

            for (StatTableDto.StatMultiData1 d : data) {
                if (d != null) {
                    // A section with a null type would make this string switch throw, so only
                    // non-null sections reach it.
                    switch (d.type) {
                        case PLAYOFF:
                            getCalendar(table.playoff, d);
                            break;
                        case PRELIMINARY:
                            getCalendar(table.preliminary, d);
                            break;
                        case GROUP:
                            getComposite(table.group, d);
                            break;
                        case ALL:
                            getComposite(table.all, d);
                            break;
                        case AWAY:
                            getComposite(table.away, d);
                            break;
                        case HOME:
                            getComposite(table.home, d);
                            break;
                        default:
                    }
                }
            }
        }
        return table;
    }

    /**
     * Appends to the target list; nothing is cleared first. Each StatMultiData3 item is a round
     * with parallel date, team, result and time lists, read by index j.
     */
    private void getCalendar(List<TeamMatch> target, StatTableDto.StatMultiData1 mainData) {
        if (target == null || mainData == null) {
            return;
        }

        StatTableDto.StatMultiData2 item = mainData.data;


        if (item != null) {
            String nameTour = item.name;
            List<StatTableDto.StatMultiData3> data = item.data;

            if (data != null) {
                for (StatTableDto.StatMultiData3 d : data) {
                    String label = d.label;
                    List<String> dates = d.date;
                    List<StatTableDto.Team> teams = d.team;
                    List<StatTableDto.Result> results = d.result;
                    List<String> times = d.time;
                    // A missing team1 id becomes 0. It is only used below to decide which logo
                    // belongs to which side.
                    int team1ID = Optional.fromNullable(d.team1).or(0);
                    String logo1 = d.logo1Full;
                    String logo2 = d.logo2Full;

                    if (dates != null) {

                        // Dates drive the loop. A missing team or result at index j is treated as
                        // null, and a pair lacking either team name is skipped.
                        for (int j = 0; j < dates.size(); j++) {
                            StatTableDto.Result r = null;
                            StatTableDto.Team t = null;
                            if (j < results.size()) {
                                r = results.get(j);
                            }
                            if (j < teams.size()) {
                                t = teams.get(j);
                            }

                            if (t != null && !Strings.isNullOrEmpty(t.team1) && !Strings.isNullOrEmpty(t.team2)) {

                                Team team1;
                                Team team2;
                                // logo1 belongs to the round's team1. If this pair lists that team
                                // first, logos map straight across; otherwise they swap. Example:
                                // d.team1 = 10 and the pair has team1Id 20, team2Id 10, so team1
                                // gets logo2 and team2 gets logo1.
                                if (t.team1Id == team1ID) {
                                    team1 = new Team("" + t.team1Id, "", t.team1, "http://img.sportsite.example/team/logo/" + logo1, "");
                                    team2 = new Team("" + t.team2Id, "", t.team2, "http://img.sportsite.example/team/logo/" + logo2, "");
                                } else {
                                    team1 = new Team("" + t.team1Id, "", t.team1, "http://img.sportsite.example/team/logo/" + logo2, "");
                                    team2 = new Team("" + t.team2Id, "", t.team2, "http://img.sportsite.example/team/logo/" + logo1, "");
                                }

                                // Defaults for an unplayed or unreported match: id "0", empty
                                // scores and no cup conditions.
                                String id = "0";
                                String score1 = "";
                                String score2 = "";
                                String conditions = "";

                                if (r != null) {
                                    id = "" + r.matchId;
                                    StatTableDto.Detailed detailed = r.detailed;
                                    if (detailed != null) {
                                        score1 = detailed.goal1;
                                        score2 = detailed.goal2;
                                        // A non-empty cupgoal1 produces conditions
                                        // "cupgoal1:cupgoal2", for example "4:3".
                                        if (detailed.cupgoal1.length() > 0) {
                                            conditions = detailed.cupgoal1 + ":" + detailed.cupgoal2;
                                        }
                                    }
                                }

                                String matchTime = times.get(j);
                                boolean isTimeKnown = !Strings.isNullOrEmpty(matchTime);
                                Locale loc = Locale.getDefault();
                                SimpleDateFormat format;
                                String dateStr;
                                // With a time present, the date and time are joined by a space and
                                // parsed with the long pattern. Otherwise only the date is parsed,
                                // giving midnight in the zone below.
                                if (isTimeKnown) {
                                    format = new SimpleDateFormat(PATTERN_DATE_TABLE, loc);
                                    dateStr = dates.get(j) + " " + matchTime;
                                } else {
                                    format = new SimpleDateFormat(PATTERN_DATE_TABLE_SHORT, loc);
                                    dateStr = dates.get(j);
                                }

                                // Parsing in a fixed zone makes the timestamp independent of the
                                // device's zone.
                                TimeZone tz = TimeZone.getTimeZone("Europe/Moscow");
                                format.setTimeZone(tz);

                                // An unparseable date leaves the timestamp at 0 instead of
                                // dropping the match.
                                long timeStamp = 0;
                                try {
                                    timeStamp = format.parse(dateStr).getTime();
                                } catch (ParseException ignored) {
                                }

                                // The tournament is built from the section's sport and the round's
                                // name and label. isPlayed(r) decides the played flag.
                                TeamMatch match = new TeamMatch("", id, new Tournament("",
                                        Sport.getByName(mainData.sport), nameTour, 0, label),
                                        timeStamp, "", false, conditions, team1,
                                        team2, score1, score2, "", isTimeKnown, isPlayed(r)
                                );
                                target.add(match);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only an explicit isPlayed value of 1 counts as played; null or any other value means not
     * played.
     */
    private boolean isPlayed(StatTableDto.Result r) {
        return r != null && r.isPlayed != null && r.isPlayed == 1;
    }

    /**
     * Null becomes an empty string, so absent numbers show as blank cells.
     */
    private String toStr(Integer s) {
        return s == null ? "" : "" + s;
    }

    /**
     * Each non-null row appends one entry to every column list, keeping index i aligned across all
     * lists for row i. The stage name is repeated on each row.
     */
    private void getComposite(StatTableCompositeVO composite, StatTableDto.StatMultiData1 d) {
        if (composite == null || d == null) {
            return;
        }
        StatTableDto.StatMultiData2 table = d.data;
        if (table != null) {
            String stage = table.name;
            List<StatTableDto.StatMultiData3> rows = table.data;
            if (rows != null) {
                for (StatTableDto.StatMultiData3 row : rows) {
                    if (row != null) {
                        // Rows from several sections of the same type are appended after earlier
                        // ones, so the stage column tells them apart.
                        composite.stage.add(stage);
                        composite.num.add("" + row.n);
                        composite.name.add(row.name);
                        composite.icon.add("http://img.sportsite.example/team/icon/" + row.icon);
                        composite.game.add(toStr(row.game));
                        composite.goal1.add(toStr(row.goal1));
                        composite.goal2.add(toStr(row.goal2));
                        // Losses add overtime and shootout losses, each defaulting to 0 when null.
                        // Example: lose 3, loseo 1, loseb null gives "4". Wins on the line below
                        // are summed the same way.
                        composite.lose.add("" + toStr(row.lose + Optional.fromNullable(row.loseo).or
                                (0) + Optional.fromNullable(row.loseb).or(0)));
                        composite.points.add(toStr(row.points));
                        composite.tie.add(toStr(row.tie));
                        composite.win.add(toStr(row.win + Optional.fromNullable(row.wino).or(0) + Optional.fromNullable(row.winb).or(0)));
                        composite.zone.add(row.zone);
                    }
                }
            }
        }
    }
}
