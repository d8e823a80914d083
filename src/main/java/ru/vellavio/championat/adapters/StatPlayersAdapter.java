/*
 * Backs a player statistics list whose first row is a column header and whose later rows show one
 * player each, shifted down by one position. setNewCollection stores the statistic type and sport,
 * refills the list and triggers a redraw. getView then chooses both the header labels and the
 * player values for the four right-hand columns (r1–r4) from that same type and sport pair. This
 * is why header and player rows follow the same branching. While type is null, r1–r4 are left as
 * they were; for an unrecognised type they are blanked.
 */
package ru.vellavio.championat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.vo.StatPlayersVO;
import ru.vellavio.championat.fragments.StatPlayersFragment;
import ru.vellavio.championat.utils.Utils;

public class StatPlayersAdapter extends ArrayAdapter<StatPlayersVO> {

	private LayoutInflater inflater;
	/**
	 * Both stay null until setNewCollection runs, and are only compared against the
	 * StatPlayersType strings and sport literals below.
	 */
	private String type, sport;
	/**
	 * getCount, isEmpty and getView read players only from this list, and setNewCollection refills
	 * it in place rather than replacing the reference.
	 */
	private List<StatPlayersVO> data;

	private static class ViewHolder {
		TextView num, name, amplua;
		ImageView flag;
		TextView r1, r2, r3, r4;
	}

	public StatPlayersAdapter(Context c, List<StatPlayersVO> players) {
		super(c, 0, players);
		this.inflater = LayoutInflater.from(c);
		this.data = players;
	}

    @Override
    public boolean isEmpty() {
        // Judged from the player list alone, so the extra header slot never makes the adapter
        // count as non-empty.
        return data == null || data.size() == 0;
    }

    @Override
	public int getCount() {
		// One extra slot for the header at position 0, e.g. 3 players give 4 rows; with no players
		// the header is dropped too and the count is 0.
		return (data != null && data.size() > 0) ? data.size() + 1 : 0;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {

		StatPlayersVO item = null;
		// Position 0 is the header, so item stays null there; player n sits at position n, e.g.
		// position 1 reads data.get(0).
		if (position > 0) {
			item = data.get(position - 1);
		}

		if (row == null) {
			// The holder is built once per inflated row and kept in its tag, so recycled rows skip
			// the findViewById lookups.
			row = inflater.inflate(R.layout.item_stat_player, null);
			ViewHolder holder = new ViewHolder();
			holder.num = (TextView) row.findViewById(R.id.stat_player_num);
			holder.name = (TextView) row.findViewById(R.id.stat_player_name);
			holder.amplua = (TextView) row.findViewById(R.id.stat_player_amplua);
			holder.flag = (ImageView) row.findViewById(R.id.stat_player_flag);
			holder.r1 = (TextView) row.findViewById(R.id.stat_player_r1);
			holder.r2 = (TextView) row.findViewById(R.id.stat_player_r2);
			holder.r3 = (TextView) row.findViewById(R.id.stat_player_r3);
			holder.r4 = (TextView) row.findViewById(R.id.stat_player_r4);
			row.setTag(holder);
		}

		// Starts true, becomes false once a type is known, and the fallback branches set it back
		// to true so the four columns are blanked below.
		boolean empty = true;
		ViewHolder holder = (ViewHolder) row.getTag();
		// Hides the player-specific views, because a recycled player row would otherwise still
		// show them in the header.
		if (position == 0) {
			holder.num.setVisibility(View.GONE);
			holder.name.setVisibility(View.GONE);
			holder.amplua.setVisibility(View.GONE);
			holder.flag.setVisibility(View.GONE);

			if (type != null) {
				empty = false;
				if (type.equals(StatPlayersFragment.StatPlayersType.ASSISTENT.getType())) {
					holder.r1.setText("");
					holder.r2.setText("");
					// For this type only the third label depends on the sport; the player rows put
					// item.pass there whatever the sport.
					if ("basketball".equals(sport))
						holder.r3.setText("Ср");
					else
						holder.r3.setText("П");
					holder.r4.setText("И");
				} else if (type.equals(StatPlayersFragment.StatPlayersType.BOMBARDIR.getType())) {
					// Volleyball fills only r3 and r4, leaving the first two columns blank.
					if ("volleyball".equals(sport)) {
						holder.r1.setText("");
						holder.r2.setText("");
						holder.r3.setText("Г");
						holder.r4.setText("И");
					} else {
						holder.r1.setText("Г");
						holder.r2.setText("М");
						holder.r3.setText("М/Г");
						holder.r4.setText("И");
					}
				} else if (type.equals(StatPlayersFragment.StatPlayersType.GOALPASS.getType())) {
					holder.r1.setText("Г+П");
					holder.r2.setText("П");
					holder.r3.setText("Г");
					holder.r4.setText("И");
				} else if (type.equals(StatPlayersFragment.StatPlayersType.BEST.getType())) {
					holder.r1.setText("");
					holder.r2.setText("");
					holder.r3.setText("О");
					holder.r4.setText("И");
				} else {
						// The seven listed types and REALIZATION are recognised only for
						// basketball; any other sport falls through to the blank case.
						if ("basketball".equals(sport)) {
							if (type.equals(StatPlayersFragment.StatPlayersType.POINT.getType())
									|| type.equals(StatPlayersFragment.StatPlayersType.REBOUND.getType())
									|| type.equals(StatPlayersFragment.StatPlayersType.STEAL.getType())
									|| type.equals(StatPlayersFragment.StatPlayersType.BLOCK.getType())
									|| type.equals(StatPlayersFragment.StatPlayersType.TURNOVER.getType())
									|| type.equals(StatPlayersFragment.StatPlayersType.FOUL.getType())
									|| type.equals(StatPlayersFragment.StatPlayersType.KP.getType())) {
								holder.r1.setText("");
								holder.r2.setText("");
								holder.r3.setText("Ср");
								holder.r4.setText("И");
							} else if (type.equals(StatPlayersFragment.StatPlayersType.REALIZATION.getType())) {
								holder.r1.setText("2x");
								holder.r2.setText("3x");
								holder.r3.setText("1x");
								holder.r4.setText("И");
							} else {
								empty = true;
							}
						} else {
							empty = true;
						}
				}

				// Clearing all four columns stops a recycled row from keeping labels from a
				// previous type.
				if (empty) {
					holder.r1.setText("");
					holder.r2.setText("");
					holder.r3.setText("");
					holder.r4.setText("");
				}

			}
		} else {

			if (item != null) {
				// The rank is the position itself, because the header shifts player n to position
				// n.
				holder.num.setText(String.valueOf(position));
				holder.name.setText(item.name);
				// The role is prefixed only when non-empty, e.g. amplua "A" and team "T" give "A,
				// T", while an empty amplua gives just "T".
				holder.amplua.setText((item.amplua.length() > 0 ? item.amplua + ", " : "") + item.team);
				// Restores the views the header branch hides, since one recycled row can move
				// between the header and player positions.
				holder.num.setVisibility(View.VISIBLE);
				holder.name.setVisibility(View.VISIBLE);
				holder.amplua.setVisibility(View.VISIBLE);
				Utils.findFlagByCode(holder.flag, item.flag, true);

				if (type != null) {
					empty = false;
					if (type.equals(StatPlayersFragment.StatPlayersType.ASSISTENT.getType())) {
						holder.r1.setText("");
						holder.r2.setText("");
						holder.r3.setText(item.pass);
						holder.r4.setText(item.game);
					} else if (type.equals(StatPlayersFragment.StatPlayersType.BOMBARDIR.getType())) {
						if ("volleyball".equals(sport)) {
							holder.r1.setText("");
							holder.r2.setText("");
							holder.r3.setText(item.goal);
							holder.r4.setText(item.game);
						} else {
							holder.r1.setText(item.goal);
							holder.r2.setText(item.min);
							holder.r3.setText(item.rating);
							holder.r4.setText(item.game);
						}
					} else if (type.equals(StatPlayersFragment.StatPlayersType.GOALPASS.getType())) {
						holder.r1.setText(item.rating);
						holder.r2.setText(item.pass);
						holder.r3.setText(item.goal);
						holder.r4.setText(item.game);
					} else if (type.equals(StatPlayersFragment.StatPlayersType.BEST.getType())) {
						holder.r1.setText("");
						holder.r2.setText("");
						holder.r3.setText(item.rating);
						holder.r4.setText(item.game);
					} else {
							if ("basketball".equals(sport)) {
								if (type.equals(StatPlayersFragment.StatPlayersType.POINT.getType())
										|| type.equals(StatPlayersFragment.StatPlayersType.REBOUND.getType())
										|| type.equals(StatPlayersFragment.StatPlayersType.STEAL.getType())
										|| type.equals(StatPlayersFragment.StatPlayersType.BLOCK.getType())
										|| type.equals(StatPlayersFragment.StatPlayersType.TURNOVER.getType())
										|| type.equals(StatPlayersFragment.StatPlayersType.FOUL.getType())
										|| type.equals(StatPlayersFragment.StatPlayersType.KP.getType())) {
									holder.r1.setText("");
									holder.r2.setText("");
									holder.r3.setText(item.rating);
									holder.r4.setText(item.game);
								} else if (type.equals(StatPlayersFragment.StatPlayersType.REALIZATION.getType())) {
									// The values go in as value2, value3, value1, matching the
									// order of the header labels for this type.
									holder.r1.setText(item.value2);
									holder.r2.setText(item.value3);
									holder.r3.setText(item.value1);
									holder.r4.setText(item.game);
								} else {
									empty = true;
								}
							} else {
								empty = true;
							}
					}

					if (empty) {
						holder.r1.setText("");
						holder.r2.setText("");
						holder.r3.setText("");
						holder.r4.setText("");
					}

				}
			}
		}

		return row;
	}

	/**
	 * Type and sport are stored before the refill so the redraw triggered below already uses the
	 * new column layout.
	 */
	public void setNewCollection(List<StatPlayersVO> players, String type, String sport) {
		this.type = type;
		this.sport = sport;
		data.clear();
		data.addAll(players);
		notifyDataSetChanged();
	}
}
