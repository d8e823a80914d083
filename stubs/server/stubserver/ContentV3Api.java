package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import static stubserver.DataSet.array;
import static stubserver.DataSet.obj;
import static stubserver.DataSet.str;

/**
 * Stand-in for the content API v3 of the main program (data/championat/net/ApiChampionatInterface), under
 * &lt;root&gt;/v3, in the JSON that the DTOs in data/championat/dto read: sports, tags, the stream and its items
 * (articles, photos), the count of new items, videos, matches by date, match protocols, tournaments with their
 * calendar, table and player statistics, and the other apps (/settings/apps).
 */
final class ContentV3Api implements StubServer.Remote {

    private final DataSet data;

    ContentV3Api(DataSet data) {
        this.data = data;
    }

    @Override
    public void handle(StubServer.Call c) throws IOException {
        switch (c.at(0)) {
            case "sports":
                c.json(c.path.size() == 1 ? data.sports("1".equals(c.q("active"))) : tournaments(c));
                break;
            case "tags":
                c.json(data.holder(array(v3Tags(data.tags(c.query)))));
                break;
            case "settings":
                c.json(obj("data", data.ads.getAsJsonObject("other_apps").get("apps")));
                break;
            case "stat":
                if (c.at(1).equals("live")) {
                    c.json(data.holder(array(data.matches(data.dayOf(c.at(2)), c.q("period"), c.q("sport"), c.q("club_id"),
                            "1".equals(c.q("on_main"))))));
                } else if (c.at(1).equals("match") && c.path.size() == 3) {
                    c.json(data.holder(data.protocol(c.at(2), "1".equals(c.q("need_stat")), "1".equals(c.q("need_text")))));
                } else {
                    throw new NoSuchElementException(String.valueOf(c.path));
                }
                break;
            case "stream":
                if (c.path.size() == 1) {
                    List<JsonObject> items = new ArrayList<>();
                    data.stream(c.query, c.q("type")).forEach(it -> items.add(data.lenta(it)));
                    c.json(array(items));
                } else if (c.at(1).equals("count")) {
                    String tag = c.q("tag_id");
                    c.json(obj(tag == null ? "all" : tag, data.newer(c.q("from") == null ? 0 : Long.parseLong(c.q("from")), tag)));
                } else {
                    c.json(array(Arrays.asList(item(data.item(c.at(1)), c.q("type")))));
                }
                break;
            case "video":
                List<JsonObject> videos = new ArrayList<>();
                data.stream(c.query, "video").forEach(it -> videos.add(data.video(it)));
                c.json(array(videos));
                break;
            default:
                throw new NoSuchElementException(String.valueOf(c.path));
        }
    }

    /** /stream/{id}: the item in the form its type (given, or its own) asks for. */
    private JsonObject item(JsonObject it, String type) {
        String own = str(it, "type");
        if (type != null && !type.equals(own)) {
            throw new NoSuchElementException("stream item " + str(it, "id") + " is no " + type);
        }
        return own.equals("photo") ? data.photo(it) : own.equals("video") ? data.video(it) : data.article(it);
    }

    /**
     * /sports/{sport}/tournaments/[{id}[/calendar | /table | /players/stat[/{type}]]]; the same paths and answers
     * serve the v2 API.
     */
    JsonObject tournaments(StubServer.Call c) {
        String sport = c.at(1), id = c.at(3);
        if (!c.at(2).equals("tournaments")) {
            throw new NoSuchElementException(String.valueOf(c.path));
        }
        switch (c.at(4)) {
            case "":
                return data.holder(array(data.tours(sport, id.isEmpty() ? null : id, c.q("top"), c.q("type"))));
            case "calendar":
                return data.calendar(id, c.q("period"));
            case "table":
                return data.table(id);
            case "players":
                return c.at(6).isEmpty() ? data.statHeaders(id) : data.playerStat(id, c.at(6));
            default:
                throw new NoSuchElementException(String.valueOf(c.path));
        }
    }

    /** Tags in v3 name the picture "photo_link". */
    private static List<JsonObject> v3Tags(List<JsonObject> tags) {
        for (JsonObject tag : tags) {
            JsonObject stat = tag.getAsJsonObject("stat");
            stat.add("photo_link", stat.remove("photo"));
        }
        return tags;
    }
}
