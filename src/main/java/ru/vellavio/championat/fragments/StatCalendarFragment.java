/*
 * Loads a tour's match calendar in the background, splits it into past and upcoming matches, and
 * shows one half at a time under a two-tab header. showData starts a LoadTask, and its
 * onPostExecute stores both halves in dataPrev and dataUpcom and then picks a tab. The tab clicks
 * later swap the adapter between those two stored lists without loading again. Tapping a row opens
 * the match's details by its id. The two list fields are written only in onPostExecute on the UI
 * thread and read by the tab handlers.
 */
package ru.vellavio.championat.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.MatchDetailsActivity;
import ru.vellavio.championat.R;
import ru.vellavio.championat.adapters.StatCalendarAdapter;
import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.vo.StatMatchVO;
import ru.vellavio.championat.data.vo.TourVO;
import ru.vellavio.championat.utils.Utils;

public class StatCalendarFragment extends StatPartFragment {

	/**
	 * These strings are set as view tags on the two tabs; butClickListener reads a tag back and
	 * passes it to inflateType.
	 */
	private static final String PREV = "prev";
	private static final String UPCOM = "upcom";

	private StatCalendarAdapter adapter;
	private LoadTask task;
	private TextView prevBut;
	private TextView upcomBut;
	/**
	 * Null until the first load finishes; after a load each list holds at least one entry, because
	 * LoadTask gives an empty half a placeholder entry.
	 */
	private List<StatMatchVO> dataPrev;
	private List<StatMatchVO> dataUpcom;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		adapter = new StatCalendarAdapter(inflater.getContext(),
				new ArrayList<StatMatchVO>());
		View root = inflater.inflate(R.layout.fragment_stat_list, null);
		root.setBackgroundColor(getResources().getColor(R.color.almost_white));
		empty = (TextView) root.findViewById(R.id.empty_text);
		list = (ListView) root.findViewById(R.id.fragment_stat_list);
		list.setEmptyView(empty);
		// The header takes list position 0, so every row position is one higher than its adapter
		// index; matchClickListener subtracts the header count to undo this.
		list.addHeaderView(createButtons(inflater.getContext()));
		list.setAdapter(adapter);
		list.setOnItemClickListener(matchClickListener );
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
		// With rows already shown and force false, only the tour field is updated and nothing
		// reloads.
		if (adapter.isEmpty() || force) {
			// Cancelling the running task means AsyncTask skips its onPostExecute, so an older
			// result cannot overwrite the one now being loaded.
			cancelTask();
			Activity activity = getActivity();
			if (activity != null && tour != null) {
				task = new LoadTask(activity);
				// doInBackground reads these in order as params[0..2] to format the URL, and uses
				// params[1], the tour id, as the key for both the request and the database lookup.
				task.execute(tour.sport, tour.id, "calendar");
			}
		}
	}

	/**
	 * Past matches win whenever both halves are non-empty; since LoadTask always fills both, the
	 * past tab is the one shown after every load.
	 */
	private void inflateFirstAvailable() {
		String type = null;
		if (dataUpcom != null && dataUpcom.size() > 0) {
			type = UPCOM;
		}
		// previous matches take precedence over upcoming ones
		if (dataPrev != null && dataPrev.size() > 0) {
			type = PREV;
		}
		if (type != null) {
			inflateType(type);
		}
	}

	private View createButtons(Context c) {
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout wrapBut = new LinearLayout(c);
		wrapBut.setBackgroundColor(getResources().getColor(R.color.almost_white));
		wrapBut.setOrientation(LinearLayout.HORIZONTAL);
		wrapBut.setLayoutParams(lp);
		// A weight sum of 2, with two zero-width buttons of weight 1 each, gives each tab exactly
		// half the width.
		wrapBut.setWeightSum(2);
		
		LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(
				0, LayoutParams.WRAP_CONTENT);
		blp.weight = 1;
		prevBut = new TextView(c);
		prevBut.setTag(PREV);
		prevBut.setLayoutParams(blp);
		prevBut.setText(getString(R.string.previous));
		prevBut.setOnClickListener(butClickListener);
		prevBut.setTextAppearance(c, R.style.tab_button);
		prevBut.setGravity(Gravity.CENTER);
		wrapBut.addView(prevBut);

		upcomBut = new TextView(c);
		upcomBut.setTag(UPCOM);
		upcomBut.setLayoutParams(blp);
		upcomBut.setText(getString(R.string.upcoming));
		upcomBut.setOnClickListener(butClickListener);
		upcomBut.setTextAppearance(c, R.style.tab_button);
		upcomBut.setGravity(Gravity.CENTER);
		wrapBut.addView(upcomBut);

		return wrapBut;
	}

	private void inflateType(String type) {
		// An unknown tag or a list that is still null does nothing, so tapping a tab before the
		// first load leaves the view unchanged.
		if (type.equals(PREV) && dataPrev != null) {
			prevBut.setBackgroundResource(R.drawable.ic_tab_bg_on);
			upcomBut.setBackgroundResource(R.drawable.ic_tab_bg_off);
			adapter.setNewCollection(dataPrev);
		} else if (type.equals(UPCOM) && dataUpcom != null) {
			prevBut.setBackgroundResource(R.drawable.ic_tab_bg_off);
			upcomBut.setBackgroundResource(R.drawable.ic_tab_bg_on);
			adapter.setNewCollection(dataUpcom);
		}
	}

	private OnItemClickListener matchClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


			// Example: with one header, a tap on position 1 gives index 0, the first adapter row.
			int ind = position - list.getHeaderViewsCount();
			if (ind >= 0 && ind < adapter.getCount()) {
				StatMatchVO m = adapter.getItem(ind);
				// Rows without an id, possibly including the placeholder, open nothing.
				if (m != null && m.id != null && m.id.length() > 0 ) {
					Intent intent = new Intent(view.getContext(),
							MatchDetailsActivity.class);
					intent.putExtra("id", m.id);
					startActivity(intent);
				}
			}

		}
	};
	
	private OnClickListener butClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			inflateType((String) v.getTag());
		}
	};

	private class LoadTask extends
			AsyncTask<String, Void, Pair<List<StatMatchVO>, List<StatMatchVO>>> {
		/**
		 * Set only for a RuntimeException, which later triggers showWarning; other exceptions are
		 * ignored, and both cases fall back to the database.
		 */
		private boolean failed;

		private Context context;

		public LoadTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			empty.setText(R.string.loading);
		}

		@Override
		protected Pair<List<StatMatchVO>, List<StatMatchVO>> doInBackground(
				String... params) {
			List<StatMatchVO> calendar = null;
			try {
				DataRequest req = new RequestBuilder().url(
						String.format(RequestBuilder.Url.STAT, params[0],
								params[1], params[2])).build();
				calendar = req.getCalendar(context, params[1]);
			} catch (RuntimeException e) {
				failed = true;
			} catch (Exception e) {
			}
			// A failed or empty network result is replaced by the calendar cached in DBHelper
			// under the tour id.
			if (calendar == null || calendar.size() == 0) {
				calendar = DBHelper.getInstance(context).getCalendar(params[1]);
			}
			Pair<List<StatMatchVO>, List<StatMatchVO>> pair = new Pair<List<StatMatchVO>, List<StatMatchVO>>(
					new ArrayList<StatMatchVO>(), new ArrayList<StatMatchVO>());

			if (calendar != null) {
				// Match dates are compared with the current Unix time in seconds; a match dated
				// exactly now counts as past.
				long nw = System.currentTimeMillis() / 1000L;
				for (StatMatchVO s : calendar) {
					if (s.date > nw)
                        pair.second.add(s);
					else
                        pair.first.add(s);
				}
			}
            // An empty half gets one placeholder StatMatchVO built from a text label, so the list
            // never shows the empty view; a non-empty half is sorted, upcoming with the reversed
            // comparator and past with the normal one.
            if (pair.second.size() == 0)
                pair.second.add(new StatMatchVO("Нет матчей"));
            else
                Collections.sort(pair.second, Utils.statMatchComparatorReversed);
            if (pair.first.size() == 0)
                pair.first.add(new StatMatchVO("Нет матчей"));
            else
                Collections.sort(pair.first, Utils.statMatchComparator);
            return pair;
		}

		@Override
		protected void onPostExecute(Pair<List<StatMatchVO>, List<StatMatchVO>> result) {
            if (failed) showWarning();
            // The empty text changes from the loading label to no_data only after the load ends;
            // doInBackground never returns null, so the branch below always runs.
            empty.setText(R.string.no_data);
            if (result != null) {
				dataPrev = result.first;
				dataUpcom = result.second;
				inflateFirstAvailable();
			}
		}
	}
}
