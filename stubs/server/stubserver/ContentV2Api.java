package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static stubserver.DataSet.array;
import static stubserver.DataSet.list;
import static stubserver.DataSet.num;
import static stubserver.DataSet.obj;
import static stubserver.DataSet.str;

/**
 * Stand-in for the classic content API v2 (api/request/RequestBuilder, read by api/parser/*), under &lt;root&gt;/v2,
 * from the same data as v3: /mainstream/ (MainParser), /stream/ (LentaParser), /stream/{id} (ArticleParser,
 * PhotoParser, VideoParser), /tags/ (TagsParser). The match, live, count and tournament paths (ScoreParser,
 * MatchParser, CountsParser, ToursParser, StatCalendar/Table/PlayersParser) answer as in v3.
 */
final class ContentV2Api implements StubServer.Remote {

    private final DataSet data;
    private final ContentV3Api v3;

    ContentV2Api(DataSet data, ContentV3Api v3) {
        this.data = data;
        this.v3 = v3;
    }

    @Override
    public void handle(StubServer.Call c) throws IOException {
        if (c.at(0).equals("mainstream")) {
            c.json(mainstream());
        } else if (c.at(0).equals("tags")) {
            c.json(obj("data", array(data.tags(c.query))));
        } else if (c.at(0).equals("stream") && c.path.size() == 1) {
            List<JsonObject> items = new ArrayList<>();
            data.stream(c.query, c.q("type")).forEach(it -> items.add(videoCovers(entry(it), c.root)));
            c.json(array(items));
        } else if (c.at(0).equals("stream") && !c.at(1).equals("count")) {
            c.json(array(Arrays.asList(videoCovers(item(data.item(c.at(1))), c.root))));
        } else {
            v3.handle(c);
        }
    }

    /** The home screen: the articles for the main page, the latest news and today's matches. */
    private JsonObject mainstream() {
        List<JsonObject> articles = new ArrayList<>(), news = new ArrayList<>();
        data.stream(Collections.singletonMap("on_main", "1"), "article").forEach(it -> articles.add(entry(it)));
        data.stream(Collections.emptyMap(), "news").forEach(it -> news.add(entry(it)));
        return obj("article", array(articles), "news", array(news),
                "live", obj("data", array(data.matches(data.today, "today", null, null, false))));
    }

    /** A feed entry, with its counts and its "visible" flags. */
    private JsonObject entry(JsonObject it) {
        JsonObject o = data.lenta(it);
        o.add("count", obj("comments", num(it, "comments"), "images", list(it.get("photos")).size(),
                "videos", list(it.get("videos")).size()));
        o.add("visible", obj(str(it, "sport"), obj("on_main", num(it, "on_main"))));
        return o;
    }

    /** v2 names a video's covers in full: the classic code shows them as they come (LentaParser, VideoParser). */
    private static JsonObject videoCovers(JsonObject o, String root) {
        if ("video".equals(str(o, "type"))) {
            if (o.get("image") != null && o.get("image").isJsonObject()) {
                JsonObject image = o.getAsJsonObject("image").deepCopy();
                image.addProperty("url", root + "/img/" + str(image, "url"));
                o.add("image", image);
            }
            for (JsonElement v : o.has("videos") ? o.getAsJsonArray("videos") : new JsonArray()) {
                JsonObject source = v.getAsJsonObject().getAsJsonObject("source");
                source.addProperty("cover_big", root + "/img/" + str(source, "cover_big"));
                source.addProperty("cover_small", root + "/img/" + str(source, "cover_small"));
            }
        }
        return o;
    }

    /** An item: a gallery, a video (its videos under "videos") or a text of text, photo and quote blocks. */
    private JsonObject item(JsonObject it) {
        switch (str(it, "type")) {
            case "photo":
                return data.photo(it);
            case "video":
                JsonObject video = data.video(it);
                video.add("videos", video.remove("all_videos"));
                return video;
            default:
                JsonObject article = data.article(it);
                JsonArray blocks = new JsonArray();
                for (JsonElement block : article.getAsJsonArray("content")) {
                    String type = str(block.getAsJsonObject(), "type");
                    if (type.equals("text") || type.equals("photo") || type.equals("quote")) {
                        blocks.add(block);
                    }
                }
                article.add("content", blocks);
                return article;
        }
    }
}
