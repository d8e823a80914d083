/*
 * Builds the main screen model from one JSON object. Its article and news arrays become LentaVO
 * rows in MainVO, and the live object is handed to ScoreParser for the match list. A missing
 * section is skipped, and a JSON error returns the MainVO filled so far.
 */
package ru.vellavio.championat.api.parser;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.Menu;
import ru.vellavio.championat.data.vo.LentaVO;
import ru.vellavio.championat.data.vo.MainVO;

public class MainParser {

    public MainVO get(Context context, String json) {
        MainVO main = new MainVO();
        try {
            JSONObject root = new JSONObject(json);
            JSONArray articles = root.optJSONArray("article");
            if (articles != null) {
                for (int i = 0; i < articles.length(); i++) {
                    JSONObject article = articles.optJSONObject(i);
                    LentaVO a = new LentaVO();
                    // The type is fixed to "article" rather than read from the item, and the cover
                    // gets the 100x75 resizer prefix whenever an image object exists.
                    a.id = article.optString("_id", "");
                    a.type = "article";
                    a.title = "&nbsp;&nbsp;&nbsp;&nbsp;" + article.optString("title", "");
                    a.sport = article.optString("sport", "other");
                    JSONObject image = article.optJSONObject("image");
                    if (image != null) {
                        a.cover = Configuros.getResizerDpi(context, 100, 75) + image.optString("url", "");
                    }
                    a.sportIcon = Menu.getIcon(a.sport);
                    // pub_date is stored as read, without the seconds-to-milliseconds conversion
                    // that the feed and article parsers apply.
                    a.date = article.optLong("pub_date", 0);
                    main.articles.add(a);
                }
            }
            JSONArray news = root.optJSONArray("news");
            if (news != null) {
                for (int i = 0; i < news.length(); i++) {
                    JSONObject nw = news.optJSONObject(i);
                    LentaVO n = new LentaVO();
                    // News rows get no cover, only id, type, title, sport, icon and date.
                    n.id = nw.optString("_id", "");
                    n.type = "news";
                    n.title = "&nbsp;&nbsp;&nbsp;&nbsp;" + nw.optString("title", "");
                    n.sport = nw.optString("sport", "other");
                    n.sportIcon = Menu.getIcon(n.sport);
                    n.date = nw.optLong("pub_date", 0);
                    main.news.add(n);
                }
            }
            JSONObject live = root.optJSONObject("live");
            if (live != null) {
                // Matches are parsed only when live is present; otherwise main.matches keeps
                // whatever MainVO starts with.
                main.matches = new ScoreParser().get(live);
            }
        } catch (JSONException e) {
        }
        return main;
    }

}
