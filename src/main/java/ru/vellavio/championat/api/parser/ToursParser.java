/*
 * Builds TourVO items from the "data" array, leaving country name and code empty when no country
 * object is given, and prefixing a present founding year with a label.
 */
package ru.vellavio.championat.api.parser;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.championat.data.vo.TourVO;

public class ToursParser {

	public List<TourVO> get(Context c, String json) {
		List<TourVO> res = new ArrayList<TourVO>();
		try {
			JSONObject root = new JSONObject(json);
			JSONArray data = root.optJSONArray("data");
			if (data != null) {
				for (int i = 0; i < data.length(); i++) {
					// Only JSONException is caught, so a non-object entry, which makes t null,
					// lets a NullPointerException escape to the caller.
					JSONObject t = data.optJSONObject(i);
					String year = t.optString("year", "");
					if(year.length() > 0){
						year = "Год основания: " + year;
					}
					JSONObject country = t.optJSONObject("country");
					res.add(new TourVO(t.optString("_id", ""), t.optString(
							"name", ""), country != null ? country.optString(
							"name", "") : "", country != null ? country
							.optString("code", "") : "", t.optString("picture",
							""), year, t.optString("sport","")));
				}
			}

		} catch (JSONException e) {
		}

		return res;
	}
}
