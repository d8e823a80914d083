/*
 * Builds fixture entries from a stage's JSON, one StatMatchVO per element of its "data" array,
 * each tagged with the stage's "name". The static method appends to a caller-supplied list; an
 * error stops the loop but keeps the entries already added.
 */
package ru.vellavio.championat.api.parser;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.vo.StatMatchVO;

public class StatCalendarParser {

	public List<StatMatchVO> get(Context c, String json) {
		List<StatMatchVO> res = new ArrayList<StatMatchVO>();
		try {
			JSONObject root = new JSONObject(json);
			get(res, root);
		} catch (Exception e) {
		}
		return res;
	}
	
	public static void get(List<StatMatchVO> calendar, JSONObject root) {
		if (root != null && calendar != null) {
			try {
				
				String stage = root.optString("name", "");
				JSONArray data = root.optJSONArray("data");
				if (data != null) {
					for (int i = 0; i < data.length(); i++) {
						JSONObject cal = data.optJSONObject(i);
						StatMatchVO stat = new StatMatchVO();

						stat.stage = stage;
						stat.id = cal.optString("_id", "");
						// A missing tour defaults to 99; a non-numeric tour or pub_date throws and
						// ends parsing at this entry. pub_date is stored unscaled.
						stat.tour = Integer.parseInt(cal.optString("tour", String.valueOf(99)));
						stat.date = Long.parseLong(cal.optString("pub_date", "0"));
						stat.dateStr = Configuros.humanizeDate(Configuros.swapDate(cal.optString("date", "")));
						stat.time = cal.optString("time", "");
						JSONObject tour = cal.optJSONObject("tournament");
						if (tour != null) {
							stat.tourName = tour.optString("name", "");
						}
						JSONObject result = cal.optJSONObject("result");

						if (result != null) {
							stat.score = result.optString("main", "");
						}

						JSONArray teams = cal.optJSONArray("teams");
						if (teams != null) {
							String t = "";
							// Team names are joined with " - ", skipping the separator while the
							// text is still empty, so ["A", "B"] gives "A - B" but ["", "B"] gives
							// "B".
							for (int j = 0; j < teams.length(); j++) {
								if (t.length() > 0) {
									t += " - ";
								}
								t += teams.optJSONObject(j).optString("name", "");
							}
							stat.teams = t;
						}
						calendar.add(stat);
					}
				}
			} catch (Exception e) {
			}
		}
	}
}
