/*
 * Screen that lists the items saved as favorites and opens the matching detail screen for a tapped
 * item. onCreate builds the layout, hides the share, favorite and font buttons of the article
 * action bar, and connects an empty LentaAdapter to the list, together with blank header and
 * footer rows and an empty view. onStart reloads the adapter from DBHelper's favorites each time
 * the screen becomes visible, so the list is current after returning from a detail screen. The
 * Flurry session and the "favorites" timed event begin in onCreate and end in onDestroy.
 */
package ru.vellavio.championat;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

import ru.vellavio.championat.adapters.LentaAdapter;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.Presets;
import ru.vellavio.championat.data.counter.Fl;
import ru.vellavio.championat.data.vo.LentaVO;
import ru.vellavio.championat.utils.Utils;

public class FavoritesActivity extends FragmentActivity {
	private ListView list;
    private LentaAdapter adapter;
    private AdapterView.OnItemClickListener listClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			// Tap positions count the header row, so they are shifted back by the header count:
			// with one header, position 3 maps to item 2, while taps on the header (-1) or footer
			// (equal to getCount) fail the range check and are ignored.
			int ind = position - list.getHeaderViewsCount();
			if (ind >= 0 && ind < adapter.getCount()) {
				LentaVO item = adapter.getItem(ind);
				
				Class<?> cls;
	            // Article and news items open ArticleActivity and photo items open the grid; a
	            // video goes to the list screen only when coverNum is above 1, otherwise to the
	            // single-video screen.
	            if (item.type.equals("news") || item.type.equals("article")) {
	            	cls = ArticleActivity.class;
	            } else if (item.type.equals("photo")) {
	            	cls = PhotoGridActivity.class;
	            } else if (item.type.equals("video") && item.coverNum > 1) {
	            	cls = VideoListActivity.class;
	            } else {
	            	// как для типа видео, так и для неизвестных типов
	            	cls = SingleVideoActivity.class;
	            }
				Intent intent = new Intent(adapterView.getContext(), cls);
				intent.putExtra("id", item.id);
				// Detail screens read this extra; for FeedItemActivity subclasses such as
				// PhotoGridActivity it makes the toolbar back button return here rather than to
				// MainActivity.
				intent.putExtra("feed_list_type", Presets.FeedListType.FAVORITES.name());
				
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
        setContentView(R.layout.activity_favorites);
        
        list = (ListView) findViewById(R.id.activity_favorites_list);
        RelativeLayout emptyWrap = (RelativeLayout) findViewById(R.id.empty);
        TextView empty = (TextView) findViewById(R.id.empty_text);
        empty.setText(getResources().getString(R.string.no_favorites));
        
        findViewById(R.id.action_bar_article_share).setVisibility(View.GONE);
    	findViewById(R.id.action_bar_article_favor).setVisibility(View.GONE);
    	findViewById(R.id.action_bar_article_font).setVisibility(View.GONE);
        findViewById(R.id.action_bar_article_title).setVisibility(View.VISIBLE);
        
        // The adapter starts empty, and onStart, which always follows onCreate, supplies the data.
        adapter = new LentaAdapter(this, null, new ArrayList<LentaVO>(), true);
        
        // Shown in place of the list rows while the adapter has no items, with the no_favorites
        // text set above.
        list.setEmptyView(emptyWrap);
        list.addHeaderView(getLayoutInflater().inflate(R.layout.empty_header, null));
        list.addFooterView(getLayoutInflater().inflate(R.layout.empty_header, null));
        list.setOnItemClickListener(listClickListener);
        list.setAdapter(adapter);
        
        Fl.logTimed("favorites");
    }
    
	@Override
    public void onStart(){
        super.onStart();
        adapter.setNewCollection(DBHelper.getInstance(this).getFavorites());
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	FlurryAgent.onEndSession(this);
    	
    	Fl.endTimed("favorites");
    }
	
    public void goBack(View v) {
        finish();
    }
}
