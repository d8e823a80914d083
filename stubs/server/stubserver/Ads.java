package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static stubserver.DataSet.array;
import static stubserver.DataSet.list;
import static stubserver.DataSet.obj;
import static stubserver.DataSet.str;

/**
 * Stand-in for the AdFox feeds (http://ads.adfox.ru/{owner}/getCode?p1=...: the banners of SplashActivity,
 * MatchDetailsActivity, FeedFragment, MainFragment and LentaParser, and the "other apps" list of
 * ru/rambler/common/ad/otherapps), under &lt;root&gt;/adfox. It is no ad service: the "other apps" placement of
 * ads.json (its owner and p1) answers the apps that the data holds, as JSON (LoadTask.getFromJSON: "loadControlUri" and
 * "apps"); every other request answers "no ad", an XML document without a banner: &lt;adfox/&gt;.
 */
final class Ads implements StubServer.Remote {

    private final JsonObject otherApps;

    Ads(DataSet data) {
        otherApps = data.ads.getAsJsonObject("other_apps");
    }

    @Override
    public void handle(StubServer.Call c) throws IOException {
        String owner = c.at(0);
        if (c.at(1).equals("getCode") && owner.equals(str(otherApps, "owner")) && str(otherApps, "p1").equals(c.q("p1"))) {
            List<JsonObject> apps = new ArrayList<>();
            for (JsonObject app : list(otherApps.get("apps"))) {
                JsonObject o = app.deepCopy();
                o.addProperty("image", c.root + str(app, "image"));
                apps.add(o);
            }
            c.json(obj("loadControlUri", c.root + "/adfox/" + owner + "/event?p1=" + c.q("p1"), "apps", array(apps)));
        } else if (c.at(1).equals("getCode")) {
            c.reply(200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<adfox/>\n".getBytes(StandardCharsets.UTF_8));
        } else {
            c.reply(200, "text/plain", new byte[0]);
        }
    }
}
