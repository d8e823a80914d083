/*
 * Pages through a PhotoVO, creating one PhotoFragment per cover URL and building the caption for
 * the current page with getDesc.
 */
package ru.vellavio.championat.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import ru.vellavio.championat.PhotoSliderActivity;
import ru.vellavio.championat.data.vo.PhotoVO;
import ru.vellavio.championat.fragments.PhotoFragment;

public class PhotoSliderAdapter extends FragmentStatePagerAdapter {
	
	private PhotoSliderActivity activity;
	public PhotoVO item;
	
	public PhotoSliderAdapter(FragmentManager fm, PhotoVO item, PhotoSliderActivity activity) {
		super(fm);
		this.activity = activity;
		this.item = item;
	}
	
	@Override
	public Fragment getItem(int position) {
		Bundle args = new Bundle();
		args.putString("url", item.covers.get(position));
		// The URL goes in the arguments bundle, so FragmentStatePagerAdapter can recreate the
		// fragment after its state has been restored.
		return Fragment.instantiate(activity, PhotoFragment.class.getName(), args);
	}

	@Override
	public int getCount() {
		return item.covers.size();
	}
	
	/**
	 * The counter is 1-based: position 0 of 5 gives "1 из 5". A non-empty description is added on
	 * a new line. descs must have an entry for every cover.
	 */
	public String getDesc(int position) {
		String desc  = (position + 1) + " из " + getCount();
		if(item.descs.get(position).length() > 0) {
			desc += "\n" + item.descs.get(position);
		}
		return desc;
	}
}
