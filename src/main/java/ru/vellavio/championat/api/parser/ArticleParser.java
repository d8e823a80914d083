/*
 * Turns a JSON array of article objects into ArticleVO records ready for display. Dates become
 * humanized strings, body blocks become typed ArticleBody entries, root-relative links are made
 * absolute, and image URLs get a resizer prefix sized to the screen. get returns only the first
 * parsed article. A JSON error stops parsing and returns whatever was collected so far, which may
 * be an empty list.
 */
package ru.vellavio.championat.api.parser;

import android.content.Context;
import android.graphics.Point;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.championat.data.ArticleBody;
import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.Menu;
import ru.vellavio.championat.data.vo.ArticleVO;
import ru.vellavio.championat.data.vo.LentaVO;

public class ArticleParser {

    public ArticleVO get(Context context, String json) {
        List<ArticleVO> articles = getList(context, json);
        // Returns null for an empty array or for input that yields no articles.
        return articles != null && articles.size() > 0 ? articles.get(0) : null;
    }

    public List<ArticleVO> getList(Context context, String json) {
        List<ArticleVO> articles = new ArrayList<ArticleVO>();
        // The screen size sets image sizes: inline photos and the cover use the full width and
        // half the height.
        Point size = Configuros.getScreenSize(context);
        Calendar calendar = Calendar.getInstance();
        try {
            JSONArray roots = new JSONArray(json);
            if (roots != null) {
                for (int i = 0; i < roots.length(); i++) {
                    // An ArticleVO is added for every array slot, including slots that are not
                    // objects, which stay unfilled.
                    ArticleVO a = new ArticleVO();
                    JSONObject article = roots.optJSONObject(i);
                    if (article != null) {
                        long millis;
                        try {
                            // pub_date is in seconds and is multiplied by 1000, e.g. 1400000000
                            // becomes 1400000000000 ms; a missing pub_date gives "0" and so 0,
                            // without the fallback.
                            millis = Long.valueOf(article.optString("pub_date", "0")) * 1000;
                        } catch (Exception e) {
                            // fall back to the timestamp encoded in the first 8 hex digits of the id
                            millis = Long.decode("0x" + article.optString("_id", "").substring(0, 8)) * 1000;
                        }
                        a.date = millis;
                        calendar.setTimeInMillis(a.date);
                        // The formatted date passes through humanizeDate and then humanizeDay, in
                        // that order.
                        DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy, EEEE, HH:mm");
                        a.dateStr = Configuros.humanizeDate(sdf.format(calendar.getTime()));
                        a.dateStr = Configuros.humanizeDay(a.dateStr);

                        a.id = article.optString("_id", "");
                        a.type = article.optString("type", "");
                        a.sport = article.optString("sport", "");
                        a.sportIcon = Menu.getIcon(a.sport);
                        a.title = article.optString("title", "");
                        a.head = article.optString("head", "");
                        a.mid = article.optString("id", "");
                        // Unlike the opt calls, getJSONArray throws when content is missing, which
                        // ends parsing for this article and every later one.
                        JSONArray content = article.getJSONArray("content");
                        if (content != null) {
                            a.body = new ArrayList<ArticleBody>();
                            for (int j = 0; j < content.length(); j++) {
                                // Each content block yields one ArticleBody. When a block has
                                // several parts, later checks win: text sets type 0, a photo
                                // overrides it with type 1, and a quote overrides both with type
                                // 2.
                                ArticleBody ab = new ArticleBody();
                                JSONObject jCom = content.optJSONObject(j);
                                String bodyText = jCom.optString("text", "");
                                if (bodyText.length() > 0) {
                                    // Root-relative hrefs in double or single quotes get the site
                                    // address prefixed so links in the rendered HTML work; these
                                    // patterns contain no regex metacharacters, so replaceAll
                                    // matches them literally.
                                    if (bodyText.contains("href=\"/")) {
                                        bodyText = bodyText.replaceAll("href=\"/", "href=\"http://championat.com/");
                                    }
                                    if (bodyText.contains("href='/")) {
                                        bodyText = bodyText.replaceAll("href='/", "href='http://championat.com/");
                                    }
                                    ab.body = bodyText;
                                    ab.type = 0;
                                }
                                JSONObject bodyPhoto = jCom.optJSONObject("photo");
                                if (bodyPhoto != null) {
                                    ab.type = 1;
                                    ab.w = size.x;
                                    ab.h = size.y / 2;
                                    // The photo body is the resizer prefix for the chosen size
                                    // followed by the photo URL, and w and h keep that size for
                                    // layout.
                                    ab.body = Configuros.getResizer(ab.w, ab.h) + bodyPhoto.optString("url", "");
                                    ab.title = bodyPhoto.optString("title", "");
                                }

                                String bodyQuote = jCom.optString("quote", "");
                                if (!bodyQuote.equals("")) {
                                    if (bodyQuote.contains("href=\"/")) {
                                        bodyQuote = bodyQuote.replaceAll("href=\"/", "href=\"http://championat.com/");
                                    }
                                    if (bodyQuote.contains("href='/")) {
                                        bodyQuote = bodyQuote.replaceAll("href='/", "href='http://championat.com/");
                                    }
                                    ab.type = 2;
                                    ab.body = bodyQuote;
                                }

                                a.body.add(ab);
                            }
                        }
                        a.link = article.optString("direct_link", "");
                        if (!a.link.contains("http://")) {
                            if (a.link.startsWith("/")) {
                                a.link = "http://championat.com" + a.link;
                            }
                        }
                        JSONObject cover = article.optJSONObject("image");
                        if (cover != null) {
                            a.cover = cover.optString("url", "");
                            // The resizer prefix is added only to a non-empty cover URL.
                            if (a.cover.length() > 0) {
                                a.cover = Configuros.getResizer(size.x, size.y / 2) + a.cover;
                            }
                        }
                        JSONObject author = article.optJSONObject("author");
                        if (author != null) {
                            a.author = author.optString("name", "");
                        }
                        JSONObject source = article.optJSONObject("source");
                        if (source != null) {
                            a.source = source.optString("title", "");
                        }
                        JSONArray mores = article.optJSONArray("more_links");
                        if (mores != null) {
                            for (int j = 0; j < mores.length(); j++) {
                                JSONObject readMore = mores.optJSONObject(j);
                                if (readMore != null) {
                                    // Related links whose id or type is missing (and so defaults
                                    // to "null") are skipped; a missing sport falls back to this
                                    // article's sport when choosing the icon.
                                    String rmId = readMore.optString("_id", "null");
                                    String rmType = readMore.optString("type", "null");
                                    if (!rmId.equals("null") && !rmType.equals("null")) {
                                        LentaVO l = new LentaVO();
                                        l.id = rmId;
                                        // Four &nbsp; entities indent the title when it is
                                        // rendered as HTML.
                                        l.title = "&nbsp;&nbsp;&nbsp;&nbsp;" + readMore.optString("title", "");
                                        l.sportIcon = Menu.getIcon(readMore.optString("sport", a.sport));
                                        l.type = rmType;
                                        a.readMores.add(l);
                                    }

                                }
                            }
                        }
                    }
                    articles.add(a);
                }
            }

        } catch (JSONException e) {
        }
        return articles;
    }

}
