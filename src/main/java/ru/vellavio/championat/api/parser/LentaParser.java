/*
 * Converts a JSON array of feed items into LentaVO rows. Every item gets the shared fields, and
 * photo, video, news and article items also get type-specific cover and count fields. After
 * parsing, ad banner rows may be inserted: one at the top when addBannerFirst is set and the list
 * is not empty, and one at the end when more than 15 rows exist. A JSON error keeps the rows
 * parsed so far.
 */
package ru.vellavio.championat.api.parser;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.Menu;
import ru.vellavio.championat.data.vo.LentaVO;

public class LentaParser {

    public List<LentaVO> get(String json, Context context, boolean addBannerFirst) {

        // The date format keeps only day and month with a trailing dash before humanizeDate is
        // applied; the time goes separately into timeStr.
        DateFormat formDate = new SimpleDateFormat("dd-MM-");
        DateFormat formTime = new SimpleDateFormat("HH:mm");
        Calendar calendar = Calendar.getInstance();

        List<LentaVO> res = new ArrayList<LentaVO>();
        try {
            JSONArray root = new JSONArray(json);
            if (root != null) {
                for (int i = 0; i < root.length(); i++) {
                    LentaVO lenta = new LentaVO();
                    JSONObject item = root.optJSONObject(i);
                    // Slots that are not objects are skipped and add no row.
                    if (item != null) {
                        lenta.id = item.optString("_id", "");
                        lenta.mid = lenta.id;
                        lenta.type = item.optString("type", "");
                        lenta.sport = item.optString("sport", "other");
                        // Four &nbsp; entities indent the title when it is shown as HTML.
                        lenta.title = "&nbsp;&nbsp;&nbsp;&nbsp;" + item.optString("title", "");
                        long millis;
                        try {
                            // pub_date is in seconds. A missing value gives "0" and so 0; only a
                            // non-numeric value falls back to reading the first 8 hex digits of
                            // the id as seconds.
                            millis = Long.valueOf(item.optString("pub_date", "0")) * 1000;
                        } catch (Exception e) {
                            millis = Long.decode("0x" + lenta.id.substring(0, 8)) * 1000;
                        }
                        calendar.setTimeInMillis(millis);
                        lenta.date = millis;
                        lenta.dateStr = Configuros.humanizeDate(formDate.format(calendar.getTime()));
                        lenta.timeStr = formTime.format(calendar.getTime());

                        JSONObject visible = item.optJSONObject("visible");
                        if (visible != null) {
                            // Only one key is read, the first that the iterator yields; its
                            // on_main value, or 0 when missing, becomes importance.
                            Iterator<String> ids = visible.keys();
                            if (ids.hasNext()) {
                                String id = ids.next();
                                Object oVis = visible.get(id);
                                if (oVis instanceof JSONObject) {
                                    oVis = (JSONObject) oVis;
                                    lenta.importance = ((JSONObject) oVis).optInt("on_main");
                                }
                            }
                        }

                        // Photo covers always get the DPI-aware 100x75 crop prefix, even when the
                        // URL is empty; news and article covers get it only when the URL is
                        // non-empty; video covers are used as given.
                        if (lenta.type.equals("photo")) {
                            lenta.isPhoto = true;
                            JSONObject image = item.optJSONObject("image");
                            if (image != null) {
                                lenta.cover = Configuros.getCroperDpi(context, 100, 75) + image.optString("url");
                            }
                            JSONObject count = item.optJSONObject("count");
                            if (count != null) {
                                // coverNum holds the image count for photos and the video count
                                // for videos; when count is missing it keeps its default.
                                lenta.coverNum = Integer.parseInt(count.optString("images", "0"));
                            }
                        } else if (lenta.type.equals("video")) {
                            lenta.isVideo = true;
                            JSONObject image = item.optJSONObject("image");
                            if (image != null) {
                                lenta.cover = image.optString("url");
                            }
                            JSONObject count = item.optJSONObject("count");
                            if (count != null) {
                                lenta.coverNum = Integer.parseInt(count.optString("videos", "0"));
                            }

                        } else if (lenta.type.equals("news") || lenta.type.equals("article")) {
                            lenta.text = item.optString("head", "");
                            JSONObject image = item.optJSONObject("image");
                            if (image != null) {
                                lenta.cover = image.optString("url", "");
                                if (lenta.cover.length() > 0) {
                                    lenta.cover = Configuros.getCroperDpi(context, 100, 75) + lenta.cover;
                                }
                            }
                            JSONObject count = item.optJSONObject("count");
                            if (count != null) {
                                // commentNum is kept as text and stays empty when the count is
                                // missing.
                                lenta.commentNum = count.optString("comments", "");
                            }
                        }
                        lenta.sportIcon = Menu.getIcon(lenta.sport);
                        res.add(lenta);
                    }
                }
            }

        } catch (JSONException e) {
        }

        // The top banner takes the first item's date string and is inserted only if
        // createLentaBanner returns a row.
        if (addBannerFirst && res.size() > 0) {
            LentaVO ban = Configuros.createLentaBanner("http://ads.adfox.ru/171817/getCode?p1=boksz&p2=ezly&pfc=a&pfb=a&plp=a&pli=a&pop=a&puid1=&puid2=&puid3=&puid4=&puid5=&puid6=&puid7=&puid8=&puid9=&puid10=&puid11=&puid12=&puid13=&puid14=&puid15=&puid16=&puid17=&puid18=&puid19=&puid20=&puid21=&puid22=&puid23=&puid24=&puid25=&puid26=&puid27=&puid28=&puid29=&puid30=&puid31=&puid32=&puid33=&puid34=&puid35=",
                    res.get(0).dateStr);
            if (ban != null) {
                res.add(0, ban);
            }
        }
        // This check runs after the top banner is added, so 15 items plus a top banner (16 rows)
        // also get an end banner; the end banner takes the last row's date string.
        if (res.size() > 15) {
            LentaVO ban = Configuros.createLentaBanner("http://ads.adfox.ru/171817/getCode?p1=boksz&p2=ezly&pfc=a&pfb=a&plp=a&pli=a&pop=a&puid1=&puid2=&puid3=&puid4=&puid5=&puid6=&puid7=&puid8=&puid9=&puid10=&puid11=&puid12=&puid13=&puid14=&puid15=&puid16=&puid17=&puid18=&puid19=&puid20=&puid21=&puid22=&puid23=&puid24=&puid25=&puid26=&puid27=&puid28=&puid29=&puid30=&puid31=&puid32=&puid33=&puid34=&puid35=",
                    res.get(res.size() - 1).dateStr);
            if (ban != null) {
                res.add(ban);
            }
        }
        return res;
    }
}
