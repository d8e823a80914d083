/*
 * Lists matches and inserts a caption above any match whose tour label differs from the preceding
 * match's. getDivider builds that label, and getView compares the label of the current match with
 * that of its predecessor. The first match is compared against "", so it gets a caption whenever
 * its own label is non-empty. Team names and score are rendered from HTML.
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

public class StatTableCalAdapter extends ArrayAdapter<StatMatchVO> {

	private static class ViewHolder {
		TextView sub;
		View div;
		RelativeLayout tourWrap;
		TextView tour;
		TextView date;
		TextView teams;
		TextView score;
	}

	private LayoutInflater inflater;

	public StatTableCalAdapter(Context context, List<StatMatchVO> calendar) {
		super(context, 0, calendar);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		StatMatchVO item = getItem(position);
		StatMatchVO prev = null;
		if (position > 0) {
			prev = getItem(position - 1);
		}

		if (row == null) {
			row = inflater.inflate(R.layout.item_stat_calendar, null);
			ViewHolder holder = new ViewHolder();
			holder.sub = (TextView) row.findViewById(R.id.item_stat_calendar_sub);
			holder.div = row.findViewById(R.id.item_stat_calendar_div);
			holder.tourWrap = (RelativeLayout) row.findViewById(R.id.item_stat_calendar_tour_wrap);
			holder.tour = (TextView) row.findViewById(R.id.item_stat_calendar_tour);
			holder.date = (TextView) row.findViewById(R.id.item_stat_calendar_date);
			holder.teams = (TextView) row.findViewById(R.id.item_stat_calendar_teams);
			holder.score = (TextView) row.findViewById(R.id.item_stat_calendar_scores);
			row.setTag(holder);
		}

		ViewHolder holder = (ViewHolder) row.getTag();

		holder.date.setText(item.dateStr);
		holder.teams.setText(Html.fromHtml(item.teams));
		holder.score.setText(Html.fromHtml(item.score));

		String tourCurr = getDivider(item);
		// At position 0 prev is null, and getDivider turns that into "".
		String tourPrev = getDivider(prev);

		if (!tourCurr.equals(tourPrev)) {
			holder.sub.setText(tourCurr);
			holder.sub.setVisibility(View.VISIBLE);
		} else {
			holder.sub.setVisibility(View.GONE);
		}

		return row;
	}

	private String getDivider(StatMatchVO item) {

		if (item == null)
			return "";

		// Label precedence: tourName if present, else the tour number with a suffix unless it
		// equals 99, else stage; the series follows after a comma only when both parts exist, e.g.
		// tour 3 with series "S" gives "3 тур, S".
		StringBuilder tour = new StringBuilder();
		if (item.tourName.length() > 0)
			tour.append(item.tourName);
		else if (item.tour != 99)
			tour.append(item.tour).append(" тур");
		else if (item.stage.length() > 0)
			tour.append(item.stage);

		if (tour.length() > 0 && item.series.length() > 0)
			tour.append(", ");

		tour.append(item.series);

		return tour.toString();
	}

	public void setNewCollection(List<StatMatchVO> cals) {
		// Items are replaced one by one through the superclass; cals must not be null or the loop
		// throws.
		clear();
		for (StatMatchVO sm : cals)
			add(sm);
		notifyDataSetChanged();
	}
}
