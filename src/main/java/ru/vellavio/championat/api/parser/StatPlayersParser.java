/*
 * Parses a player statistics feed into StatPlayersVO rows, reading only the players array nested
 * in the first element of the top-level "data" array. The requested type decides which fields are
 * filled. The same "data" key carries a different figure per type: passes for assists, goals for
 * scorers, and a rating for the other ranked types. An error stops the loop but keeps the rows
 * already added.
 */
package ru.vellavio.championat.api.parser;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.vellavio.championat.data.vo.StatPlayersVO;
import ru.vellavio.championat.fragments.StatPlayersFragment.StatPlayersType;

public class StatPlayersParser {

	public List<StatPlayersVO> get(Context c, String json, String type) {
		List<StatPlayersVO> res = new ArrayList<StatPlayersVO>();
		try {
			JSONObject root = new JSONObject(json);
			JSONArray data = root.optJSONArray("data");
			if (data != null && data.length() > 0) {
				// getJSONObject and getJSONArray throw when the first element or its inner array
				// is missing, which leaves the list empty.
				data = data.getJSONObject(0).getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					JSONObject jpl = data.getJSONObject(i);
					StatPlayersVO pl = new StatPlayersVO();
					pl.type = type;
					pl.name = jpl.optString("player", "");
					pl.amplua = jpl.optString("amplua", "");
					pl.team = jpl.optString("team", "");
					JSONArray country = jpl.optJSONArray("country");
					if (country != null && country.length() > 0) {
						// Only the first country's code becomes the flag.
						pl.flag = country.getJSONObject(0).optString("code", "");
					}
					if (type.equals(StatPlayersType.ASSISTENT.getType())) {
						pl.pass = jpl.optString("data", "");
						pl.game = jpl.optString("game", "");
					} else if (type.equals(StatPlayersType.BOMBARDIR.getType())) {
						pl.goal = jpl.optString("data", "");
						pl.min = jpl.optString("mins", "");
						pl.rating = jpl.optString("avg_goal", "");
						pl.game = jpl.optString("game", "");
					} else if (type.equals(StatPlayersType.GOALPASS.getType())) {
						pl.goal = jpl.optString("goal", "");
						pl.pass = jpl.optString("pass", "");
						pl.rating = jpl.optString("data", "");
						pl.game = jpl.optString("game", "");
					} else if (type.equals(StatPlayersType.BEST.getType())) {
						pl.rating = jpl.optString("data", "");
						pl.game = jpl.optString("game", "");
					} else if (type.equals(StatPlayersType.POINT.getType())
							|| type.equals(StatPlayersType.REBOUND.getType())
							|| type.equals(StatPlayersType.STEAL.getType())
							|| type.equals(StatPlayersType.BLOCK.getType())
							|| type.equals(StatPlayersType.TURNOVER.getType())
							|| type.equals(StatPlayersType.FOUL
									.getType())
							|| type.equals(StatPlayersType.KP
									.getType())) {
						pl.rating = jpl.optString("data", "");
						pl.game = jpl.optString("game", "");
					} else if (type
							.equals(StatPlayersType.REALIZATION.getType())) {
						// Realization fills three generic values, from the ft, fg2 and fg3 fields.
						pl.value1 = jpl.optString("ft", "");
						pl.value2 = jpl.optString("fg2", "");
						pl.value3 = jpl.optString("fg3", "");
						pl.game = jpl.optString("game", "");
					}
					// A type matching none of the branches still adds a row carrying only the
					// common fields.
					res.add(pl);
				}
			}

		} catch (Exception e) {
		}
		return res;
	}
}
