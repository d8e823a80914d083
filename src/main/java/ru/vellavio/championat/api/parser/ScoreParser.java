/*
 * Turns a live-scores JSON payload into MatchVO objects, either grouped by tournament or as a flat
 * list filtered by sport. Both public paths read the top-level "data" array and pass each element
 * to getMatch. getMatch returns null for a sport that Presets does not allow for scores; otherwise
 * it fills names, scores and status flags according to the sport's match kind. Errors are
 * swallowed, so a result can be partial.
 */
package ru.vellavio.championat.api.parser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.Presets;
import ru.vellavio.championat.data.vo.MatchVO;
import ru.vellavio.championat.data.vo.ScoreTourVO;
import ru.vellavio.championat.utils.Utils;

public class ScoreParser {

	private Calendar	calendar	= Calendar.getInstance();

	/**
	 * Returns null only when the text cannot be parsed as a JSON object, since the object overload
	 * catches its own errors and returns an empty or partial map.
	 */
	public Map<ScoreTourVO, List<MatchVO>> get(String json) {
		Map<ScoreTourVO, List<MatchVO>> map = null;
		JSONObject jo;
		try {
			jo = new JSONObject(json);
			map = get(jo);
		} catch (Exception e) {
			map = null;
		}

		return map;
	}

	/**
	 * Groups matches under a key built from tournament name and priority, so grouping follows
	 * ScoreTourVO's key comparison; matches with a null tname are dropped.
	 */
	public Map<ScoreTourVO, List<MatchVO>> get(JSONObject root) {
		Map<ScoreTourVO, List<MatchVO>> res = new HashMap<ScoreTourVO, List<MatchVO>>();
		try {
			JSONArray datas = root.optJSONArray("data");
			if (datas != null) {
				for (int i = 0; i < datas.length(); i++) {
					JSONObject d = datas.optJSONObject(i);
					MatchVO match = getMatch(d);
					if (match != null && match.tname != null) {
						ScoreTourVO scoreTour = new ScoreTourVO(match.tname,
								match.tpriority);
						if (!res.containsKey(scoreTour)) {
							res.put(scoreTour, new ArrayList<MatchVO>());
						}
						res.get(scoreTour).add(match);
					}
				}
			}
		} catch (Exception e) {
		}
		// Sorting runs even when the loop was cut short by an exception, so each returned list is
		// ordered by Utils.matchComparator.
		Set<ScoreTourVO> trs = res.keySet();
		if (trs.size() > 0) {
			for (ScoreTourVO tr : trs) {
				Collections.sort(res.get(tr),
						Utils.matchComparator);
			}
		}

		return res;
	}

	/**
	 * An exception after the sport check returns the match as filled so far; null comes back only
	 * for a disallowed sport or for an empty first team name.
	 */
	private MatchVO getMatch(JSONObject m) {
		MatchVO match = new MatchVO();
		try {
			match.sport = m.optString("sport", "");
			if (!Presets.checkAllowedScore(match.sport)) {
				match = null;
			} else {
				long millis;
				match.id = m.optString("_id", "");
				try {
					// pub_date is read as seconds and scaled to milliseconds, e.g. "1500000000"
					// becomes 1500000000000; a missing field gives 0, and a non-numeric one falls
					// back to the current time.
					millis = Long.valueOf(m.optString("pub_date", "0")) * 1000;
				} catch (Exception e) {
					millis = System.currentTimeMillis();
				}
				calendar.setTimeInMillis(millis);
				match.time = millis;
				match.dateTime = Configuros.humanizeDate(m.optString(
						"date", ""))
						+ "," + m.optString("time", "");
				JSONObject tour = m.optJSONObject("tournament");
				if (tour != null) {
					// Appends the tournament name to tname's starting value; a non-empty group
					// name is then added after ", ", so "Cup" with group "B" ends as "...Cup, B".
					match.tname += tour.optString("name", "");
					match.tpriority = tour.optInt("priority", 0);
				}
				JSONObject group = m.optJSONObject("group");
				if (group != null) {
					String groupName = group.optString("name", "");
					if (groupName.length() > 0) {
						match.tname = match.tname + ", " + groupName;
					}
				}

				//live status
				String liveStatusString = m.optString("raw_status", "");
				if(liveStatusString.length() > 0){
					if(liveStatusString.equals("post")){
						match.isPostponed = true;
					}
					if(liveStatusString.equals("cancel")){
						match.isCanceled = true;
					}
					// Any non-empty status other than "ntl", "dns", "fin" and "delay" sets isLive,
					// including "post" and "cancel"; an empty status leaves every flag at its
					// default.
					if ((!liveStatusString.equals("ntl") &&
							!liveStatusString.equals("dns") &&
							!liveStatusString.equals("fin"))
							&&
							!liveStatusString.equals("delay") ) {
						match.isLive = true;
					};
					// Finished and delayed matches also count as begun.
					if ((!liveStatusString.equals("ntl") &&
							!liveStatusString.equals("dns"))){
						match.isBegin = true;
					}
				};

				match.status = m.optString("status", "");

				JSONObject flags = m.optJSONObject("flags");
				if (flags != null) {
					String hasText = flags.optString("has_text_online", "0");
					match.isTransText = hasText.equals("1");
				}

				Presets.MatchKind mk = Presets.getMatchKind(match.sport);

				switch (mk) {
				case MK_STAT:
					JSONArray teams = m.optJSONArray("teams");
					if (teams != null) {
						if (teams.length() == 2) {
							match.teamOne = teams.getJSONObject(0).optString(
									"name", "");
							// An empty first team name drops the match, and break skips reading
							// the score.
							if( match.teamOne.equals("")){
								match = null;
								break;
							}
							match.teamTwo = teams.getJSONObject(1).optString(
									"name", "");
						}
					}
					JSONObject re = m.optJSONObject("result");
					if (re != null) {
						String rescore = re.optString("main", "0 : 0");
						// Splits at the first colon and keeps the spaces, so "2 : 1" gives "2 "
						// and " 1"; no colon, or a colon at position 0, adds no score.
						int indColon = rescore.indexOf(":");
						
						if(indColon > 0){
							match.scoreOne.add(rescore.substring(0, indColon));
							match.scoreTwo.add(rescore.substring(indColon+1));
						}
					}
					break;
				case MK_ASTAT:
					JSONObject result = m.optJSONObject("result");
					String nam;
					if (result != null) {
						JSONArray top = result.optJSONArray("top");
						if (top != null) {
							// Uses only a result with exactly three top entries; each falls back
							// to the team name when the player name is empty.
							if (top.length() == 3) {
								nam = top.optJSONObject(0).optString("player",
										"");
								if (nam.length() == 0) {
									nam = top.optJSONObject(0).optString(
											"team", "");
								}
								match.teamOne = nam;
								match.scoreOne.add(top.optJSONObject(0)
										.optString("result", ""));
								nam = top.optJSONObject(1).optString("player",
										"");
								if (nam.length() == 0) {
									nam = top.optJSONObject(1).optString(
											"team", "");
								}
								match.teamTwo = nam;
								match.scoreTwo.add(top.optJSONObject(1)
										.optString("result", ""));
								nam = top.optJSONObject(2).optString("player",
										"");
								if (nam.length() == 0) {
									nam = top.optJSONObject(2).optString(
											"team", "");
								}
								match.teamThree = nam;
								match.scoreThree.add(top.optJSONObject(2)
										.optString("result", ""));
							}
						}
					}
					break;
				case MK_TENNIS:
					teams = m.optJSONArray("teams");
					if (teams != null) {
						if (teams.length() == 2) {
							match.teamOne = teams.optJSONObject(0).optString(
									"name", "");
							match.teamTwo = teams.optJSONObject(1).optString(
									"name", "");
							JSONObject rescore = m.optJSONObject("result");
							if(rescore != null){
								// The whole full_res string goes into scoreOne only, with an empty
								// value replaced by "0 : 0".
								String sc = rescore.optString("full_res", "0 : 0");
								if(sc.length() == 0){
									sc = "0 : 0";
								}
								match.scoreOne.add(sc);
							}
						}
					}
				default:
					break;
				}
			}
		} catch (Exception e) {
		}

		return match;
	}
	
	
	

	/**
	 * Keeps feed order with no grouping or sorting; "auto" entries are always dropped, "all" keeps
	 * every other sport, and any other value keeps only exact matches.
	 */
	public List<MatchVO> getPlain(String json, String sport) {
		List<MatchVO> res = new ArrayList<MatchVO>();
		
		try {
			JSONArray datas = new JSONObject(json).optJSONArray("data");
			if (datas != null) {
				for (int i = 0; i < datas.length(); i++) {
					MatchVO m;
					JSONObject d = datas.optJSONObject(i);
					m = getMatch(d);
					if(m!=null){
						if(!m.sport.equals("auto")){
							if(sport.equals("all") || sport.equals(m.sport)){
								res.add(m);
							};
						}
					}
				}

			}
		} catch (Exception e) {
		}

		return res;
	}
}
