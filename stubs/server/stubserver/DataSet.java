package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Data loader of the stand-in server: reads the one data set in stubs/server/data once and answers the queries that
 * both content API versions share (filters, look-ups, pages), in the field names of the v3 DTOs. Times in the data
 * are relative to the start: a stream item is "ago" minutes old, a match is on "day" days from today at "time".
 */
final class DataSet {

    static final int STREAM_PAGE = 10;
    static final int TAGS_PAGE = 20;
    private static final List<String> NOT_LIVE = Arrays.asList("", "post", "cancel", "ntl", "dns", "fin", "delay");

    /** the start, in seconds */
    final long now = System.currentTimeMillis() / 1000;
    final LocalDate today = LocalDate.now();
    final JsonArray sports, tags, stream, matches, tours, users;
    final JsonObject ads, embeds, comments;

    private DataSet(Path dir) throws IOException {
        sports = read(dir, "sports.json").getAsJsonArray();
        tags = read(dir, "tags.json").getAsJsonArray();
        stream = read(dir, "stream.json").getAsJsonArray();
        matches = read(dir, "matches.json").getAsJsonArray();
        tours = read(dir, "tours.json").getAsJsonArray();
        users = read(dir, "users.json").getAsJsonArray();
        ads = read(dir, "ads.json").getAsJsonObject();
        embeds = read(dir, "embeds.json").getAsJsonObject();
        comments = read(dir, "comments.json").getAsJsonObject();
    }

    /** Reads stubs/server/data, found from the working directory or one of its parents. */
    static DataSet load() throws IOException {
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path dir = p.resolve("stubs/server/data");
            if (Files.isDirectory(dir)) {
                return new DataSet(dir);
            }
        }
        throw new FileNotFoundException("stubs/server/data");
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        try (Reader in = Files.newBufferedReader(dir.resolve(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }

    // ---- JSON helpers -------------------------------------------------------------------------

    /** An object from name/value pairs; a null value leaves its name out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement && !(v instanceof JsonNull)) {
                o.add((String) pairs[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) pairs[i], (Number) v);
            } else if (v instanceof String) {
                o.addProperty((String) pairs[i], (String) v);
            }
        }
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<JsonObject> list(JsonElement array) {
        List<JsonObject> items = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(e -> items.add(e.getAsJsonObject()));
        }
        return items;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** True when the comma list is missing or holds the value. */
    static boolean anyOf(String commaList, String value) {
        return commaList == null || Arrays.asList(commaList.split(",")).contains(value);
    }

    /** The first object of the array whose field has the value, or null. */
    static JsonObject find(JsonArray array, String field, String value) {
        for (JsonObject o : list(array)) {
            if (String.valueOf(str(o, field)).equals(value)) {
                return o;
            }
        }
        return null;
    }

    static JsonObject found(JsonObject o, String missing) {
        if (o == null) {
            throw new NoSuchElementException(missing);
        }
        return o;
    }

    /** The holder that most v3 answers come in: {"timestamp": ..., "data": ...}. */
    JsonObject holder(JsonElement data) {
        return obj("timestamp", now, "data", data);
    }

    // ---- stream -------------------------------------------------------------------------------

    JsonObject item(String id) {
        return found(find(stream, "id", id), "no stream item " + id);
    }

    long pubDate(JsonObject item) {
        return now - num(item, "ago") * 60;
    }

    /**
     * One page of stream items, newest first, that pass the filters given: sport, section, tag_id and type (lists;
     * "news_article" names two types), on_main, and before (an item id, or a time in seconds).
     */
    List<JsonObject> stream(Map<String, String> q, String type) {
        String before = q.get("before");
        long until = Long.MAX_VALUE;
        if (before != null && !before.isEmpty()) {
            JsonObject anchor = find(stream, "id", before);
            until = anchor != null ? pubDate(anchor) : Long.parseLong(before);
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject it : sorted(list(stream), it -> -pubDate(it))) {
            if (pubDate(it) < until && hasTag(it, q.get("tag_id"))
                    && anyOf(blank(q.get("sport")), str(it, "sport")) && anyOf(blank(q.get("section")), str(it, "section"))
                    && anyOf(type == null ? null : type.replace('_', ','), str(it, "type"))
                    && (q.get("on_main") == null || num(it, "on_main") > 0) && page.size() < STREAM_PAGE) {
                page.add(it);
            }
        }
        return page;
    }

    /** True when no tags are asked for or the item has one of them. */
    static boolean hasTag(JsonObject item, String tagIds) {
        if (tagIds == null || tagIds.isEmpty()) {
            return true;
        }
        for (JsonElement tag : item.has("tags") ? item.getAsJsonArray("tags") : new JsonArray()) {
            if (anyOf(tagIds, tag.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Null for a missing, empty or "all sports" filter. */
    static String blank(String filter) {
        return filter == null || filter.isEmpty() || filter.equals("all_sports") || filter.equals("all") ? null : filter;
    }

    static <T> List<T> sorted(List<T> items, java.util.function.ToLongFunction<T> key) {
        items.sort(Comparator.comparingLong(key));
        return items;
    }

    /** How many stream items came out after a time (seconds, or milliseconds), for the tag given. */
    int newer(long from, String tagId) {
        long since = from > 100_000_000_000L ? from / 1000 : from;
        int count = 0;
        for (JsonObject it : list(stream)) {
            if (pubDate(it) > since && hasTag(it, tagId)) {
                count++;
            }
        }
        return count;
    }

    /** The feed entry of an item (LentaDto). */
    JsonObject lenta(JsonObject it) {
        String id = str(it, "id"), type = str(it, "type"), sport = str(it, "sport"), section = str(it, "section");
        JsonObject mainSection = null;
        for (JsonObject s : list(sports)) {
            for (JsonObject sec : list(s.get("sections"))) {
                if (str(sec, "label").equals(section)) {
                    mainSection = obj("label", section, "name", str(sec, "title"));
                }
            }
        }
        return obj("_id", id, "id", num(it, "id"), "type", type, "sport", sport, "pub_date", pubDate(it),
                "title", str(it, "title"), "head", str(it, "head"), "image", it.get("image"), "sub_type", it.get("sub_type"),
                "direct_link", "/" + sport + "/" + type + "/" + id + ".html", "main_section", mainSection,
                "flags", obj("on_main", num(it, "on_main"), "deny_com", 0));
    }

    /** A news item or article with its body (ArticleDto). */
    JsonObject article(JsonObject it) {
        List<JsonObject> more = new ArrayList<>();
        if (it.has("more")) {
            it.get("more").getAsJsonArray().forEach(id -> more.add(lenta(item(id.getAsString()))));
        }
        JsonObject o = lenta(it);
        o.add("content", it.get("content"));
        o.add("more_links", array(more));
        for (String name : new String[]{"author", "source"}) {
            if (it.has(name)) {
                o.add(name, it.get(name));
            }
        }
        return o;
    }

    /** A photo gallery (PhotoDto). */
    JsonObject photo(JsonObject it) {
        List<JsonObject> photos = new ArrayList<>();
        for (JsonObject p : list(it.get("photos"))) {
            photos.add(obj("id", str(p, "id"), "title", str(p, "title"), "urls", obj("full", str(p, "url"))));
        }
        JsonObject o = lenta(it);
        o.addProperty("author", str(it, "author"));
        o.addProperty("description", str(it, "description"));
        o.add("photos", array(photos));
        return o;
    }

    /** A video item (VideoDto), its videos under "all_videos". */
    JsonObject video(JsonObject it) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject v : list(it.get("videos"))) {
            videos.add(obj("id", num(v, "id"), "title", str(v, "title"), "description", str(v, "description"),
                    "direct_link", "/video/" + str(v, "id") + ".html", "pub_date", pubDate(it), "duration", num(v, "duration"),
                    "flags", obj("is_external", 0, "deny_com", 0), "publisher", obj("name", str(v, "publisher"), "allow_mobile", 1),
                    "source", obj("id", num(v, "id"), "cover_big", str(v, "cover"), "cover_small", str(v, "cover"), "url", str(v, "url"))));
        }
        JsonObject o = lenta(it);
        o.addProperty("all_mobile", 1);
        o.add("all_videos", array(videos));
        return o;
    }

    // ---- tags and sports ----------------------------------------------------------------------

    JsonObject sports(boolean activeOnly) {
        List<JsonObject> active = new ArrayList<>();
        for (JsonObject s : list(sports)) {
            if (!activeOnly || !s.has("active") || num(s, "active") == 1) {
                active.add(s);
            }
        }
        return holder(array(active));
    }

    JsonObject tagOfClub(long clubId) {
        for (JsonObject tag : list(tags)) {
            JsonObject stat = tag.getAsJsonObject("stat");
            if (str(stat, "type").equals("stat_club") && num(stat, "id") == clubId) {
                return tag;
            }
        }
        throw new NoSuchElementException("no club " + clubId);
    }

    JsonObject tag(String id) {
        return found(find(tags, "id", id), "no tag " + id);
    }

    /**
     * One page of tags that pass the filters given: stat_type (list), popular, sport, mask (part of the label), ctype
     * (0: clubs of Russia, 1: others), skip (the page's offset).
     */
    List<JsonObject> tags(Map<String, String> q) {
        String mask = q.get("mask"), ctype = q.get("ctype");
        int skip = q.get("skip") == null ? 0 : Integer.parseInt(q.get("skip"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject tag : list(tags)) {
            JsonObject stat = tag.getAsJsonObject("stat");
            if (anyOf(q.get("stat_type"), str(stat, "type")) && anyOf(blank(q.get("sport")), str(stat, "sport"))
                    && (q.get("popular") == null || num(tag, "popular") == 1)
                    && (mask == null || str(tag, "label").toLowerCase().contains(mask.toLowerCase()))
                    && (ctype == null || ctype.equals("0") == "RU".equals(str(stat, "country_code")))) {
                found.add(obj("id", str(tag, "id"), "label", str(tag, "label"), "last_modified", now, "stat", stat.deepCopy()));
            }
        }
        return found.subList(Math.min(skip, found.size()), Math.min(skip + TAGS_PAGE, found.size()));
    }

    // ---- matches ------------------------------------------------------------------------------

    JsonObject matchData(String id) {
        return found(find(matches, "id", id), "no match " + id);
    }

    LocalDate day(JsonObject m) {
        return today.plusDays(num(m, "day"));
    }

    long start(JsonObject m) {
        return day(m).atTime(LocalTime.parse(str(m, "time"))).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    static boolean isLive(JsonObject m) {
        return !NOT_LIVE.contains(String.valueOf(str(m, "raw_status")));
    }

    /**
     * A match as the lists give it (MatchDto): teams, tournament and times filled in; an individual match (one with
     * "results", its field ranked) has its name and its first three as result.top.
     */
    JsonObject match(JsonObject m) {
        List<JsonObject> field = sorted(list(m.get("results")), r -> num(r, "position"));
        JsonElement result = m.has("results") ? obj("top", array(field.subList(0, Math.min(3, field.size())))) : m.get("result");
        List<JsonElement> teams = new ArrayList<>();
        for (JsonElement t : m.getAsJsonArray("teams")) {
            if (t.isJsonPrimitive()) {
                JsonObject stat = tagOfClub(t.getAsLong()).getAsJsonObject("stat");
                teams.add(obj("id", t, "club_id", t, "name", str(stat, "name"), "logo", str(stat, "photo")));
            } else {
                teams.add(t);
            }
        }
        JsonObject tour = tourData(str(m, "tour"));
        JsonObject flags = m.has("flags") ? m.getAsJsonObject("flags").deepCopy() : new JsonObject();
        flags.addProperty("is_played", "fin".equals(str(m, "raw_status")) ? 1 : 0);
        return obj("_id", str(m, "id"), "id", str(m, "id"), "sport", str(m, "sport"), "name", str(m, "name"), "round", str(m, "round"), "tour", str(m, "round"),
                "date", day(m).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), "time", str(m, "time"), "pub_date", start(m),
                "last_modified", now, "timestamp", now, "status", str(m, "status"), "status_extra", str(m, "status_extra"),
                "raw_status", str(m, "raw_status"), "result", result, "flags", flags, "teams", array(teams),
                "tournament", obj("_id", str(tour, "id"), "id", num(tour, "id"), "name", str(tour, "name"),
                        "priority", num(tour, "priority"), "sport", str(tour, "sport")));
    }

    /**
     * A match protocol: the match, its stadium and referees, its events and statistics (an individual match: its
     * results, a bare array), its text and videos.
     */
    JsonObject protocol(String id, boolean withStat, boolean withText) {
        JsonObject m = matchData(id);
        JsonObject o = match(m);
        for (String name : new String[]{"stadium", "referees", "notice", "duration"}) {
            if (m.has(name)) {
                o.add(name, m.get(name));
            }
        }
        if (withStat) {
            o.add("stat", m.has("results") ? m.get("results") : obj("events", m.get("events"), "stat", m.get("team_stat"),
                    "players", obj("player_stat", m.get("player_stat"))));
        }
        if (withText) {
            o.add("text", m.has("text") ? m.get("text") : new JsonArray());
            o.add("video", m.has("video") ? m.get("video") : new JsonArray());
        }
        return o;
    }

    /**
     * The matches of a day (or of the days around it that the period names: yesterday, tomorrow, week, month; "now"
     * gives the live ones), of the sports and clubs given (lists), first to last.
     */
    List<JsonObject> matches(LocalDate day, String period, String sport, String clubs, boolean onMainOnly) {
        String p = period == null ? "today" : period.toLowerCase();
        int from = 0, to = 0;
        switch (p) {
            case "yesterday": from = to = -1; break;
            case "tomorrow": from = to = 1; break;
            case "week": from = -7; to = 7; break;
            case "month": from = -30; to = 30; break;
            default: break;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : sorted(list(matches), this::start)) {
            long offset = day(m).toEpochDay() - day.toEpochDay();
            boolean club = clubs == null;
            for (JsonElement t : m.getAsJsonArray("teams")) {
                club |= anyOf(clubs, t.isJsonPrimitive() ? t.getAsString() : str(t.getAsJsonObject(), "club_id"));
            }
            if ((p.equals("now") ? isLive(m) : offset >= from && offset <= to) && club
                    && anyOf(blank(sport), str(m, "sport")) && (!onMainOnly || num(m.getAsJsonObject("flags"), "on_main") > 0)) {
                found.add(match(m));
            }
        }
        return found;
    }

    /** The day that a v3 date parameter names (seconds, or milliseconds), today when it is empty. */
    LocalDate dayOf(String date) {
        if (date == null || date.isEmpty()) {
            return today;
        }
        long t = Long.parseLong(date);
        return Instant.ofEpochSecond(t > 100_000_000_000L ? t / 1000 : t).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // ---- tournaments --------------------------------------------------------------------------

    JsonObject tourData(String id) {
        return found(find(tours, "id", id), "no tournament " + id);
    }

    /** A tournament as the lists give it (TourDto). */
    JsonObject tour(JsonObject t) {
        return obj("_id", str(t, "id"), "id", num(t, "id"), "sport", str(t, "sport"), "name", str(t, "name"), "year", str(t, "year"),
                "section", str(t, "section"), "picture", str(t, "picture"), "picture_small", str(t, "picture"), "is_cup", 0,
                "is_top", str(t, "is_top"), "priority", num(t, "priority"), "last_modified", now,
                "competition", t.get("competition"), "country", t.get("country"));
    }

    /** The tournaments of a sport that pass the filters given: id, top (1: popular only), type (the competition). */
    List<JsonObject> tours(String sport, String id, String top, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : list(tours)) {
            if (anyOf(blank(sport), str(t, "sport")) && (id == null || str(t, "id").equals(id))
                    && (!"1".equals(top) || "1".equals(str(t, "is_top")))
                    && (type == null || str(t.getAsJsonObject("competition"), "type_id").equals(type))) {
                found.add(tour(t));
            }
        }
        if (id != null && found.isEmpty()) {
            throw new NoSuchElementException("no tournament " + id);
        }
        return found;
    }

    /** The tournament's matches: "next" the ones to play, first to last; "last" the played ones, last to first; else all. */
    JsonObject calendar(String tourId, String period) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : sorted(list(matches), this::start)) {
            boolean played = "fin".equals(str(m, "raw_status"));
            if (tourId.equals(str(m, "tour")) && (period == null || period.equals("next") != played)) {
                found.add(match(m));
            }
        }
        if ("last".equals(period)) {
            java.util.Collections.reverse(found);
        }
        JsonObject o = holder(array(found));
        o.addProperty("name", str(tourData(tourId), "name"));
        return o;
    }

    /** The tournament's table, ranked by points (3 a win, 1 a draw), then goal difference. */
    JsonObject table(String tourId) {
        JsonObject t = tourData(tourId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : list(t.get("table"))) {
            JsonObject row = r.deepCopy();
            long club = row.remove("club").getAsLong();
            row.addProperty("points", 3 * num(r, "win") + num(r, "tie"));
            row.addProperty("team_id", club);
            row.addProperty("name", str(tagOfClub(club).getAsJsonObject("stat"), "name"));
            row.addProperty("icon", club + ".png");
            row.addProperty("goal", num(r, "goal1") + "-" + num(r, "goal2"));
            rows.add(row);
        }
        sorted(rows, r -> -(num(r, "points") * 1000 + num(r, "goal1") - num(r, "goal2")));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("n", i + 1);
        }
        JsonObject all = obj("_id", tourId + "-all", "id", num(t, "id"), "type", "tournament.table.all", "sport", str(t, "sport"),
                "data", obj("name", str(t, "name"), "is_cup", 0, "is_main", 1, "legend", new JsonArray(), "data", array(rows)));
        return holder(array(Arrays.asList(all)));
    }

    /** The column headers of the tournament's player statistics: one a statistic type. */
    JsonObject statHeaders(String tourId) {
        List<JsonObject> headers = new ArrayList<>();
        for (JsonObject type : list(tourData(tourId).get("stat_types"))) {
            headers.add(obj("title", str(type, "title"), "type", str(type, "type")));
        }
        return obj("data", array(headers));
    }

    /** The tournament's players ranked by one statistic ("goal", or a sum such as "goal+pass"), its value in "data". */
    JsonObject playerStat(String tourId, String type) {
        JsonObject t = tourData(tourId), kind = null;
        for (JsonObject k : list(t.get("stat_types"))) {
            if (str(k, "type").equals(type)) {
                kind = k;
            }
        }
        if (kind == null) {
            throw new NoSuchElementException("no statistic " + type);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : list(t.get("players"))) {
            JsonObject tag = tag(str(p, "tag")), stat = tag.getAsJsonObject("stat"), stats = p.getAsJsonObject("stats");
            long value = 0;
            for (String field : str(kind, "field").split("\\+")) {
                value += num(stats, field);
            }
            JsonObject row = obj("player", str(tag, "label"), "surname", str(stat, "name"), "amplua", str(p, "amplua"),
                    "team", str(tagOfClub(num(p, "club")).getAsJsonObject("stat"), "name"), "data", String.valueOf(value),
                    "country", array(Arrays.asList(obj("code", str(stat, "country_code"), "name", str(stat, "country")))));
            stats.entrySet().forEach(e -> row.addProperty(e.getKey(), e.getValue().getAsString()));
            if (num(stats, "game") > 0) {
                row.addProperty("avg_goal", String.format(java.util.Locale.ROOT, "%.2f", num(stats, "goal") / (double) num(stats, "game")));
            }
            rows.add(row);
        }
        sorted(rows, r -> -Long.parseLong(str(r, "data")));
        JsonObject main = obj("_id", tourId + "-" + type, "id", num(t, "id"), "type", type, "title", str(kind, "title"),
                "sport", str(t, "sport"), "data", array(rows));
        return holder(array(Arrays.asList(main)));
    }
}
