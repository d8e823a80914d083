/*
 * Turns a tags response into TagVO items holding id, label, a photo URL based on the img.root
 * property, and a sport that defaults to "football".
 */
package ru.vellavio.championat.api.parser;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.vellavio.championat.data.vo.TagVO;

public class TagsParser {

	public List<TagVO> get(Context c, String json) {
		List<TagVO> tags = new ArrayList<TagVO>();
		try {
			JSONObject root = new JSONObject(json);
			JSONArray tgs = root.optJSONArray("data");
			if (tgs != null) {
				for (int i = 0; i < tgs.length(); i++) {
					JSONObject tg = tgs.getJSONObject(i);
					// An entry without "stat" throws below, ending the loop with earlier tags
					// kept.
					JSONObject stat = tg.optJSONObject("stat");
					tags.add(new TagVO(tg.optString("id", ""), tg.optString(
							"label", ""), System.getProperty("img.root", "http://img.championat.com/")
							+ stat.optString("photo", ""), stat.optString("sport", "football")));
				}
			}
		} catch (Exception e) {
		}

		return tags;
	}
}
