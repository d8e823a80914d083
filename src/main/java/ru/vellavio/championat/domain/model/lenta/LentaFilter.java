/*
 * Describes a feed query: sports, teams, players, a before-id cursor, main-page and personal-feed
 * flags, and a content type. Each with- and set- method copies the filter through the copy
 * constructor and changes one field on the copy. Calls can therefore be chained from the shared
 * EMPTY instance without altering it.
 */
package ru.vellavio.championat.domain.model.lenta;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.domain.model.tags.Team;

public class LentaFilter {

	public static final LentaFilter EMPTY = new LentaFilter();
	private final List<SportModel> sports = new ArrayList<>();
	private final List<Team> teams = new ArrayList<>();
	private final List<Player> players = new ArrayList<>();
	private String beforeId = null;
	private boolean onMain = false;
	private boolean isMyFeed = false;
	private Type type = Type.ANY;

	private LentaFilter() {
	}

	/**
	 * Copies into fresh lists, so later with- calls on the copy don't change origin's lists; the
	 * list elements themselves are shared.
	 */
	public LentaFilter(LentaFilter origin) {
		sports.addAll(origin.getSports());
		beforeId = origin.getBeforeId();
		teams.addAll(origin.getTeams());
		players.addAll(origin.getPlayers());
		onMain = origin.isOnMain();
		type = origin.type;
		isMyFeed = origin.isMyFeed;
	}

	public boolean isOnMain() {
		return onMain;
	}

	/**
	 * Replaces rather than appends: the copied sports are cleared before the new ones are added.
	 */
	public LentaFilter withSports(List<SportModel> sport) {
		LentaFilter result = new LentaFilter(this);
		result.sports.clear();
		result.sports.addAll(sport);
		return result;
	}

	public LentaFilter withTeams(List<Team> teams) {
		LentaFilter result = new LentaFilter(this);
		result.teams.clear();
		result.teams.addAll(teams);
		return result;
	}

	public LentaFilter withPlayers(List<Player> players) {
		LentaFilter result = new LentaFilter(this);
		result.players.clear();
		result.players.addAll(players);
		return result;
	}

	public List<Team> getTeams() {
		return teams;
	}

	public List<Player> getPlayers() {
		return players;
	}

	public LentaFilter lentaBefore(String id) {
		LentaFilter result = new LentaFilter(this);
		result.beforeId = id;
		return result;
	}

	/**
	 * Despite the setter-like name, returns a new filter and leaves this one unchanged.
	 */
	public LentaFilter setIsMy(boolean isMyFeed) {
		LentaFilter result = new LentaFilter(this);
		result.isMyFeed = isMyFeed;
		return result;
	}

	public boolean isMyFeed() {
		return isMyFeed;
	}

	public LentaFilter setOnMain(boolean onMain) {
		LentaFilter result = new LentaFilter(this);
		result.onMain = onMain;
		return result;
	}

	public LentaFilter withType(Type type) {
		LentaFilter result = new LentaFilter(this);
		result.type = type;
		return result;
	}

	public Type getType() {
		return type;
	}

	public String getBeforeId() {
		return beforeId;
	}

	public List<SportModel> getSports() {
		return sports;
	}

	/**
	 * True when beforeId is null or empty, as in EMPTY or after lentaBefore(null).
	 */
	public boolean isFirstRequest() {
		return TextUtils.isEmpty(beforeId);
	}

	public enum Type {
		NEWS,
		ARTICLE,
		ANY
	}

}
