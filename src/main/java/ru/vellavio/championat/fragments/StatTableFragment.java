/*
 * Loads a tournament's standings in the background and shows them in a list whose header is a row
 * of tabs, one for each non-empty section: overall, home, away, preliminary, group and playoff.
 * showData starts a LoadTask that requests the table from the server and falls back to the
 * database cache. The result goes to inflateData, which stores it in the shared table field,
 * rebuilds the tabs and selects the first non-empty section. Tab clicks swap the list adapter.
 * Standings sections use StatTableAdapter, while preliminary and playoff use StatTableCalAdapter,
 * whose rows can open match details. onCreateView must run before showData, because loading and
 * tab building touch list, empty and wrapBut.
 */
package ru.vellavio.championat.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ru.vellavio.championat.MatchDetailsActivity;
import ru.vellavio.championat.R;
import ru.vellavio.championat.adapters.StatTableAdapter;
import ru.vellavio.championat.adapters.StatTableCalAdapter;
import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.vo.StatMatchVO;
import ru.vellavio.championat.data.vo.StatTableVO;
import ru.vellavio.championat.data.vo.TourVO;

public class StatTableFragment extends StatPartFragment {
	/**
	 * Tags set on the tab views and compared in inflateType to choose which section to show.
	 */
	private static final String ALL = "all";
	private static final String HOME = "home";
	private static final String AWAY = "away";
	private static final String PRELIMINARY = "preliminary";
	private static final String GROUP = "group";
	private static final String PLAYOFF = "playoff";

	/**
	 * Adapter of the section on screen. Its class decides whether item clicks open a match, and
	 * showData reloads only when it is missing or empty.
	 */
	private ArrayAdapter adapter;
	private Context context;

	/**
	 * Table from the last completed load; null until one succeeds. inflateType reads its sections.
	 */
	private StatTableVO table;
	/**
	 * Kept so cancelTask can stop a load still in progress.
	 */
	private LoadTask task;

	private LinearLayout wrapBut;
	/**
	 * Tab views; each is created only when its section has data, and inflateType skips the null
	 * ones when resetting backgrounds.
	 */
	private TextView allBut;
	private TextView homeBut;
	private TextView awayBut;
	private TextView preliminaryBut;
	private TextView groupBut;
	private TextView playoffBut;
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
		this.inflater = inflater;
		context = inflater.getContext();

		View root = inflater.inflate(R.layout.fragment_stat_list, null);
		root.setBackgroundColor(getResources().getColor(R.color.almost_white));

		empty = (TextView) root.findViewById(R.id.empty_text);

		list = (ListView) root.findViewById(R.id.fragment_stat_list);
		// The tab row becomes the list's header, so item positions are one higher than adapter
		// indices.
		list.addHeaderView(createButtonsWrap(inflater.getContext()));
		list.setEmptyView(empty);
		list.setOnItemClickListener(matchClickListener);

		return root;
	}

	private View createButtonsWrap(Context c) {
		wrapBut = new LinearLayout(c);
		wrapBut.setBackgroundColor(getResources().getColor(R.color.almost_white));
		// Header views in a ListView need AbsListView layout params.
		wrapBut.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		wrapBut.setOrientation(LinearLayout.HORIZONTAL);
		return wrapBut;
	}

	@Override
	public void cancelTask() {
		// cancel(true) may interrupt the background request, and a cancelled AsyncTask does not
		// run onPostExecute.
		if (task != null && !task.isCancelled()) {
			task.cancel(true);
		}
	}

	@Override
	public void showData(TourVO tour, boolean force) {
		this.tour = tour;

		// Reloads only when nothing is shown yet or force is set. The previous task is cancelled
		// first, so an older result cannot overwrite a newer one.
		if (adapter == null || adapter.isEmpty() || force) {
			cancelTask();

			Activity activity = getActivity();
			if (activity != null && tour != null) {
				task = new LoadTask(activity);
				// Parameters in order: sport, tour id and the "table" section, all formatted into
				// Url.STAT; the id is also the key for the cache lookup.
				task.execute(tour.sport, tour.id, "table");
			}
		}
	}

	private AdapterView.OnItemClickListener matchClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
			// Only calendar rows are matches. The header offset is subtracted (position 3 becomes
			// index 2), and a match opens only when it has both an id and a non-empty score.
			if (adapter instanceof StatTableCalAdapter) {
				int ind = position - list.getHeaderViewsCount();
                if (ind >= 0 && ind < adapter.getCount()) {
					StatMatchVO m = (StatMatchVO) adapter.getItem(ind);
					if (m != null && m.id != null && m.id.length() > 0 && m.score != null && m.score.length() > 0) {
						Intent intent = new Intent(view.getContext(), MatchDetailsActivity.class);
						intent.putExtra("id", m.id);
						startActivity(intent);
					}
				}
			}
		}
	};

    private View.OnClickListener butClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			inflateType((String) view.getTag());
		}
	};

	/**
	 * Counts non-empty sections and picks the first one in the fixed order all, home, away,
	 * preliminary, group, playoff. For example, if only group and playoff have data, butCount is 2
	 * and GROUP is shown. If every section is empty, no tabs are built and the list adapter is
	 * left as it was.
	 */
	private void inflateFirstAvailable() {
		if (table != null) {
			String type = null;
			int butCount = 0;

			if (table.all.name.size() > 0) {
				type = ALL;
				butCount++;
			}
			if (table.home.name.size() > 0) {
				if (type == null) {
					type = HOME;
				}
				butCount++;
			}
			if (table.away.name.size() > 0) {
				if (type == null) {
					type = AWAY;
				}
				butCount++;
			}
			if (table.preliminary.size() > 0) {
				if (type == null) {
					type = PRELIMINARY;
				}
				butCount++;
			}
			if (table.group.name.size() > 0) {
				if (type == null) {
					type = GROUP;
				}
				butCount++;
			}
			if (table.playoff.size() > 0) {
				if (type == null) {
					type =PLAYOFF;
				}
				butCount++;
			}

            // Tabs from an earlier load are removed from the header before the new set is added.
            wrapBut.removeAllViews();
            // createButtons adds the tabs in the same order as the checks above, so the selected
            // section is always the leftmost tab.
            createButtons(list.getContext(), butCount);

			if (type != null) {
                inflateType(type);
			}
		}
	}

    /**
     * Turns every existing tab off, then installs a fresh adapter for the requested section and
     * highlights its tab. An unknown type leaves all tabs off and the adapter unchanged; table
     * must already be set.
     */
    private void inflateType(String type) {
        if (playoffBut != null) {
            playoffBut.setBackgroundResource(R.drawable.ic_tab_bg_off);
        }
        if (preliminaryBut != null) {
            preliminaryBut.setBackgroundResource(R.drawable.ic_tab_bg_off);
        }
        if (groupBut != null) {
            groupBut.setBackgroundResource(R.drawable.ic_tab_bg_off);
        }
        if (allBut != null) {
            allBut.setBackgroundResource(R.drawable.ic_tab_bg_off);
        }
        if (awayBut != null) {
            awayBut.setBackgroundResource(R.drawable.ic_tab_bg_off);
        }
        if (homeBut != null) {
            homeBut.setBackgroundResource(R.drawable.ic_tab_bg_off);
        }

        if (PLAYOFF.equals(type)) {
            adapter = new StatTableCalAdapter(context, table.playoff);
            list.setAdapter(adapter);
            playoffBut.setBackgroundResource(R.drawable.ic_tab_bg_on);
        }
        else if (PRELIMINARY.equals(type)) {
            adapter = new StatTableCalAdapter(context, table.preliminary);
            list.setAdapter(adapter);
            preliminaryBut.setBackgroundResource(R.drawable.ic_tab_bg_on);
        }
        else if (GROUP.equals(type)) {
            adapter = new StatTableAdapter(context, table.group);
            list.setAdapter(adapter);
            groupBut.setBackgroundResource(R.drawable.ic_tab_bg_on);
        }
        else if (ALL.equals(type)) {
            adapter = new StatTableAdapter(context, table.all);
            list.setAdapter(adapter);
            allBut.setBackgroundResource(R.drawable.ic_tab_bg_on);
        }
        else if (AWAY.equals(type)) {
            adapter = new StatTableAdapter(context, table.away);
            list.setAdapter(adapter);
            awayBut.setBackgroundResource(R.drawable.ic_tab_bg_on);
        }
        else if (HOME.equals(type)) {
            adapter = new StatTableAdapter(context, table.home);
            list.setAdapter(adapter);
            homeBut.setBackgroundResource(R.drawable.ic_tab_bg_on);
        }
    }

    /**
     * Layout depends on the count. A single tab keeps its natural width. Two or three tabs share
     * the width equally: weightSum equals butCount and each tab has weight 1, so three tabs get a
     * third each. More than three go into a horizontally scrolling row at natural widths. One
     * params object is shared by all the tabs.
     */
    private void createButtons(Context c, int butCount) {
        LinearLayout wrap;
        LinearLayout.LayoutParams blp;

        if (butCount == 1) {
            wrap = wrapBut;
            blp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else if (butCount > 3) {
            // too many tabs to fit, so they scroll horizontally
            HorizontalScrollView hsv = new HorizontalScrollView(c);
            hsv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            hsv.setHorizontalScrollBarEnabled(false);
            hsv.setVerticalScrollBarEnabled(false);
            wrapBut.addView(hsv);

            wrap = new LinearLayout(c);
            wrap.setBackgroundColor(getResources().getColor(R.color.almost_white));
            wrap.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            hsv.addView(wrap);
            blp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else {
            wrap = wrapBut;
            wrap.setWeightSum(butCount);
            blp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            blp.weight = 1;
        }

        // Each tab is created under the same condition that counted it, and its tag is the section
        // constant that butClickListener passes to inflateType.
        if (table.all.name.size() > 0) {
            allBut = new TextView(c);
            allBut.setTag(ALL);
            allBut.setLayoutParams(blp);
            allBut.setText(getString(R.string.common));
            allBut.setOnClickListener(butClickListener);
            allBut.setTextAppearance(c, R.style.tab_button);
            allBut.setGravity(Gravity.CENTER);
            wrap.addView(allBut);
        }
        if (table.home.name.size() > 0) {
            homeBut = new TextView(c);
            homeBut.setTag(HOME);
            homeBut.setLayoutParams(blp);
            homeBut.setText(getString(R.string.home));
            homeBut.setOnClickListener(butClickListener);
            homeBut.setTextAppearance(c, R.style.tab_button);
            homeBut.setGravity(Gravity.CENTER);
            wrap.addView(homeBut);
        }
        if (table.away.name.size() > 0) {
            awayBut = new TextView(c);
            awayBut.setTag(AWAY);
            awayBut.setLayoutParams(blp);
            awayBut.setText(getString(R.string.away));
            awayBut.setOnClickListener(butClickListener);
            awayBut.setTextAppearance(c, R.style.tab_button);
            awayBut.setGravity(Gravity.CENTER);
            wrap.addView(awayBut);
        }
        if (table.preliminary.size() > 0) {
            preliminaryBut = new TextView(c);
            preliminaryBut.setTag(PRELIMINARY);
            preliminaryBut.setLayoutParams(blp);
            preliminaryBut.setText(getString(R.string.preliminary));
            preliminaryBut.setOnClickListener(butClickListener);
            preliminaryBut.setTextAppearance(c, R.style.tab_button);
            preliminaryBut.setGravity(Gravity.CENTER);
            wrap.addView(preliminaryBut);
        }
        if (table.group.name.size() > 0) {
            groupBut = new TextView(c);
            groupBut.setTag(GROUP);
            groupBut.setLayoutParams(blp);
            groupBut.setText(getString(R.string.group));
            groupBut.setOnClickListener(butClickListener);
            groupBut.setTextAppearance(c, R.style.tab_button);
            groupBut.setGravity(Gravity.CENTER);
            wrap.addView(groupBut);
        }
        if (table.playoff.size() > 0) {
            playoffBut = new TextView(c);
            playoffBut.setTag(PLAYOFF);
            playoffBut.setLayoutParams(blp);
            playoffBut.setText(getString(R.string.playoff));
            playoffBut.setOnClickListener(butClickListener);
            playoffBut.setTextAppearance(c, R.style.tab_button);
            playoffBut.setGravity(Gravity.CENTER);
            wrap.addView(playoffBut);
        }
    }

    /**
     * Stores the new table before rebuilding the tabs, because inflateFirstAvailable,
     * createButtons and inflateType all read the field.
     */
    private void inflateData(StatTableVO table) {
        this.table = table;
        inflateFirstAvailable();
    }

    /**
     * Fetches a StatTableVO off the main thread. failed is set only by a RuntimeException and
     * makes onPostExecute show a warning. Other exceptions fall through to the cache silently.
     */
    private class LoadTask extends AsyncTask<String, Void, StatTableVO> {
		private boolean failed;

		private Context context;

		public LoadTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			// While the list is empty, the empty view shows the loading text until the task
			// finishes.
			empty.setText(R.string.loading);
		}

		@Override
		protected StatTableVO doInBackground(String... params) {
			StatTableVO table = null;
			try {
				DataRequest req = new RequestBuilder().url(String.format(RequestBuilder.Url.STAT, params[0], params[1], params[2])).build();
				table = req.getStatTable(context, params[1]);
			} catch (RuntimeException e) {
				failed = true;
			}
			catch (Exception e) {
				// falls back to the cached table below
			}
			// A failed or empty network result is replaced by the cached table for this tour id,
			// which may itself be null.
			if (table == null) {
				table = DBHelper.getInstance(context).getStatTable(params[1]);
			}
			return table;
		}

		@Override
		protected void onPostExecute(StatTableVO result) {
			// The warning appears even when the cache supplied data. The empty text then switches
			// to no_data. A null result or a detached fragment leaves the previously shown table
			// in place.
			if (failed) showWarning();
			empty.setText(R.string.no_data);

			Activity activity = getActivity();
			if (activity != null) {
				if (result != null) {
					inflateData(result);
				}
			}
		}
	}
}
