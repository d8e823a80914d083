/*
 * Reads a tournament table response whose "data" array holds sections tagged by "type", and routes
 * each section into one part of a StatTableVO. Playoff and preliminary sections become fixture
 * lists. Group, overall, away and home sections become standings stored column by column. Other
 * types are ignored, and errors are swallowed, so a partly filled table can be returned.
 */
package ru.vellavio.championat.api.parser;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.vo.StatMatchVO;
import ru.vellavio.championat.data.vo.StatTableCompositeVO;
import ru.vellavio.championat.data.vo.StatTableVO;

public class StatTableParser {
	
	/**
	 * Matched against each section's "type" field to choose the target.
	 */
	private static final String PLAYOFF = "tournament.table.playoff";
	private static final String PRELIMINARY = "tournament.table.preliminary";
	private static final String GROUP = "tournament.table.group";
	private static final String ALL = "tournament.table.all";
	private static final String AWAY = "tournament.table.away";
	private static final String HOME = "tournament.table.home";

	public StatTableVO get(Context c, String json) {
		StatTableVO table = new StatTableVO();
		try {
			JSONObject root = new JSONObject(json);
			JSONArray data = root.optJSONArray("data");
			if (data != null) {
				for (int i = 0; i < data.length(); i++) {
					JSONObject d = data.optJSONObject(i);
					if (d != null) {
						String type = d.optString("type", "");
						if (PLAYOFF.equals(type)) {
							getCalendar(table.playoff, d);
						} else if (PRELIMINARY.equals(type)) {
							getCalendar(table.preliminary, d);
						} else if (GROUP.equals(type)) {
							getComposite(table.group, d);
						} else if (ALL.equals(type)) {
							getComposite(table.all, d);
						} else if (AWAY.equals(type)) {
							getComposite(table.away, d);
						} else if (HOME.equals(type)) {
							getComposite(table.home, d);
						}
					}
				}
			}
		} catch (Exception e) {
		}
		return table;
	}
	
	/**
	 * Each series holds parallel date, time, team and result arrays read at the same index, and
	 * the date array sets how many matches there are. A failure inside one series drops the rest
	 * of that series, but the next series is still read.
	 */
	private void getCalendar(List<StatMatchVO> target, JSONObject d) {
		if (target != null && d != null) {
			try {
				
				JSONObject item = d.optJSONObject("data");
				if (item != null) {
					String stage = item.optString("name", "");
					JSONArray data = item.optJSONArray("data");
					if (data != null) {
						for (int i = 0; i < data.length(); i++) {
							try {
								JSONObject cal = data.optJSONObject(i);
								String series = cal.optString("label", "");
								JSONArray dates = cal.optJSONArray("date");
								JSONArray times = cal.optJSONArray("time");
								JSONArray teams = cal.optJSONArray("team");
								JSONArray results = cal.optJSONArray("result");
								for (int j = 0; j < dates.length(); j++) {
									StatMatchVO stat = new StatMatchVO();

									stat.stage = stage;
									stat.series = series;
									stat.dateStr = Configuros.humanizeDate(dates.optString(j));
									// optString(index) gives an empty string when times is shorter
									// than dates.
									stat.time = times.optString(j);
									JSONObject result = results.optJSONObject(j);
									if (result != null) {
										stat.score = result.optString("result", "");
										// A present but empty result shows as "0 : 0"; a missing
										// result object leaves score at its StatMatchVO default.
										if (stat.score.length() == 0) {
											stat.score = "0 : 0";
										}
									}
									JSONObject team = teams.optJSONObject(j);
									stat.teams = String.format("%s - %s", team.optString("team1",""), team.optString("team2", ""));
									if (stat.score.contains(":")) {
										// Normalizes spacing around the colon: "2:1" becomes "2 :
										// 1", while "2 : 1" first becomes "2  :  1" and is then
										// collapsed back to "2 : 1".
										stat.score = stat.score.replace(":", " : ").replace("  :", " :").replaceAll(":  ", ": ");
									}
									target.add(stat);
								}
							} catch (Exception e) {
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Appends one value per row to every column list in the same order, so index i across all
	 * lists describes the same team; null rows are skipped entirely, which keeps the columns
	 * aligned.
	 */
	private void getComposite(StatTableCompositeVO composite, JSONObject d) {
		if (composite != null && d != null) {
			try {
				
				JSONObject table = d.optJSONObject("data");
				if (table != null) {
					String stage = table.optString("name", "");
					JSONArray rows = table.optJSONArray("data");
					if (rows != null) {
						for (int j = 0; j < rows.length(); j++) {
							JSONObject row = rows.optJSONObject(j);
							if (row != null) {
								composite.stage.add(stage);
								composite.num.add(row.optString("n", ""));
								composite.name.add(row.optString("name", ""));
								// Built from the img.root system property, or a default image
								// host, followed by "team/icon/" and the row's icon name.
								composite.icon.add(System.getProperty("img.root", "http://img.championat.com/") + "team/icon/" + row.optString("icon"));
								composite.game.add(row.optString("game", ""));
								composite.goal1.add(row.optString("goal1", ""));
								composite.goal2.add(row.optString("goal2", ""));
								composite.lose.add(row.optString("lose", ""));
								composite.points.add(row.optString("points", ""));
								composite.tie.add(row.optString("tie", ""));
								composite.win.add(row.optString("win", ""));
							}
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}

}
