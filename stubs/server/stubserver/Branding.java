package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;

import static stubserver.DataSet.found;
import static stubserver.DataSet.str;

/**
 * Stand-in for the classic branding feed (http://api.gazeta.ru/iphone-xml/branding/{championat,match-android}.json
 * ?screen=width, api/request/RequestBuilder; its banners are BrandManager.BrandBanner), under &lt;root&gt;/branding:
 * the splash and special banners that ads.json holds for the feed, their pictures at the width asked for.
 */
final class Branding implements StubServer.Remote {

    private final JsonObject feeds;

    Branding(DataSet data) {
        feeds = data.ads.getAsJsonObject("branding");
    }

    @Override
    public void handle(StubServer.Call c) throws IOException {
        String name = c.at(0).replace(".json", "");
        String width = c.q("screen") == null ? "640" : c.q("screen");
        String feed = found(feeds.has(name) ? feeds.getAsJsonObject(name) : null, "no branding " + name).toString()
                .replace("{w}", width).replace("{h}", String.valueOf(Integer.parseInt(width) * 3 / 2))
                .replace("\"img\":\"/", "\"img\":\"" + c.root + "/");
        c.reply(200, "application/json; charset=utf-8", feed.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
