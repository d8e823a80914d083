/*
 * Base for detail screens that remember which feed list opened them, through the intent's
 * feed_list_type extra, so that the toolbar back button returns to that list. The wrapper is
 * created in onCreate, so getFeedListTypeName and goBack work only after super.onCreate has run.
 */
package ru.vellavio.championat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import ru.vellavio.championat.data.Presets;

abstract public class FeedItemActivity extends FragmentActivity {
	private FeedListTypeWrapper feedListType;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        feedListType = new FeedListTypeWrapper(this);
    }
	
	protected String getFeedListTypeName() {
		return feedListType.getName();
	}
	
	/**
	 * Кнопка назад на тулбаре
	 */
	public void goBack(View v) {
		Class<? extends Activity> cls = feedListType.getParentClass();
		Intent intent = new Intent(this, cls);
        // CLEAR_TOP brings an existing instance of the parent screen to the front and closes the
        // screens above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
		finish();
    }
	
	private static class FeedListTypeWrapper {
		private Activity context;
		private Presets.FeedListType type;
		
		private FeedListTypeWrapper(Activity activity) {
			context = activity;
			
			String name = context.getIntent().getStringExtra("feed_list_type");
			type = Presets.FeedListType.lookup(name);
		}
		
		public String getName() {
			return type.name();
		}
		
		/**
		 * Переправляем пользователя в тот же раздел, откуда он зашёл
		 */
		public Class<? extends Activity> getParentClass() {
			Class<? extends Activity> ret;
			
			// Only FAVORITES has its own parent screen; every other type returns to MainActivity.
			switch (type) {
				case FAVORITES: ret = FavoritesActivity.class; break;
	            default: ret = MainActivity.class;
			}
			return ret;
        }
	}
}
