/*
 * Builds a PhotoVO from a JSON array response by reading only its first object: the id, then for
 * each photo with a "urls" object a title, a thumbnail URL and a full-size URL appended to three
 * parallel lists. Both URLs are the "full" path prefixed with Configuros strings derived from a
 * 70×70 crop and the device screen size. A JSONException returns the photo built so far.
 */
package ru.vellavio.championat.api.parser;

import android.content.Context;
import android.graphics.Point;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.vo.PhotoVO;

public class PhotoParser {

    public PhotoVO get(final Context c, final String json) {

        // The prefixes are computed once per call, before parsing, and shared by every item.
        Point size = Configuros.getScreenSize(c);
        String preThumb = Configuros.getCroperDpi(c, 70, 70);
        String preFull = Configuros.getResizer(size.x, size.y);

        PhotoVO photo = new PhotoVO();
        try {
            // Only index 0 is read; an empty array gives null here and returns an empty photo.
            JSONObject root = new JSONArray(json).optJSONObject(0);
            if (root != null) {
                photo.id = root.optString("_id", "");
                JSONArray photos = root.optJSONArray("photos");
                if (photos != null) {
                    for (int i = 0; i < photos.length(); i++) {
                        JSONObject item = photos.optJSONObject(i);
                        // An item that is not an object or has no "urls" is skipped, keeping the
                        // lists parallel.
                        JSONObject urls = item == null ? null : item.optJSONObject("urls");
                        if (urls == null) {
                            continue;
                        }
                        photo.descs.add(item.optString("title", ""));
                        photo.thumbs.add(preThumb + urls.optString("full"));
                        photo.covers.add(preFull + urls.optString("full"));
                    }
                }
            }
        } catch (JSONException e) {
        }
        return photo;
    }
}
