/*
 * Loads the video list for the id given in the launching intent on a background AsyncTask, then
 * builds one clickable row per video cover. The task hands its result to the UI thread in
 * onPostExecute. There it either fills the list through inflateData or, after a RuntimeException,
 * opens a no-connection dialog whose retry button runs showData again. Each row packs its url,
 * direct link and description into its tag, and the shared click listener splits that tag to open
 * SingleVideoActivity. The single task field lets a retry or onDestroy cancel a load that is still
 * running.
 */
package ru.vellavio.championat;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.control.BarMode;
import ru.vellavio.championat.data.counter.Fl;
import ru.vellavio.championat.data.vo.VideoVO;
import ru.vellavio.championat.fragments.dialog.NoInetDialogFragment;
import ru.vellavio.championat.utils.LoadQueueHelper;
import ru.vellavio.championat.utils.Utils;

public class VideoListActivity extends FeedItemActivity {

	private LinearLayout wrap;
	private TextView empty;
	private RelativeLayout emptyWrap;
	private LoadTask task;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
		Utils.setPortraitOrientation(this);
		// The hardware-acceleration flag is only set on API 11 and later; older versions skip it.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) 
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		setContentView(R.layout.activity_video_list);		
		// These action bar buttons serve the article screen and have no use on this list, so they
		// are hidden.
		findViewById(R.id.action_bar_article_favor).setVisibility(View.GONE);
		findViewById(R.id.action_bar_article_font).setVisibility(View.GONE);
		findViewById(R.id.action_bar_article_share).setVisibility(View.GONE);
		
		wrap = (LinearLayout)findViewById(R.id.activity_media_wrap);
		emptyWrap = (RelativeLayout)findViewById(R.id.empty);
		empty = (TextView)findViewById(R.id.empty_text);
		
		showData();
		Fl.logTimed("video_list");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling with AsyncTask.cancel means onPostExecute is not called for this task, so a
		// late result never reaches this activity's views after destruction.
		cancelTask();
		System.gc();
		Fl.endTimed("video_list");
		FlurryAgent.onEndSession(this);
	}
	
	/**
	 * Cancels any earlier load before starting a new one, so a retry from the dialog cannot leave
	 * two tasks adding rows to wrap.
	 */
	private void showData() {
		cancelTask();
		task = new LoadTask();
		task.execute(getIntent().getStringExtra("id"));
	}
	
	private void cancelTask() {
		// A cancelled task stays in the field, so later calls skip it instead of cancelling it
		// twice.
		if(task!=null && !task.isCancelled()) {
			task.cancel(true);
		}
	}

	/**
	 * The urls, links and descs lists are read at each index of covers, so each must be at least
	 * as long as covers. Cover images are only queued inside the loop and start loading when go()
	 * runs after every row has been added.
	 */
	private void inflateData(VideoVO video) {
		wrap.setVisibility(View.VISIBLE);
		emptyWrap.setVisibility(View.GONE);
		LayoutInflater inflater = getLayoutInflater();
		LoadQueueHelper queueHelper = new LoadQueueHelper();
		for (int i = 0; i < video.covers.size(); i++) {
			View v = inflater.inflate(R.layout.item_video_list, null);
			// The three fields are joined with "@", for example "u@l@d". If any field itself
			// contains "@", the split in the click listener yields more than three parts and the
			// tap does nothing.
			v.setTag(video.urls.get(i) + "@" + video.links.get(i) + "@" + video.descs.get(i));
			v.setOnClickListener(videoClickListener);
			((TextView)v.findViewById(R.id.item_video_list_desc)).setText(video.descs.get(i));
			wrap.addView(v);
			queueHelper.add((ImageView)v.findViewById(R.id.item_video_list_cover), video.covers.get(i));
		}
		queueHelper.go();
	}
	
	private void showWarning() {
		NoInetDialogFragment.create(getSupportFragmentManager(), BarMode.ACT_VIDEO_LIST, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showData();
			}
		});
	}
	
	private View.OnClickListener videoClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			String[] tag = ((String)v.getTag()).split("@");
			if(tag!=null && tag.length==3) {
				startPlayingExternal(tag[0], tag[1], tag[2]);
			}
		}
	};
	
	private void startPlayingExternal(String url, String directLink, String desc) {
		Intent video = new Intent(this, SingleVideoActivity.class);
		video.putExtra("url", url);
		video.putExtra("direct_link", directLink);
		video.putExtra("desc", desc);
		startActivity(video);
	}
	
	/**
	 * failed is set on the background thread and read in onPostExecute, which runs after
	 * doInBackground has returned.
	 */
	private class LoadTask extends AsyncTask<String, Void, VideoVO> {

		private boolean failed;

		@Override
		protected VideoVO doInBackground(String... params) {
			VideoVO result = null;
			try {
				DataRequest req = new RequestBuilder().url(RequestBuilder.Url.STREAM + params[0]).build();
				result = req.getVideos(VideoListActivity.this, params[0]);
			} catch (RuntimeException e) {
				// Only a RuntimeException shows the retry dialog; any other exception is ignored
				// and simply yields null. The dialog is shown from onPostExecute on the UI thread.
				failed = true;
			} catch (Exception e) {}
			return result;
		}
		
		@Override
		protected void onPostExecute(VideoVO result) {
			// The "no data" text is set first, so it is what the empty view shows whenever result
			// is null and inflateData never hides that view.
			empty.setText(R.string.no_data);
			// On failure the result stays null, so only the dialog appears. A successful result
			// fills the list and the dialog is skipped.
			if(failed) {
				showWarning();
			}
			if(result!=null) {
				inflateData(result);
			}
		}
	}
}
