/*
 * Binds match rows that show the teams, an optional score and a header with the date whenever the
 * date string changes from the row above. Every visibility is reset on each bind, so recycled rows
 * start from the same state. setNewCollection replaces all data at once.
 */
package ru.vellavio.championat.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.vo.StatMatchVO;

public class StatCalendarAdapter extends ArrayAdapter<StatMatchVO> {

	private LayoutInflater inflater;
	
	public StatCalendarAdapter(Context context, List<StatMatchVO> data) {
		super(context, 0, data);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StatMatchVO item = getItem(position);
		StatMatchVO itemPrev = null;
		if(position>0) {
			itemPrev = getItem(position-1);
		} 
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_stat_calendar, null);
			ViewHolder holder = new ViewHolder();
			holder.div = convertView.findViewById(R.id.item_stat_calendar_div);
			holder.tourWrap = (RelativeLayout)convertView.findViewById(R.id.item_stat_calendar_tour_wrap);
			holder.tour = (TextView)convertView.findViewById(R.id.item_stat_calendar_tour);
			holder.date = (TextView)convertView.findViewById(R.id.item_stat_calendar_date);
			holder.teams = (TextView)convertView.findViewById(R.id.item_stat_calendar_teams);
			holder.score = (TextView)convertView.findViewById(R.id.item_stat_calendar_scores);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.teams.setText(Html.fromHtml(item.teams));
		// An empty score hides the score view, for example for a match not yet played. The score
		// must be non-null.
		if(item.score.length()>0) {
			holder.score.setVisibility(View.VISIBLE);
			holder.score.setText(Html.fromHtml(item.score));
		} else {
			holder.score.setVisibility(View.GONE);
		}
		// Sets the defaults first (header hidden, date hidden, divider shown), because a recycled
		// row may still carry the previous item's layout. The date view is never shown.
		holder.tourWrap.setVisibility(View.GONE);
		holder.date.setVisibility(View.GONE);
		holder.div.setVisibility(View.VISIBLE);
		// When the date string differs from the previous row, for example "A" then "B", the header
		// shows "B" in place of the divider.
		if(itemPrev != null && !item.dateStr.equals(itemPrev.dateStr)) {
			holder.div.setVisibility(View.GONE);
			holder.tourWrap.setVisibility(View.VISIBLE);
			holder.tour.setText(item.dateStr);
		}
		// The first row has no divider. It gets a header only when its date string is non-empty.
		if(position==0) {
			holder.div.setVisibility(View.GONE);
			if(item.dateStr != null && item.dateStr.length()>0) {
				holder.tourWrap.setVisibility(View.VISIBLE);
				holder.tour.setText(item.dateStr);
			}
		}
		return convertView;
	}
	
	/**
	 * Clears first and notifies once at the end, so the list redraws with the complete new set.
	 */
	public void setNewCollection(List<StatMatchVO> data) {
		clear();
		for(StatMatchVO fs : data) {
			add(fs);
		}
		notifyDataSetChanged();
	}

	private static class ViewHolder {
		View div;
		RelativeLayout tourWrap;
		TextView tour;
		TextView date;
		TextView teams;
		TextView score;
	}
}
