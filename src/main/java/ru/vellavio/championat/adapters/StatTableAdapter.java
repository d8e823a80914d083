/*
 * Shows a standings table built from parallel lists in a StatTableCompositeVO, with a fixed header
 * row at position 0 and one row per entry of table.name. Each data row reads index position−1 from
 * every list, so each list must be at least as long as name. A stage caption and divider appear
 * above a row whenever its stage differs from the previous row's.
 */
package ru.vellavio.championat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.vo.StatTableCompositeVO;

public class StatTableAdapter extends ArrayAdapter<String> {
	
	/**
	 * Row content is read from these parallel lists rather than from the superclass's item list.
	 */
	private StatTableCompositeVO table;
	private LayoutInflater inflater;
	
	private static class ViewHolder {
		TextView sub;
		View div;
		TextView num;
		TextView name;
		TextView games;
		TextView wins;
		TextView ties;
		TextView loses;
		TextView balances;
		TextView points;
	}
	
	public StatTableAdapter(Context context, StatTableCompositeVO table) {
		super(context, 0, table.name);
		this.table = table;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// One extra row for the header, e.g. 8 teams give 9 rows; the header still shows when name
		// is empty, and only a null table yields 0.
		return table != null ? table.name.size() + 1 : 0;
	}
	
	@Override
	public boolean isEmpty() {
		return table == null || table.name.size() == 0;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		if (row == null) {
			row = inflater.inflate(R.layout.item_stat_table, null);
			ViewHolder holder = new ViewHolder();
			holder.sub = (TextView) row.findViewById(R.id.item_stat_table_sub);
			holder.div = row.findViewById(R.id.item_stat_table_div);
			holder.num = (TextView) row.findViewById(R.id.item_stat_table_num);
			holder.name = (TextView) row.findViewById(R.id.item_stat_table_team);
			holder.games = (TextView) row.findViewById(R.id.item_stat_table_games);
			holder.wins = (TextView) row.findViewById(R.id.item_stat_table_wins);
			holder.ties = (TextView) row.findViewById(R.id.item_stat_table_ties);
			holder.loses = (TextView) row.findViewById(R.id.item_stat_table_loses);
			holder.balances = (TextView) row.findViewById(R.id.item_stat_table_balances);
			holder.points = (TextView) row.findViewById(R.id.item_stat_table_points);
			row.setTag(holder);
		}
		
		ViewHolder holder = (ViewHolder) row.getTag();
		
		if (position == 0) {
			// The header hides the caption and divider and blanks the number and team columns,
			// since recycled rows may still hold team data.
			holder.sub.setVisibility(View.GONE);
			holder.div.setVisibility(View.GONE);
			holder.num.setText("");
			holder.name.setText("");
			holder.games.setText("И");
			holder.wins.setText("В");
			holder.ties.setText("Н");
			holder.loses.setText("П");
			holder.balances.setText("М");
			holder.points.setText("О");
		} else {
			holder.num.setText(table.num.get(position - 1));
			holder.name.setText(table.name.get(position - 1));
			holder.games.setText(table.game.get(position - 1));
			holder.wins.setText(table.win.get(position - 1));
			holder.ties.setText(table.tie.get(position - 1));
			holder.loses.setText(table.lose.get(position - 1));
			// The goal balance joins both goal lists with a dash, e.g. 12 and 5 give "12-5".
			holder.balances.setText(table.goal1.get(position - 1) + "-" + table.goal2.get(position - 1));
			holder.points.setText(table.points.get(position - 1));
			
			// The first entry gets a caption only if its stage is non-empty; later entries get one
			// when their stage differs from the previous entry's, e.g. stages A, A, B show
			// captions at positions 1 and 3.
			if ((((position - 1) == 0) && (table.stage.get(position - 1).length() > 0)) || ((position - 1) > 0 && !table.stage.get(position - 2).equals(table.stage.get(position - 1)))) {
				holder.sub.setText(table.stage.get(position - 1));
				holder.sub.setVisibility(View.VISIBLE);
				holder.div.setVisibility(View.VISIBLE);
			} else {
				holder.sub.setVisibility(View.GONE);
				holder.div.setVisibility(View.GONE);
			}
		}
		
		return row;
	}
}
