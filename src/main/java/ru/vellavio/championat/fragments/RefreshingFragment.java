/*
 * Base for list screens with pull-to-refresh. A pull shows the loading footer and forces a reload
 * through the subclass's showData(true), and onStop cancels the subclass's running task.
 * Subclasses set list, footer and empty; footer changes are posted to the UI thread.
 */
package ru.vellavio.championat.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public abstract class RefreshingFragment extends Fragment {

	protected TextView empty;
	protected View footer;
	protected PullToRefreshListView list;
	protected boolean requestAddMade;
	
	protected PullToRefreshBase.OnRefreshListener<ListView> onRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        
		@Override
		public void onRefresh(PullToRefreshBase refreshView) {
			RefreshingFragment.this.showFooter();
			showData(true);
		}
    };

    @Override
    public void onStop() {
    	super.onStop();
    	cancelTask();
    }

    public void showData() {
    	showData(false);
    }

    protected abstract void cancelTask();

	public abstract void showData(boolean force);

	protected void showFooter() {
		
		Activity activity = getActivity();
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Adds the footer only when exactly one footer is present, so repeated calls
					// never add it twice; hideFooter removes it only when there are two.
					if (list != null && list.getRefreshableView() != null && list.getRefreshableView().getFooterViewsCount() == 1 && footer != null) {					
						list.getRefreshableView().addFooterView(footer);
					}
				}
			});
		}
	}

	public void hideFooter() {
		
		Activity activity = getActivity();
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if (list != null && list.getRefreshableView() != null && list.getRefreshableView().getFooterViewsCount() == 2 && footer != null){					
						list.getRefreshableView().removeFooterView(footer);
					}
				}
			});
		}
	}
	
	/**
	 * No-op hooks for subclasses to override.
	 */
	public void update() {	}
	
	public void prepareUpdate() { }
	
	public void invalidate() { }
	
	/**
	 * Uses the fragment's resources while it is added and the given context's otherwise, so a
	 * detached fragment never asks for its own resources.
	 */
	protected Resources getResources(Context context) {
		return isAdded() ? getResources() : context.getResources();
	}
}
