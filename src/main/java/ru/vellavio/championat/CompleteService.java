/*
 * Background service that, when the auto-load preference allows it, fetches full content for the
 * feed items the database reports as incomplete and pushes their picture URLs to
 * UrlImageViewHelper. onStartCommand posts a CompleteNewsTask one second later. The task adds
 * itself to the static taskList in onPreExecute, requests each item by id in doInBackground, and
 * in onPostExecute removes itself and stops the service. onDestroy cancels every task still in the
 * list and replaces the list with an empty one.
 */
package ru.vellavio.championat;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.control.PrefHelper;
import ru.vellavio.championat.data.ArticleBody;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.vo.ArticleVO;
import ru.vellavio.championat.data.vo.LentaVO;
import ru.vellavio.championat.data.vo.PhotoVO;
import ru.vellavio.championat.data.vo.VideoVO;

public class CompleteService extends Service {
	/**
	 * Static, so tasks started by any instance share one list; it is only touched from
	 * onPreExecute, onPostExecute and onDestroy, which all run on the main thread.
	 */
	private static List<AsyncTask> taskList = new ArrayList<AsyncTask>();
	
	@Override
	public int onStartCommand (Intent intent, int flags, int startId) {
		if (PrefHelper.isAutoLoadAllowed(getApplicationContext())) {
			try {
				final CompleteService service = this;
				// new Handler() binds to the looper of the calling thread, the main thread for
				// onStartCommand, so execute() is called on the main thread 1000 ms later.
				new Handler().postDelayed(new Runnable() {
					 public void run() {
						 new CompleteNewsTask(service).execute();
					 }
					}, 1000);
			} catch (Exception e){}
		} 
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		for (AsyncTask task : taskList) {
			try {
				task.cancel(true);
			} catch (Exception e) {}
		}
		taskList = new ArrayList<AsyncTask>();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private class CompleteNewsTask extends AsyncTask<Void, Void, Void> {
		private Context context;
		
		public CompleteNewsTask(Context context) {
			this.context = context;
		}
		
		@Override
		protected void onPreExecute() {
			taskList.add(this);
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			List<LentaVO> incs = DBHelper.getInstance(getApplicationContext()).gatherIncomplete();
			DataRequest req;
			List<String> imgUrls = new ArrayList<String>();
			for (LentaVO lenta : incs) {
				try {
					// Each item gets its own request from the stream URL plus its id; an exception
					// for one item is caught so the loop goes on with the next.
					req = new RequestBuilder().url(RequestBuilder.Url.STREAM + lenta.id).build();
					if (lenta.isVideo) {
						VideoVO v = req.getVideos(context, lenta.id, true);
						imgUrls.addAll(v.covers);
					} else if (lenta.isPhoto) {
						PhotoVO p = req.getPhotos(context, lenta.id, true);
						imgUrls.addAll(p.thumbs);
						imgUrls.addAll(p.covers);
					} else {
						if (lenta.cover != null && lenta.cover.length()>0) imgUrls.add(lenta.cover);
						ArticleVO a = req.getArticle(context, lenta.id, true);
						if (a != null && a.cover != null && a.cover.length()>0) imgUrls.add(a.cover);
						// блоки статьи с типом 1 содержат адрес картинки
						for (ArticleBody ab : a.body) {
							if (ab.type == 1) imgUrls.add(ab.body);
						}
					}
				} catch (Exception e) {}
			}
			
			if (imgUrls.size() > 0) {
				for (String u : imgUrls) {
					// Each URL is handed to UrlImageViewHelper with a context but no target view.
					UrlImageViewHelper.loadUrlDrawable(context, u);
				}
			}
			return null;
		}

		@Override
	    public void onPostExecute(Void res) {
			taskList.remove(this);
			System.gc();
			// stopSelf() takes no start id, so the first task to finish stops the service, and
			// onDestroy then cancels any task still listed.
			stopSelf();
		}
	}
}
