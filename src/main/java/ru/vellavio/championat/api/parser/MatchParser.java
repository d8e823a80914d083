/*
 * Turns a match JSON response into a FullMatchVO, picking one of three parsing layouts from the
 * match kind that Presets derives from the "sport" field. Commentary text and video links are read
 * first for any kind. Team-statistics matches then get teams, scores, coaches, lineups, goals,
 * cards and statistic rows. Aggregate-statistics matches get a sorted ranking stored in forwLeft,
 * and tennis matches get per-player names and per-set scores. Shared helpers append into lists
 * held by the result object: getAbout builds the header text and getLiveStatus sets the state
 * flags. A JSONException stops parsing and returns whatever was filled so far.
 */
package ru.vellavio.championat.api.parser;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.Presets;
import ru.vellavio.championat.data.vo.FullMatchVO;
import ru.vellavio.championat.data.vo.MatchStatVO;
import ru.vellavio.championat.data.vo.PlayerVO;
import ru.vellavio.championat.data.vo.TransVideoVO;
import ru.vellavio.championat.data.vo.TranslationVO;
import ru.vellavio.championat.utils.Utils;

public class MatchParser {

    /**
     * Converts a minute label into a float that events are matched and sorted on. For example
     * "45+2" gives 45 + 2 = 47, "12:30" gives 12 + 30/60 = 12.5, and "67" gives 67. Exceptions are
     * swallowed, so the value stops wherever parsing failed: 0 if the first number (or the string
     * itself) is bad, or the base minute if only the added part is bad, as in "45+x" giving 45.
     */
    private static float getMinute(final String minute) {
        float min = 0;
        try {
            if (minute.contains("+")) {
                int ind = minute.indexOf("+");
                min = Integer.parseInt(minute.substring(0, ind));
                min += Integer.parseInt(minute.substring(ind + 1));
            } else if (minute.contains(":")) {
                int ind = minute.indexOf(":");
                min = Integer.parseInt(minute.substring(0, ind));
                min += Integer.parseInt(minute.substring(ind + 1)) / 60.0f;
            } else {
                min = Integer.parseInt(minute);
            }
        } catch (Exception e) {}

        return min;
    }

    /**
     * The result object is created before the try, so a JSONException part way through still
     * returns a partly filled object. Missing optional keys leave their fields at whatever
     * FullMatchVO starts with.
     */
    public FullMatchVO get(final Context context, final String json) {
        FullMatchVO res = new FullMatchVO();
        try {
            JSONObject root = new JSONObject(json);
            JSONObject data = root.getJSONObject("data");
            // If "data" is absent getJSONObject throws a JSONException, which the catch below
            // handles.
            JSONObject stat = data.optJSONObject("stat");
            // The "other" default is what decides the match kind when the response carries no
            // sport.
            res.sport = data.optString("sport", "other");

            if (data.has("text")) {
                // optJSONArray gives null when "text" is present but not an array, so such a value
                // adds no commentary.
                JSONArray translation = data.optJSONArray("text");
                if (translation != null && translation.length() > 0) {
                    for (int i = 0; i < translation.length(); i++) {
                        JSONObject tr = translation.getJSONObject(i);
                        // Entries keep their input order; missing keys become empty strings.
                        res.translation.add(new TranslationVO(tr.optString("minute", ""),
                                tr.optString("type", ""), tr.optString("text", "")));
                    }
                }
            }

            if (data.has("video")) {
                JSONArray videos = data.optJSONArray("video");
                if (videos != null && videos.length() > 0) {
                    for (int i = 0; i < videos.length(); i++) {
                        JSONObject video = videos.getJSONObject(i);
                        String videoUrl = video.optString("page_url", "");
                        // replace rewrites every ".html" in the URL, not only the suffix. A link
                        // such as "/v/123.html" becomes "/v/123.htm".
                        if (videoUrl.endsWith(".html")) {
                            videoUrl = videoUrl.replace(".html", ".htm");
                        }
                        res.videos.add(new TransVideoVO(video.optString("minute", ""),
                                video.optString("title", ""), videoUrl));
                    }
                }
            }

            // There is no default case, so a kind not handled here leaves only sport, commentary
            // and videos filled.
            switch (Presets.getMatchKind(res.sport)) {
            case MK_STAT:
                if (data != null) {
                    res.status = data.optString("status", "");
                    getLiveStatus(res, data);
                    getAbout(data, res);
                    JSONObject tour = data.optJSONObject("tournament");
                    if (tour != null) {
                        res.tournament = tour.optString("name", "");
                    }
                    JSONObject group = data.optJSONObject("group");
                    if (group != null) {
                        // Tournament and group are joined with ", ", for example "League" plus
                        // "Group A" gives "League, Group A". With no tournament the group name
                        // stands alone.
                        if (res.tournament.length() > 0) {
                            res.tournament += ", ";
                        }
                        res.tournament += group.optString("name", "");
                    }
                    JSONArray teams = data.optJSONArray("teams");
                    // Team data is read only when there are exactly two entries; index 0 fills the
                    // left side and index 1 the right.
                    if (teams != null && teams.length() == 2) {
                        JSONObject team = teams.getJSONObject(0);
                        if (team != null) {
                            res.teamsLeft.add(team.optString("name", ""));
                            res.placesLeft.add(team.optString("place_from", ""));
                            // The logo URL is the "img.root" system property, or the built-in
                            // fallback, with the relative logo path appended.
                            res.logosLeft.add(System.getProperty("img.root", "http://img.scoreboard.example/") + team.optString("logo", ""));
                        }
                        team = teams.getJSONObject(1);
                        if (team != null) {
                            res.teamsRight.add(team.optString("name", ""));
                            res.placesRight.add(team.optString("place_from", ""));
                            res.logosRight.add(System.getProperty("img.root", "http://img.scoreboard.example/") + team.optString("logo", ""));
                        }
                    }
                    JSONObject result = data.optJSONObject("result");
                    if (result != null) {
                        // A "main" value such as "2:1" splits into left "2" and right "1". A value
                        // without a colon, including an empty one, records 0:0 instead.
                        String[] r = result.optString("main", "").split(":");
                        if (r.length > 1) {
                            res.scoresLeft.add(r[0]);
                            res.scoresRight.add(r[1]);
                        } else {
                            res.scoresLeft.add("0");
                            res.scoresRight.add("0");
                        }

                        res.extra = result.optString("extra", "");
                    }
                }
                if (stat != null) {
                    JSONObject events = stat.optJSONObject("events");
                    if (events != null) {
                        JSONArray coaches = events.optJSONArray("coach");
                        if (coaches != null) {
                            for (int i = 0; i < coaches.length(); i++) {
                                JSONObject co = coaches.getJSONObject(i);
                                // Coaches are placed by team "1" or "2"; a later entry for the
                                // same side replaces an earlier one, and other team values are
                                // ignored.
                                if (co.optString("team", "").equals("1")) {
                                    res.couchLeft = new PlayerVO("",
                                            co.optString("name", ""),
                                            co.optString("flag", ""),
                                            "");
                                } else if (co.optString("team", "").equals("2")) {
                                    res.couchRight = new PlayerVO("",
                                            co.optString("name", ""),
                                            co.optString("flag", ""),
                                            "");
                                }
                            }
                        }
                        // Starters are split into keeper, forward, defender and midfielder lists
                        // for each side.
                        getLineUp(events.optJSONArray("lineup"),
                                res.keeperLeft, res.keeperRight,
                                res.forwLeft, res.forwRight,
                                res.defLeft, res.defRight,
                                res.semiLeft, res.semiRight);

                        // For hockey, substitutes are added to the same position lists after the
                        // starters, and goals and penalties come from hockey-specific arrays.
                        // Elsewhere getPasses must run after getGoals, because it attaches passers
                        // to goals already in res.goals.
                        if (res.sport.equals("hockey")) {
                            getLineUp(events.optJSONArray("subst"),
                                    res.keeperLeft, res.keeperRight,
                                    res.forwLeft, res.forwRight,
                                    res.defLeft, res.defRight,
                                    res.semiLeft, res.semiRight);
                            getGoals(events.optJSONArray("hgoal"), res.goals);
                            getCards(events.optJSONArray("hpen"), res.cards);
                        } else {
                            getGoals(events.optJSONArray("goal"), res.goals);
                            getPasses(events.optJSONArray("pass"), res.goals);
                            getCards(events.optJSONArray("card"), res.cards);
                        }
                        // The "goal" array is scanned again so that entries typed "pen" also land
                        // in res.pen. Because getGoals accepts "pen" too, such goals appear in
                        // both res.goals and res.pen.
                        getGoalsAndPenalties(events.optJSONArray("goal"), res.pen, "pen");
                        getGoalsAndPenalties(events.optJSONArray("nopen"), res.nopen, "nopen");
                    }
                    JSONObject players = stat.optJSONObject("players");
                    if (players != null) {
                        JSONArray playersSt = players.optJSONArray("player_stat");
                        // At least two arrays are needed: the first fills the left lineup and the
                        // second the right.
                        if (playersSt != null && playersSt.length() > 1) {
                            getLineUpFromStat(playersSt.optJSONArray(0), res.lineupLeft);
                            getLineUpFromStat(playersSt.optJSONArray(1), res.lineupRight);
                        }
                    }
                    getMergedStatistic(stat.optJSONArray("stat"), res.statistic);
                }
                // Sorting runs only after every event list is complete, so rows added from
                // separate arrays end up in one comparator order.
                Collections.sort(res.goals, Utils.matchStatComparator);
                Collections.sort(res.pen, Utils.matchStatComparator);
                Collections.sort(res.nopen, Utils.matchStatComparator);
                Collections.sort(res.cards, Utils.matchStatComparator);
                break;
            // Individual results are kept in forwLeft rather than in per-side team lists.
            case MK_ASTAT:
                if (data != null) {
                    res.status = data.optString("status", "");
                    getLiveStatus(res, data);
                    getAbout(data, res);
                    JSONObject tour = data.optJSONObject("tournament");
                    if (tour != null) {
                        res.tournament = tour.optString("name", "");
                    }
                    JSONObject group = data.optJSONObject("group");
                    if (group != null) {
                        if (res.tournament.length() > 0) {
                            res.tournament += ", ";
                        }

                        res.tournament += group.optString("name", "");
                    }
                }
                if (data != null) {
                    JSONArray dat = data.optJSONArray("stat");
                    if (dat != null) {
                        for (int i = 0; i < dat.length(); i++) {
                            JSONObject da = dat.getJSONObject(i);
                            // Иногда возвращается null, хотя по идее должно быть country
                            String nm = da.optString("player", "");
                            if (nm.length() == 0 || nm.equals("null")) {
                                nm = da.optString("country", "");
                            }
                            // Each entry becomes a PlayerVO carrying the result, the name or
                            // country fallback, country code, team, points, comment and two
                            // numeric positions that default to 0.
                            res.forwLeft.add(new PlayerVO(da.optString("result", ""),
                                    nm,
                                    da.optString("country_code", ""),
                                    da.optString("team",  ""),
                                    da.optString("points", ""),
                                    da.optString("comment", ""),
                                    da.optInt("position", 0),
                                    da.optInt("position2", 0)
                                    ));
                        }
                        // Sorts ascending by position and then by position2.
                        Collections.sort(res.forwLeft, Utils.DoublePosComparator.acending(Utils.DoublePosComparator.getComparator(Utils.DoublePosComparator.POS1_SORT, Utils.DoublePosComparator.POS2_SORT)));
                    }
                }
                break;
            case MK_TENNIS:
                if (data != null) {
                    res.status = data.optString("status", "");
                    getLiveStatus(res, data);
                    getAbout(data, res);
                    JSONObject tour = data.optJSONObject("tournament");
                    if (tour != null) {
                        res.tournament = tour.optString("name", "");
                    }
                    JSONObject group = data.optJSONObject("group");
                    if (group != null) {
                        if (res.tournament.length() > 0) {
                            res.tournament += ", ";
                        }
                        res.tournament += group.optString("name", "");
                    }
                    JSONArray teams = data.optJSONArray("teams");
                    if (teams != null && teams.length() == 2) {
                        JSONObject teamLeft = teams.getJSONObject(0);
                        // Each side may list several players, so a doubles side adds one name,
                        // place and photo entry per player to its parallel lists.
                        JSONArray players = teamLeft.optJSONArray("players");
                        if (players != null) {
                            for (int j = 0; j < players.length(); j++) {
                                JSONObject pl = players.getJSONObject(j);
                                // Name and surname are joined by one space; if either is missing
                                // the space still appears.
                                res.teamsLeft.add(pl.optString("name", "") + " " + pl.optString("surname", ""));
                                res.placesLeft.add(pl.optString("country_name", ""));
                                res.logosLeft.add(System.getProperty("img.root", "http://img.scoreboard.example/") + pl.optString("photo"));
                            }
                        }
                        players = teams.getJSONObject(1).optJSONArray("players");
                        if (players != null) {
                            for (int j = 0; j < players.length(); j++) {
                                JSONObject pl = players.getJSONObject(j);
                                res.teamsRight.add(pl.optString("name", "") + " " + pl.optString("surname", ""));
                                res.placesRight.add(pl.optString("country_name", ""));
                                res.logosRight.add(System.getProperty("img.root", "http://img.scoreboard.example/") + pl.optString("photo"));;
                            }
                        }
                    }
                    JSONObject result = data.optJSONObject("result");
                    if (result != null) {
                        // For each set the game counts are added, then any tiebreak that is not
                        // "0" is added as an extra entry prefixed with "_". A 7-6 set with a 7-4
                        // tiebreak gives left ["7", "_7"] and right ["6", "_4"].
                        JSONArray results = result.optJSONArray("by_set");
                        if (results != null && results.length() > 0) {
                            for (int i = 0; i < results.length(); i++) {
                                JSONObject r = results.optJSONObject(i);
                                res.scoresLeft.add(r.optString("game1", "0"));
                                res.scoresRight.add(r.optString("game2", "0"));
                                String t1 = r.optString("tiebreak1", "0");
                                String t2 = r.optString("tiebreak2", "0");
                                if (!t1.equals("0") || !t2.equals("0")) {
                                    res.scoresLeft.add("_" + t1);
                                    res.scoresRight.add("_" + t2);
                                }
                            }
                        } else {
                            // Without per-set data only the full result is stored, on the left
                            // side, and the right score list stays as it was.
                            res.scoresLeft.add(result.optString("full_res", ""));
                        }
                    }
                }
                // Tennis statistic rows are read directly from data, outside the null checks
                // above.
                JSONArray tenstat = data.optJSONArray("stat");
                if (tenstat != null) {
                    for (int j = 0; j < tenstat.length(); j++) {
                        JSONObject tenst = tenstat.optJSONObject(j);
                        // Rows carry no minute (0) and empty extra fields, matching
                        // getMergedStatistic.
                        res.statistic.add(new MatchStatVO(0, tenst.optString("team1", ""), tenst.optString("desc", ""), tenst.optString("team2", ""), "", ""));
                    }
                }

                break;
            }
        } catch (JSONException e) {
        }
        return res;
    }

    /**
     * Builds a multi-line description. The first line is the formatted kickoff time, followed by
     * an optional stadium line, an optional referee line and an optional line with game and place.
     */
    private void getAbout(JSONObject data, FullMatchVO res) {
        Calendar calendar = Calendar.getInstance();
        long millis = 0;
        try {
            // "pub_date" is read as seconds and converted to milliseconds, so 60 becomes 60000. A
            // missing or non-numeric value leaves 0, the epoch.
            millis = Long.valueOf(data.optString("pub_date", "0")) * 1000l;
        } catch (Exception e) {
        }
        calendar.setTimeInMillis(millis);
        res.date = calendar.getTime();
        // The pattern is "dd-MM-yyyy, EEEE, HH:mm", formatted with SimpleDateFormat's default
        // locale and then passed through the two Configuros humanizers.
        String aboutFormat = String.format("%s, %s, %s", "dd-MM-yyyy", "EEEE", "HH:mm");
        res.about = Configuros.humanizeDay(Configuros.humanizeDate(new SimpleDateFormat(aboutFormat).format(res.date)));
        JSONObject stadium = data.optJSONObject("stadium");
        if (stadium != null) {
            // needComma puts separators only between parts that are present, so a name plus a
            // country gives "Name, Country" and a city alone gives "City".
            boolean needComma = false;
            res.about += "\n";
            String stName = stadium.optString("name", "");
            if (stName.length() > 0) {
                res.about += stName;
                needComma = true;
            }
            String stCity = stadium.optString("city", "");
            if (stCity.length() > 0) {
                if (needComma) {
                    res.about += ", ";
                }
                res.about += stCity;
                needComma = true;
            }
            String stCountry = stadium.optString("country", "");
            if (stCountry.length() > 0) {
                if (needComma) {
                    res.about += ", ";
                }
                res.about += stCountry;
            }
        }
        JSONArray referees = data.optJSONArray("referees");
        if (referees != null) {
            // The label is singular for one referee and plural for more; an empty array adds no
            // label.
            if (referees.length() == 1) {
                res.about += "\nСудья:";
            } else if (referees.length() > 1) {
                res.about += "\nСудьи:";
            }
            for (int i = 0; i < referees.length(); i++) {
                JSONObject ref = referees.optJSONObject(i);
                if (ref != null) {
                    // Names are separated by ",", and each name is preceded by a space.
                    if (i > 0) {
                        res.about += ",";
                    }
                    res.about += " " + ref.optString("name");
                }
            }
        }
        String game = data.optString("game", "");
        // Game and place share one line, as "Game, Place". Without a game the place starts its own
        // line.
        boolean wasGame = false;
        if (game.length() > 0) {
            wasGame = true;
            res.about += "\n" + game;
        }
        String place = data.optString("place", "");
        if (place.length() > 0) {
            res.about += wasGame ? ", " : "\n";
            res.about += place;
        }
    }

    /**
     * Adds one row per statistic entry with minute 0, left value, description and right value; a
     * null array adds nothing.
     */
    private void getMergedStatistic(JSONArray stat, List<MatchStatVO> statistic) {
        if (stat != null) {
            for (int i = 0; i < stat.length(); i++) {
                JSONObject st = stat.optJSONObject(i);
                statistic.add(new MatchStatVO(0, st.optString("team1", ""), st.optString("desc", ""), st.optString("team2", ""), "", ""));
            }
        }
    }

    /**
     * Entries without a player name are skipped; the position code is passed through unchanged.
     */
    private void getLineUpFromStat(JSONArray lineup, List<PlayerVO> teamSide) {
        if (lineup != null) {
            for (int i = 0; i < lineup.length(); i++) {
                JSONObject pl = lineup.optJSONObject(i);
                if (pl.optString("player_name", "").length() > 0) {
                    teamSide.add(constructPlayer(pl, pl.optString("amplua", "")));
                }
            }
        }
    }

    /**
     * Each entry is routed to a side and a position list. A missing team defaults to "1" and
     * therefore goes left, while any team other than "1" goes right. Entries with a position code
     * not matched here are dropped.
     */
    private void getLineUp(JSONArray lineup,
            List<PlayerVO> keeperLeft, List<PlayerVO> keeperRight,
            List<PlayerVO> forwLeft, List<PlayerVO> forwRight,
            List<PlayerVO> defLeft, List<PlayerVO> defRight,
            List<PlayerVO> semiLeft, List<PlayerVO> semiRight) {
        if (lineup != null) {
            for (int i = 0; i < lineup.length(); i++) {
                JSONObject pl = lineup.optJSONObject(i);
                String amplua = pl.optString("amplua", "");
                if (pl.optString("team", "1").equals("1")) {
                    // Вратарь
                    if (amplua.equals("вр")) {
                        keeperLeft.add(constructPlayer(pl, amplua));
                    } else if (amplua.equals("нп")) {
                        // Нападающий
                        forwLeft.add(constructPlayer(pl, amplua));
                    } else if (amplua.equals("зщ")) {
                        // Защитник
                        defLeft.add(constructPlayer(pl, amplua));
                    } else if (amplua.equals("пз")) {
                        // Полузащитник
                        semiLeft.add(constructPlayer(pl, amplua));
                    }
                } else {
                    if (amplua.equals("вр")) {
                        keeperRight.add(constructPlayer(pl, amplua));
                    } else if (amplua.equals("нп")) {
                        // Нападающий
                        forwRight.add(constructPlayer(pl, amplua));
                    } else if (amplua.equals("зщ")) {
                        // Защитник
                        defRight.add(constructPlayer(pl, amplua));
                    } else if (amplua.equals("пз")) {
                        // Полузащитник
                        semiRight.add(constructPlayer(pl, amplua));
                    }
                }
            }
        }
    }

    /**
     * Accepts ordinary, hockey, own and penalty goal types into one list.
     */
    private void getGoals(JSONArray goal, List<MatchStatVO> goals) {
        getGoalsAndPenalties(goal, goals, "goal", "hgoal", "own", "pen");
    }

    /**
     * Keeps only events whose type is among the given types, with a missing type counting as
     * "goal". Team "1" marks the left side and "2" the right; any other value marks neither side.
     */
    private void getGoalsAndPenalties(JSONArray data, List<MatchStatVO> datas, String... types) {
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject event = data.optJSONObject(i);
                String minute = event.optString("minute", "0");
                boolean isLeft = event.optString("team", "0").equals("1");
                boolean isRight = event.optString("team", "0").equals("2");
                String type = event.optString("type", "goal");
                boolean typeMatched = false;
                if (types != null) {
                    for (String t : types) {
                        if (t.equals(type)) {
                            typeMatched = true;
                            break;
                        }
                    }
                }

                if (typeMatched) {
                    // Pass players are listed one per line in the event's sub text.
                    String passString = "";
                    JSONArray ps = event.optJSONArray("pass");
                    if (ps != null) {
                        for (int j = 0; j < ps.length(); j++) {
                            String plname = ps.optJSONObject(j).optString("player_name", "");
                            if (passString.length() > 0) {
                                passString += "\n";
                            }
                            passString += plname + ", " + event.optString("number", "");
                        }
                    }
                    // The score, falling back to the type, is shown only on the scoring side. The
                    // title reads "minute' player, number", for example "23' Name, 9".
                    MatchStatVO ms = new MatchStatVO(getMinute(minute), isLeft ? event.optString("score", type) : "", minute + "' " + event.optString("player_name", "") + ", " + event.optString("number", ""), isRight ? event.optString("score", type) : "", passString, type);
                    datas.add(ms);
                }
            }
        }
    }

    /**
     * Builds one row per card. A missing team defaults to "1" (left), and any other value puts the
     * card label on the right. The card description becomes the sub text.
     */
    private void getCards(JSONArray card, List<MatchStatVO> cards) {
        if (card != null) {
            for (int i = 0; i < card.length(); i++) {
                JSONObject ca = card.optJSONObject(i);
                String minute = ca.optString("minute", "");
                boolean isLeft = ca.optString("team", "1").equals("1");
                String title = ca.optString("title", "");
                // Card labels are normalised: an empty title falls back to the type, "2+GM"
                // becomes "2'+GM", "GM" stays as it is, and any other title gets a trailing
                // apostrophe, so "2" becomes "2'".
                if (title.length() == 0) {
                    title = ca.optString("type", "");
                } else if (title.contains("+GM")) {
                    title = title.replace("+GM", "'+GM");
                } else if (!title.equals("GM")) {
                    title += "'";
                }
                cards.add(new MatchStatVO(getMinute(minute), isLeft ? title : "", minute + "' " + ca.optString("player_name", "") + ", " + ca.optString("number"), isLeft ? "" : title, ca.optString("desc", ""), ""));
            }
        }
    }

    /**
     * Attaches each pass to the first goal at exactly the same minute whose title does not already
     * contain the passer's name. A pass matching no goal is dropped, and a pass never attaches to
     * more than one goal.
     */
    private void getPasses(JSONArray pass, List<MatchStatVO> goals) {
        if (pass != null) {
            for (int i = 0; i < pass.length(); i++) {
                JSONObject event = pass.optJSONObject(i);
                String plname = event.optString("player_name", "");
                float minute = getMinute(event.optString("minute", "0"));
                for (MatchStatVO m : goals) {
                    if (m.minute == minute && !m.title.contains(plname)) {
                        if (m.sub.length() > 0) {
                            m.sub += "\n";
                        }
                        m.sub += plname + ", " + event.optString("number", "");
                        break;
                    }
                }
            }
        }
    }

    /**
     * An "in" minute takes precedence over an "out" minute. A player with "in" = "60" gets minute
     * "60'" and event "in"; a player with neither gets empty values.
     */
    private PlayerVO constructPlayer(JSONObject pl, String amplua) {
        String event = "";

        String min = pl.optString("in", "");
        if (min.length() > 0) {
            event = "in";
        } else {
            min = pl.optString("out", "");
            if (min.length() > 0) {
                event = "out";
            }
        }

        if (min.length() > 0) {
            min += "'";
        }

        String name = pl.optString("player_name", "");
        // Each space becomes a newline, so every word of the name is shown on its own line.
        name = name.replace(" ", "\n");

        return new PlayerVO(pl.optString("number", "0"), name, pl.optString("flag", ""), amplua, min, event);
    }

    /**
     * An empty raw status leaves every flag untouched. For example "fin" sets isBegin and isFin,
     * "dns" sets nothing, and "post" sets isBegin, isPostponed and isLive. Flags are only ever set
     * here, never cleared.
     */
    private void getLiveStatus(final FullMatchVO res, final JSONObject data) {
        String status = data.optString("raw_status", "");
        if (status.length() > 0) {
            if (!status.equals("dns")) {
                res.isBegin = true;
            }
            if (status.equals("post")) {
                res.isPostponed = true;
            }
            if (status.equals("cancel")) {
                res.isCanceled = true;
            }
            if (!status.equals("ntl") && !status.equals("dns") && !status.equals("fin") && !status.equals("delay")) {
                res.isLive = true;
            }
            if (status.equals("fin")) {
                res.isFin = true;
            }
        }
    }
}
