package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.DataSet.found;
import static stubserver.DataSet.obj;
import static stubserver.DataSet.str;

/**
 * Stand-in for the oEmbed providers (data/oembed/ApiOembed; the requests of EmbedRequestMapper), under
 * &lt;root&gt;/oembed/{youtube,instagram,tweet}?url=...&amp;format=json, for the embeds of embeds.json. YouTube and
 * Instagram answer oEmbed JSON (url, title, author_name, thumbnail_url, html: OembedDto); a tweet, whose "url" is the
 * tweet's id, answers {"tweet": {id, text, favorite_count, retweet_count}} (TweetEmbedDto, which EmbedAdapterFactory picks
 * by the "tweet" field).
 */
final class Oembed implements StubServer.Remote {

    /** The id in "http://m.youtube.com/watch?v=ID", "http://instagram.com/p/ID" or a bare tweet id. */
    private static final Pattern ID = Pattern.compile("(?:[?&]v=|/p/|^)([\\w-]+)/?$");

    private final DataSet data;

    Oembed(DataSet data) {
        this.data = data;
    }

    @Override
    public void handle(StubServer.Call c) throws IOException {
        // Only url and format are read, so maxwidth and maxheight are ignored here, unlike the
        // oEmbed standard, under which a provider must keep the embed within them.
        String provider = c.at(0), url = String.valueOf(c.q("url"));
        if (c.q("format") != null && !c.q("format").equals("json")) {
            c.reply(501, "text/plain", new byte[0]);
            return;
        }
        Matcher m = ID.matcher(url);
        String id = m.find() ? m.group(1) : url;
        JsonObject known = data.embeds.has(provider) ? data.embeds.getAsJsonObject(provider) : null;
        JsonObject embed = found(known != null && known.has(id) ? known.getAsJsonObject(id) : null, "no " + provider + " " + id);
        switch (provider) {
            case "youtube":
                c.json(obj("url", url, "title", str(embed, "title"), "author_name", str(embed, "author_name"),
                        "thumbnail_url", c.root + "/img/youtube-" + id + ".jpg?w=480&h=360",
                        "html", "<iframe width=\"480\" height=\"270\" src=\"http://www.youtube.com/embed/" + id + "\"></iframe>"));
                break;
            case "instagram":
                c.json(obj("url", url, "title", str(embed, "title"),
                        "author_name", str(embed, "author_name"), "thumbnail_url", c.root + "/img/instagram-" + id + ".jpg?w=640&h=640",
                        "html", "<blockquote class=\"instagram-media\"><a href=\"" + url + "\">" + str(embed, "title") + "</a></blockquote>"));
                break;
            case "tweet":
                JsonObject tweet = embed.deepCopy();
                tweet.addProperty("id", Long.parseLong(id));
                c.json(obj("tweet", tweet));
                break;
            default:
                throw new NoSuchElementException(provider);
        }
    }
}
