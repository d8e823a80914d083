/*
 * Grid of thumbnails for one photo gallery, whose id comes from the intent, where tapping a cell
 * opens PhotoSliderActivity at that position. onCreate sizes the columns and calls showData, which
 * cancels any running LoadTask and starts a new one. The task fetches the gallery in the
 * background, and its onPostExecute shows a retry dialog, fills the grid, or leaves the no-data
 * text. The dialog's retry button calls showData again, and onDestroy cancels the task. The loaded
 * PhotoVO is kept in photo and passed whole to the slider.
 */
package ru.vellavio.championat;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import ru.vellavio.championat.adapters.PhotoGridAdapter;
import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.control.BarMode;
import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.counter.Fl;
import ru.vellavio.championat.data.vo.PhotoVO;
import ru.vellavio.championat.fragments.dialog.NoInetDialogFragment;
import ru.vellavio.championat.utils.Utils;

public class PhotoGridActivity extends FeedItemActivity {
	
	private RelativeLayout emptyWrap;
    private TextView empty;
    private GridView grid;
    
    private PhotoVO photo;
    private int cellSize;

    private LoadTask task;

    private AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // photo is null until inflateData has stored a loaded gallery, so taps before then do
            // nothing.
            if (photo != null) {
	            Intent intent = new Intent(PhotoGridActivity.this, PhotoSliderActivity.class);
	            // The whole gallery goes as a Parcelable, so the slider needs no second request
	            // and opens at the tapped index.
	            intent.putExtra("data", (Parcelable) photo);
	            intent.putExtra("position", position);
	            startActivity(intent);
            }
        }
    };

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
        Utils.setPortraitOrientation(this);
        if (Build.VERSION.SDK_INT >= 11) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
		setContentView(R.layout.activity_photo_grid);

        findViewById(R.id.action_bar_article_favor).setVisibility(View.GONE);
        findViewById(R.id.action_bar_article_font).setVisibility(View.GONE);
        findViewById(R.id.action_bar_article_share).setVisibility(View.GONE);
		
		grid = (GridView) findViewById(R.id.activity_photo_grid);
		grid.setOnItemClickListener(gridItemClickListener);

        emptyWrap = (RelativeLayout) findViewById(R.id.empty);
		empty = (TextView) findViewById(R.id.empty_text);

        // Four columns share the screen width after 50 times getDpi is taken off: for a 720 px
        // width and getDpi of 2.0, (int)(720 - 100) / 4 = 155 px per cell.
        cellSize = (int)(Configuros.getScreenSize(this).x - (50 * Configuros.getDpi(this))) / 4;
        grid.setColumnWidth(cellSize);
        
        showData();

        Fl.logTimed("photo_grid");
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	cancelTask();
    	System.gc();
        Fl.endTimed("photo_grid");
        FlurryAgent.onEndSession(this);
    }

    private void showData() {
        cancelTask();

        task = new LoadTask();
        task.execute(getIntent().getStringExtra("id"));
    }

    private void cancelTask() {
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so an old task's result
        // never reaches the grid after a retry or after onDestroy.
        if (task != null && !task.isCancelled()) task.cancel(true);
    }

    private void inflateData(PhotoVO photo) {
    	grid.setVisibility(View.VISIBLE);
        emptyWrap.setVisibility(View.GONE);
    	this.photo = photo;
    	// The adapter is attached only when the gallery has covers, and it displays the thumbs
    	// list sized to cellSize.
    	if (photo.covers.size() > 0) {
    		grid.setAdapter(new PhotoGridAdapter(this, photo.thumbs, cellSize));
    	}
    }
    
    private void showWarning() {
        NoInetDialogFragment.create(getSupportFragmentManager(), BarMode.ACT_PHOTO_GRID, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showData();
            }
        });
    }

    private class LoadTask extends AsyncTask<String, Void, PhotoVO> {
        private boolean failed;

        @Override
        protected PhotoVO doInBackground(String... ids) {
            try {
        		DataRequest req = new RequestBuilder().url(RequestBuilder.Url.STREAM + ids[0]).build();
        		return req.getPhotos(PhotoGridActivity.this, ids[0]);
            } catch (RuntimeException e) {
                failed = true;
            } catch (Exception e) {}
            return null;
        }

        @Override
        protected void onPostExecute(PhotoVO photo) {
            if (failed) showWarning();
            // The text is set in every case but is seen only while emptyWrap is visible, and
            // inflateData hides it on success.
            empty.setText(R.string.no_data);
            if (photo != null) inflateData(photo);
        }
    }
}
