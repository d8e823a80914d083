/*
 * Shows the tours found at a URL given through setUrl, loading them in the background with a
 * fallback to the local database. The order of calls matters: setUrl records the new URL together
 * with the previous one, and showData starts a load only when the two differ. A row tap is handed
 * to the adapter's openByPosition, and the adapter's button callback, onClick, opens StatActivity
 * with the chosen tour and type.
 */
package ru.vellavio.championat.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.json.JSONException;

import ru.vellavio.championat.R;
import ru.vellavio.championat.StatActivity;
import ru.vellavio.championat.adapters.ToursAdapter;
import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.control.BarMode;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.vo.TourVO;
import ru.vellavio.championat.fragments.dialog.NoInetDialogFragment;

public class StatListFragment extends RefreshingFragment implements
		ToursAdapter.ItemButtonClickListener {

	private ListView listView;
	private ToursAdapter adapter;
	private LoadTask task;
	private String url;
	private String sport;
	private String type;
	/**
	 * Holds the URL as it was before the latest setUrl; showData uses it to skip reloading an
	 * unchanged URL.
	 */
	private String urlPrev;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_stat_list, null, false);
		adapter = new ToursAdapter(inflater.getContext(), this);
		RelativeLayout emptyWrap = (RelativeLayout) v.findViewById(R.id.empty);
		empty = (TextView) v.findViewById(R.id.empty_text);
		listView = (ListView) v.findViewById(R.id.fragment_stat_list);
		listView.setEmptyView(emptyWrap);
		listView.addHeaderView(inflater.inflate(R.layout.empty_header, null));
		listView.addFooterView(inflater.inflate(R.layout.shadow_footer, null));
		listView.setOnItemClickListener(onSelectItemListener );
		listView.setAdapter(adapter);
		return v;
	}

	@Override
	protected void cancelTask() {
		if (task != null && !task.isCancelled())
			task.cancel(true);
	}

	@Override
	public void showData(boolean force) {
		if (url != null) {
			// The force flag plays no part here: a load runs only when the URL differs from the
			// one before the latest setUrl.
			if (!url.equals(urlPrev)) {
				cancelTask();
				task = new LoadTask();
				// LoadTask reads these as urls[0] to build the request and urls[1], urls[2] as
				// type and sport for the request and the database query.
				task.execute(url, type, sport);
			}
		}
	}

	public void showWarning() {
		NoInetDialogFragment.create(getFragmentManager(), BarMode.STAT_LIST,
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						showData(true);
					}
				});
	}

	/**
	 * Needs onCreateView to have run, since it uses the adapter; the list is cleared right away
	 * when the URL changes, so old tours never show beside the new URL.
	 */
	public void setUrl(String url, String type, String sport) {
		this.urlPrev = this.url;
		this.url = url;
		this.type = type;
		this.sport = sport;
		
		if (!this.url.equals(urlPrev))
			adapter.clear();
	}

	private void inflateData(List<TourVO> tours) {
		adapter.setNewCollection(tours);
	}
	
	private OnItemClickListener onSelectItemListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The empty_header row shifts positions by one, and the footer row falls at or beyond
			// the adapter count, so the bounds check ignores both.
			int ind = position - listView.getHeaderViewsCount();
			if (ind >= 0 && ind < adapter.getCount())
				adapter.openByPosition(ind);
		}
	};

	@Override
	public void onClick(TourVO tour, String type) {
		Activity activity = getActivity();
		if (activity != null) 
		{
			Intent intent = new Intent(activity, StatActivity.class);
			intent.putExtra("data", tour);
			intent.putExtra("type", type);
			startActivity(intent);
		}
	}
	
	public void clear() {
		adapter.clear();
	}


	protected class LoadTask extends AsyncTask<String, Void, List<TourVO>> {
		private boolean failed;

		@Override
		protected void onPreExecute() {
			empty.setText(R.string.loading);
		}

		@Override
		protected List<TourVO> doInBackground(String... urls) {
			List<TourVO> tours = null;
			// If the fragment is detached, the task does nothing and returns null, and
			// onPostExecute leaves the list as it is.
			Activity activity = getActivity();
			if (activity != null) {
				try {
					DataRequest req = new RequestBuilder().url(urls[0]).build();
					tours = req.getTours(activity, urls[1], urls[2]);
				} catch (RuntimeException e) {
					failed = true;
					hideFooter();
				} catch (JSONException e) {
					hideFooter();
				} catch (Exception e) {
				}
				// An empty or failed network result is replaced by the tours cached for this type
				// and sport.
				if (tours == null || tours.size() == 0) {
					tours = DBHelper.getInstance(activity).getTours(urls[1],
							urls[2]);
				}
			}
			return tours;
		}

		@Override
		protected void onPostExecute(List<TourVO> result) {
			if (failed) showWarning();
			empty.setText(R.string.no_data);
			if (result != null) {
				inflateData(result);
			}
		}
	}
}
