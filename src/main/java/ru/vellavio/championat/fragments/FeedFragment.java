/*
 * Shows a feed of LentaVO items in a pull-to-refresh list, loads them in the background with
 * LoadTask, and opens a detail screen matched to an item's type when it is tapped. showData starts
 * a full load (MODE_SET) that replaces the adapter's contents. onLast, called through the
 * adapter's listener, starts an append load (MODE_ADD) for items before a given id. Only the
 * latest task is kept, because every new load first calls cancelTask. The inherited requestAddMade
 * flag blocks a second append while one is pending, and the scroll listeners feed ScrollHelper a
 * position and a time label.
 */
package ru.vellavio.championat.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import ru.vellavio.championat.ArticleActivity;
import ru.vellavio.championat.PhotoGridActivity;
import ru.vellavio.championat.R;
import ru.vellavio.championat.SingleVideoActivity;
import ru.vellavio.championat.VideoListActivity;
import ru.vellavio.championat.adapters.LentaAdapter;
import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.control.BarMode;
import ru.vellavio.championat.control.PrefHelper;
import ru.vellavio.championat.control.ScrollHelper;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.vo.LentaVO;
import ru.vellavio.championat.fragments.dialog.NoInetDialogFragment;

public class FeedFragment extends RefreshingFragment implements LentaAdapter.OnLastListener {
	protected LentaAdapter adapter;
	protected ScrollHelper scrollHelper;
	protected LoadTask task;

	/**
	 * Builds the list with an empty adapter, a blank header and all listeners. Data arrives later
	 * through showData.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, null);
        adapter = new LentaAdapter(inflater.getContext(), this, new ArrayList<LentaVO>(), false);
        list = (PullToRefreshListView) v.findViewById(R.id.fragment_main_list);
		list.setEmptyView(v.findViewById(R.id.empty));
        // This header shifts every adapter position by the header count, which listClickListener
        // subtracts.
        list.getRefreshableView().addHeaderView(inflater.inflate(R.layout.empty_header, null));
        list.getRefreshableView().setOnItemClickListener(listClickListener);
		list.getRefreshableView().setOnScrollListener(listScrollListener);
		list.getRefreshableView().setOnTouchListener(listTouchListener);
		list.getRefreshableView().setDividerHeight(0);
        list.setOnRefreshListener(onRefreshListener);
		// Subclasses can override onSetupListAdapter to install the adapter differently.
		onSetupListAdapter(inflater);
        empty = (TextView) v.findViewById(R.id.empty_text);
        footer = inflater.inflate(R.layout.footer, null);
        showFooter();
		scrollHelper = new ScrollHelper((TextView) v.findViewById(R.id.fragment_main_scroll));
		return v;
	}

	protected void onSetupListAdapter(LayoutInflater inflater) {
		list.getRefreshableView().setAdapter(adapter);
	}

	/**
	 * Appends only when no append is pending and the list reports exactly two footer views. With
	 * any other count the call does nothing.
	 */
	@Override
	public void onLast(String id) {
		if (!requestAddMade && list.getRefreshableView().getFooterViewsCount() == 2) {
			// cancelTask also clears requestAddMade, and the new task's onPreExecute sets it
			// again.
			cancelTask();
			task = new LoadTask(LoadTask.MODE_ADD);
			// The next page is requested by putting the id passed in after the BEFORE url.
			task.execute(RequestBuilder.Url.BEFORE + id);
		}
	}

	/**
	 * Reloads only when forced or when the adapter is empty, so repeated calls while data is shown
	 * cost nothing.
	 */
	@Override
	public void showData(boolean force) {
        if (force || adapter.getCount() == 0) {
			cancelTask();
			// A full load, with the banner first and the sport filter applied.
			task = new LoadTask(LoadTask.MODE_SET, true, true); // force append banner to top
			task.execute(RequestBuilder.Url.STREAM);
        }
	}

	public void showWarning() {
        // The dialog's button retries with a forced full reload.
        NoInetDialogFragment.create(getFragmentManager(), BarMode.FEED, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showData(true);
            }
        });
	}

    private AdapterView.OnItemClickListener listClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Header rows, and rows past the adapter's end, fall outside the range below and are
            // ignored.
            position -= list.getRefreshableView().getHeaderViewsCount();
            if (position >= 0 && position < adapter.getCount()) {
                LentaVO item = adapter.getItem(position);
                // Brand items open nothing.
                if (!item.isBrand) {
                    Class cls;
                    // news and article go to ArticleActivity and photo goes to PhotoGridActivity.
                    // A video with more than one cover goes to VideoListActivity, and any other
                    // item, a single-cover video included, goes to SingleVideoActivity.
                    if (item.type.equals("news") || item.type.equals("article")) {
                        cls = ArticleActivity.class;
                    } else if (item.type.equals("photo")) {
                        cls = PhotoGridActivity.class;
                    } else if (item.type.equals("video") && item.coverNum > 1) {
                        cls = VideoListActivity.class;
                    } else {
                        cls = SingleVideoActivity.class;
                    }
                    Intent intent = new Intent(adapterView.getContext(), cls);
                    intent.putExtra("id", item.id);
                    startActivity(intent);
                    // The item is marked read after its screen starts, and notifyDataSetChanged
                    // redraws rows so the read state shows.
                    DBHelper.getInstance(adapterView.getContext()).setRead(item.id);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

	private AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {
		// The indicator appears while a finger drags the list and hides when scrolling stops. A
		// fling leaves it as it is.
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case SCROLL_STATE_IDLE:
				scrollHelper.hide();
				break;
			case SCROLL_STATE_TOUCH_SCROLL:
				scrollHelper.show();
				break;
			default:
				// do nothing
				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (adapter.getCount() > 0) {
                View v = list.getRefreshableView().getChildAt(0);
				if (v != null && v.getHeight() > 0) {
					// Estimates the pixels scrolled by assuming every row is as tall as the first
					// visible child; e.g. height 100, firstVisibleItem 3 and top -40 give 340.
					int offset = v.getHeight() * firstVisibleItem - v.getTop();
					// Scales that offset to the list's height with integer division; e.g. list
					// height 1000 and 20 items give 1000*340/(100*20) = 170.
					scrollHelper.update(list.getHeight() * offset / (v.getHeight() * totalItemCount),
							adapter.getItem(firstVisibleItem).timeStr);
				}
			}
		}
	};

	private View.OnTouchListener listTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// A cancelled gesture also hides the indicator. Returning false leaves the event to
			// the list's own handling.
			if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				scrollHelper.hide();
			}
			return false;
		}
	};

	@Override
	public void prepareUpdate() {
		// Shows the loading text and empties the adapter before update reloads.
		empty.setText(R.string.loading);
		adapter.clear();
	}

	@Override
	public void update() {
		showData(true);
	}

	@Override
	public void invalidate() {
		// adapter is null until onCreateView has run.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	protected void inflateData(List<LentaVO> datas) {
		// Stores the id of the first non-brand item as the last visited id, then replaces the
		// whole collection.
		for (LentaVO l : datas) {
			if (!l.isBrand) {
                PrefHelper.setLastVisitId(adapter.getContext(), l.id);
				break;
			}
		}
		adapter.setNewCollection(datas);
	}

	protected void appendData(List<LentaVO> datas) {
		adapter.append(datas);
	}

	/**
	 * Cancels the current task and clears requestAddMade, so an append that was cut off does not
	 * block later ones.
	 */
	@Override
	protected void cancelTask() {
		if (task != null && !task.isCancelled()) {
			task.cancel(true);
		}
		requestAddMade = false;
	}

	protected class LoadTask extends AsyncTask<String, Void, List<LentaVO>> {
		public static final int MODE_SET = 0;
		public static final int MODE_ADD = 1;

		private int mode;
		private boolean addBannerFirst;
		private boolean addSport;
		/**
		 * Stays null unless setTag is called before execute.
		 */
		private String tagId = null;
		/**
		 * Set in doInBackground and read in onPostExecute to decide whether the warning dialog
		 * appears.
		 */
		private boolean failed;

		public LoadTask(int mode, boolean addBannerFirst, boolean addSport) {
			this.mode = mode;
			this.addBannerFirst = addBannerFirst;
			this.addSport = addSport;
		}

		public LoadTask(int mode) {
			this(mode, false, true);
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the background work, so onLast sees the flag at once.
			if (mode == MODE_ADD) {
				requestAddMade = true;
			}
		}

		@Override
		protected List<LentaVO> doInBackground(String... urls) {
			List<LentaVO> res = null;
			try {
				// With no attached activity nothing is requested, and res stays null.
				Activity activity = getActivity();
				if (activity != null) {
                    DataRequest req = new RequestBuilder()
							.url(urls[0])
                            .sport(addSport ? PrefHelper.getFilter() : null)
							.tag(tagId != null ? tagId : null)
							.build();
					// The banner flag and tagId are passed on, so the same task serves filtered
					// and tagged feeds.
					res = req.getLenta(activity, addBannerFirst, tagId);
                    if (res != null) showFooter();
				}
            } catch (RuntimeException e) {
                // The dialog is shown on the UI thread, in onPostExecute.
                failed = true;
                // Only a RuntimeException marks the load as failed and so leads to the
                // no-connection dialog.
                hideFooter();
            } catch (JSONException e) {
                // A JSONException hides the footer without the dialog, and any other exception is
                // dropped with res left null.
                hideFooter();
			} catch (Exception e) {}
			// A failed full load falls back to the cached feed in the database for the current
			// filter and tag.
			if (res == null && mode == MODE_SET) {
				Activity activity = getActivity();
				if (activity != null) {
					// Appends get no cache fallback and return null on failure.
					res = DBHelper.getInstance(activity).getLenta(PrefHelper.getFilter(), tagId);
				}
			}
			return res;
		}

		@Override
		protected void onPostExecute(List<LentaVO> result) {
			// The warning also appears when the cache supplied data after a failed request.
			if (failed) showWarning();
			empty.setText(R.string.no_data);
			if (result != null) {
                // An empty page hides the footer.
                if (result.size() == 0) {
                    hideFooter();
                }
				switch (mode) {
				case MODE_SET:
					inflateData(result);
					break;
				case MODE_ADD:
					appendData(result);
					// requestAddMade is also cleared below for a null result, so a failed append
					// can be retried by the next onLast.
					requestAddMade = false;
					break;
				}
			}
			if (mode == MODE_ADD) {
				requestAddMade = false;
			}
			// Stops the pull-to-refresh indicator after every load, successful or not.
			list.onRefreshComplete();
		}

		/**
		 * Takes effect only if called before execute, because the tag is read in doInBackground.
		 */
		public void setTag(String tagId) {
			this.tagId = tagId;
		}
	}
}
