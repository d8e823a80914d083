/*
 * Binds the filter list, giving each row a colour circle and title and highlighting the rows that
 * PrefHelper reports as checked. The click listener and the mainActivity and allowFilters fields
 * are static, so the most recently built adapter supplies them for every row. Tapping a filter
 * other than the current one stores it through PrefHelper, asks MainActivity to update and redraws
 * the list. setFiltersVisible turns allowFilters on or off; when it is off, titles use the
 * disabled style and taps are ignored.
 */
package ru.vellavio.championat.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ru.vellavio.championat.MainActivity;
import ru.vellavio.championat.R;
import ru.vellavio.championat.control.PrefHelper;
import ru.vellavio.championat.data.Menu;
import ru.vellavio.championat.view.CircleView;

public class FilterAdapter extends ArrayAdapter<String> {
	
	/**
	 * Holds the most recently constructed adapter, so the static click listener can ask it to
	 * redraw the rows.
	 */
	private static FilterAdapter inst;
	private static final int CL_CHECKED = 0xffcccccc;
	private static final int CL_UNCHECKED = Color.parseColor("#FFEBEBEB");
	private LayoutInflater inflater;
	private static MainActivity mainActivity;
	private static boolean allowFilters;
	
	public FilterAdapter(MainActivity activity, List<String> data) {
		super(activity, 0, data);
		mainActivity = activity;
		inflater = LayoutInflater.from(activity);
		allowFilters = true;
		inst = this;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String item = getItem(position);
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_filter, null);
			convertView.setOnClickListener(checkedListener);
			ViewHolder holder = new ViewHolder();
			holder.color = (CircleView)convertView.findViewById(R.id.item_filter_color);
			holder.title = (TextView)convertView.findViewById(R.id.item_filter_title);
			convertView.setTag(holder);
		}
		// The background is set on every bind, because a recycled row would otherwise keep the
		// colour of the filter it showed before.
		convertView.setBackgroundColor(PrefHelper.getCheckedState(item)?CL_CHECKED:CL_UNCHECKED);
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.color.setColor(Menu.getColor(item));
		holder.title.setText(Menu.getTitle(item));
		// Stores the filter key in the holder, so the shared listener can tell which filter was
		// tapped from the view's tag.
		holder.item = item;
		if(allowFilters) {
			holder.title.setTextAppearance(getContext(), R.style.list_item_title);
		} else {
			holder.title.setTextAppearance(getContext(), R.style.disabled_filter);			
		}
		return convertView;
	}
	
	private static View.OnClickListener checkedListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(mainActivity!=null && allowFilters) {
				String oldFilter = PrefHelper.getFilter();
				String newFilter = ((ViewHolder)v.getTag()).item;
				// PrefHelper.getFilter is expected to return a non-null value. Tapping the filter
				// that is already selected stores nothing and triggers no update.
				if(!oldFilter.equals(newFilter)) {
					PrefHelper.setFilter(v.getContext(), newFilter);
					mainActivity.update();
					if(inst!=null) {
						inst.notifyDataSetChanged();
					}
				}
			}
		}
	};

	private static class ViewHolder {
		CircleView color;
		TextView title;
		String item; 
	}
	
	public void setFiltersVisible(boolean visible) {
		allowFilters = visible;
		notifyDataSetChanged();
	}
}
