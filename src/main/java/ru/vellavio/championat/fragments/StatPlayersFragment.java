/*
 * Loads a tour's player statistics one category at a time, chaining a fresh LoadTask for each
 * StatPlayersType that applies to the tour's sport. Each result goes into playersData in load
 * order. When the chain reaches the last enum value, one tab is built for each non-empty category
 * and the first of them is shown. Tab clicks then swap the adapter's collection among the stored
 * results. The enum lists the categories in request order, each with its sport filter, its title
 * and the type string that both ends the request URL and keys the database lookup.
 */
package ru.vellavio.championat.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import ru.vellavio.championat.R;
import ru.vellavio.championat.adapters.StatPlayersAdapter;
import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.vo.StatPlayersVO;
import ru.vellavio.championat.data.vo.TourVO;

public class StatPlayersFragment extends StatPartFragment {

	private LoadTask task;
	private StatPlayersAdapter adapter;
	/**
	 * Insertion order follows the load chain, which follows enum order, so tabs appear in enum
	 * order and the first non-empty category is the first one loaded.
	 */
	private final Map<StatPlayersType, List<StatPlayersVO>> playersData = Collections
			.synchronizedMap(new LinkedHashMap<StatPlayersFragment.StatPlayersType, List<StatPlayersVO>>());
	/**
	 * Holds a tab only for categories with data; inflateType looks tabs up here, so it must be
	 * filled before any tab is selected.
	 */
	private final Map<StatPlayersType, TextView> buttons = Collections
			.synchronizedMap(new HashMap<StatPlayersFragment.StatPlayersType, TextView>());

	private LinearLayout wrapBut;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		adapter = new StatPlayersAdapter(inflater.getContext(),
				new ArrayList<StatPlayersVO>());
		View root = inflater.inflate(R.layout.fragment_stat_list, null);
		root.setBackgroundColor(getResources().getColor(R.color.almost_white));
		empty = (TextView) root.findViewById(R.id.empty_text);
		list = (ListView) root.findViewById(R.id.fragment_stat_list);
		list.setEmptyView(empty);
		list.addHeaderView(createButtonsWrap(inflater.getContext()));
		list.setAdapter(adapter);
		return root;
	}

	@Override
	public void cancelTask() {
		if (task != null && !task.isCancelled()) {
			task.cancel(true);
		}
	}

	@Override
	public void showData(TourVO tour, boolean force) {
		this.tour = tour;
		if (adapter.isEmpty() || force) {
			cancelTask();
			// Clearing the data, the tabs and the header views before restarting stops the
			// previous tour's tabs from piling up beside the new ones.
			playersData.clear();
			buttons.clear();
			wrapBut.removeAllViews();
			// Example: for a football tour, POINT is basketball-only, so next("football") skips
			// REALIZATION and lands on BOMBARDIR, whose sport is empty. With a null tour nothing
			// loads, because startWorker returns.
			StatPlayersType first = StatPlayersType.values()[0];
			if (tour != null && !first.getSport().equals(tour.sport))
				first = first.next(tour.sport);
			startWorker(first);
		}
	}

	// loads the stat types one after another; buttons are built after the last one
	private void inflateData(StatPlayersType type, List<StatPlayersVO> res) {
		playersData.put(type, res);
		// The chain ends only after the last value has loaded; that value applies to every sport,
		// so next() reaches it from any earlier type. If the task is cancelled midway,
		// onPostExecute never runs and the chain simply stops.
		if (type != StatPlayersType.last()) {
			StatPlayersType typeNext = type.next(tour.sport);
			if (typeNext != null)
				startWorker(typeNext);
		} else {
			inflateFirstAvailable();
		}
	}

	private void startWorker(StatPlayersType type) {
		Activity activity = getActivity();
		if (tour != null && activity != null) {
			task = new LoadTask(activity, type);
			task.execute(tour.sport, tour.id, "players/stat/");
		}
	}

	private void inflateFirstAvailable() {
		StatPlayersType type = null;
		int butCount = 0;
		for (Entry<StatPlayersType, List<StatPlayersVO>> entry : playersData
				.entrySet()) {
			List<StatPlayersVO> players = entry.getValue();
			if (players != null && players.size() > 0) {
				if (type == null)
					type = entry.getKey();
				butCount++;
			}
		}
		// The tabs must exist before inflateType runs, because it fetches the chosen tab from the
		// buttons map.
		createButtons(list.getContext(), butCount);
		if (type != null)
			inflateType(type);
	}

	private void inflateType(StatPlayersType type) {
		for (TextView view : buttons.values()) {
			view.setBackgroundResource(R.drawable.ic_tab_bg_off);
		}
		List<StatPlayersVO> players = playersData.get(type);
		adapter.setNewCollection(players, type.getType(), tour.sport);
		buttons.get(type).setBackgroundResource(R.drawable.ic_tab_bg_on);
	}

	private View createButtonsWrap(Context c) {
		wrapBut = new LinearLayout(c);
		wrapBut.setBackgroundColor(getResources().getColor(R.color.almost_white));
		wrapBut.setLayoutParams(new AbsListView.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		wrapBut.setOrientation(LinearLayout.HORIZONTAL);
		return wrapBut;
	}

	private void createButtons(Context c, int butCount) {
		LinearLayout wrap;
		LinearLayout.LayoutParams blp;
		// One tab wraps its content; two or three share the width by weight; more than three go
		// into a horizontal scroller. A count of zero takes the weight branch with a sum of 0 and
		// adds no tabs.
		if (butCount == 1) {
			wrap = wrapBut;
			blp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
		} else {
			if (butCount > 3) {
				// too many buttons to share the width, make them scrollable
				HorizontalScrollView hsv = new HorizontalScrollView(c);
				hsv.setLayoutParams(new AbsListView.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				hsv.setHorizontalScrollBarEnabled(false);
				hsv.setVerticalScrollBarEnabled(false);
				wrapBut.addView(hsv);
				
				wrap = new LinearLayout(c);
				wrap.setBackgroundColor(getResources().getColor(R.color.almost_white));
				// FrameLayout params are used because the inner row's parent is a
				// HorizontalScrollView, which is a FrameLayout.
				wrap.setLayoutParams(new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				hsv.addView(wrap);

				blp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
			} else {
				wrap = wrapBut;
				// The weight sum equals the count and each tab has weight 1, so with three tabs
				// each takes a third of the width.
				wrap.setWeightSum(butCount);
						blp = new LinearLayout.LayoutParams(0,
								LayoutParams.WRAP_CONTENT);
				blp.weight = 1;
			}
		}
		for (Entry<StatPlayersType, List<StatPlayersVO>> entry : playersData
				.entrySet()) {
			StatPlayersType type = entry.getKey();
			List<StatPlayersVO> players = entry.getValue();
			if (players != null && players.size() > 0) {
				// All tabs share the same layout params object; the loop skips empty categories,
				// matching how inflateFirstAvailable counted them.
				TextView button = type.createButton(c, blp, butClickListener);
				buttons.put(type, button);
				wrap.addView(button);
			}
		}
	}

	private OnClickListener butClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			inflateType((StatPlayersType) v.getTag());
		}
	};

	public class LoadTask extends
			AsyncTask<String, Void, List<StatPlayersVO>> {
		/**
		 * Set only for a RuntimeException, which makes onPostExecute show the warning; the load
		 * chain still continues afterward.
		 */
		private boolean failed;

		private StatPlayersType type;
		private Context context;

		public LoadTask(Context context, StatPlayersType type) {
			this.context = context;
			this.type = type;
		}

		@Override
		protected void onPreExecute() {
			empty.setText(R.string.loading);
		}

		@Override
		protected List<StatPlayersVO> doInBackground(String... params) {
			List<StatPlayersVO> players = null;
			try {
				String url = String.format(RequestBuilder.Url.STAT, params[0],
						params[1], params[2]);

				// The category's type string is appended to the formatted stat URL; for example,
				// BOMBARDIR adds "bombardir", taken from its lowercased name.
				DataRequest req = new RequestBuilder().url(url + type.getType()).build();
				players = req.getStatPlayers(context, params[1], type.getType());
			} catch (RuntimeException e) {
				failed = true;
			} catch (Exception e) {
			}
			// A failed or empty network result falls back to the database; if that is empty too,
			// the category is stored but gets no tab.
			if (players == null || players.size() == 0)
				players = DBHelper.getInstance(context).getStatPlayers(
						params[1], type.getType());
			return players;
		}

		@Override
		protected void onPostExecute(List<StatPlayersVO> res) {
			if (failed) showWarning();
			empty.setText(R.string.no_data);
			// Runs on failure too, so one failed category does not break the chain for the rest.
			inflateData(type, res);
		}
	}

	public enum StatPlayersType {
		POINT("basketball", R.string.points), 
		REALIZATION("basketball", R.string.realizations), 
		BOMBARDIR(R.string.bombarders), 
		ASSISTENT(R.string.assistants), 
		GOALPASS(R.string.goal_pass), 
		REBOUND("basketball", R.string.rebounds), 
		STEAL("basketball", R.string.steals), 
		BLOCK("basketball", R.string.blocks), 
		FOUL("basketball", R.string.fouls), 
		TURNOVER("basketball", R.string.turnovers), 
		KP("basketball", R.string.kps), 
		BEST(R.string.best);

		private int titleResId;
		private String sport;
		private String type;

		// an empty sport means the type applies to every sport
		private StatPlayersType(int titleResId) {
			this("", titleResId);
		}

		private StatPlayersType(String sport, int titleResId) {
			this(sport, titleResId, null);
		}

		private StatPlayersType(String sport, int titleResId, String type) {
			this.sport = sport;
			this.titleResId = titleResId;
			// With no explicit type the lowercased constant name is used, so GOALPASS gives
			// "goalpass".
			this.type = type == null ? this.name().toLowerCase() : type;
		}

		public static StatPlayersType last() {
			return values()[values().length - 1];
		}

		/**
		 * Searches only the values after this one and returns the first that matches the sport or
		 * applies to every sport; returns null when none is left. Example: from BOMBARDIR with
		 * "basketball", ASSISTENT comes next.
		 */
		public StatPlayersType next(String sport) {
			StatPlayersType type;
			for (int i = ordinal() + 1; i < values().length; i++) {
				type = values()[i];
				if (type.sport.equals(sport) || type.sport.equals(""))
					return type;
			}
			return null;
		}

		public TextView createButton(Context context,
				LinearLayout.LayoutParams blp, OnClickListener clickListener) {
			TextView ret = new TextView(context);
			// The tag carries the enum value, so butClickListener can recover the category from
			// the clicked view.
			ret.setTag(this);
			ret.setLayoutParams(blp);
			ret.setText(context.getString(titleResId));
			ret.setSingleLine();
			ret.setOnClickListener(clickListener);
			ret.setTextAppearance(context, R.style.tab_button);
			ret.setGravity(Gravity.CENTER);
			return ret;
		}

		public String getSport() {
			return sport;
		}

		public String getType() {
			return type;
		}

	}
}
