/*
 * Builds a lineup screen from views made in code. onCreateView creates a padded vertical
 * LinearLayout and keeps the inflater and density. showData fills that layout, calling one of two
 * inflateAmplua overloads per group to add a header and match_lineup rows. setupEvent sets each
 * player's event icon. showData does nothing before onCreateView has run.
 */
package ru.vellavio.championat.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.vo.PlayerVO;
import ru.vellavio.championat.utils.Utils;

public class MatchTeamFragment extends Fragment {

	private LinearLayout container;
	private LayoutInflater inflater;
	/**
	 * Density factor from Configuros, used to turn dp into pixels; at 2.0, 10 dp gives 20 px.
	 */
	private float dpi;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
		this.inflater = inflater;
		dpi = Configuros.getDpi(inflater.getContext());
		container = new LinearLayout(inflater.getContext());
		container.setOrientation(LinearLayout.VERTICAL);
		container.setPadding(0, (int)(10*dpi), 0, 0);
		return container;
	}

	/**
	 * Rebuilds only when forced or still empty, and not at all while semi is null. Sections follow
	 * the call order below, not the parameter order; a null or empty group adds nothing.
	 */
	public void showData(PlayerVO coach, List<PlayerVO> keeper, List<PlayerVO> forw, List<PlayerVO> def, List<PlayerVO> semi, List<PlayerVO> lineup, boolean force) {
		if (container != null && semi != null) {
			if (force || container.getChildCount() == 0) {
				container.removeAllViews();

				inflateAmplua("Тренер", coach);
				inflateAmplua("Вратарь", keeper);
				inflateAmplua("Защитники", def);
				inflateAmplua("Полузащитники", semi);
				inflateAmplua("Состав", lineup);
				inflateAmplua("Нападающие", forw);
			}
		}
	}

	/**
	 * Lays players out two per row, with row i holding players i and i+1. With 3 players, row 0
	 * holds players 0 and 1, and row 2 holds player 2 with its right half hidden.
	 */
	private void inflateAmplua(String header, List<PlayerVO> players) {
		if ((players != null) && (players.size() != 0)) {
			
			// HEADER
			TextView hdr = (TextView) inflater.inflate(R.layout.match_small_header, null);
			hdr.setPadding((int)(10*dpi), (int)(5*dpi), (int)(5*dpi), (int)(10*dpi));
			hdr.setText(header);
			container.addView(hdr);

			// LIST FLOW: two players per row
			for (int i = 0; i < players.size(); i += 2) {
			
				View lineupItem = inflater.inflate(R.layout.match_lineup, null);
				// The first row of a section has no dividers.
				if (i == 0) { 
					lineupItem.findViewById(R.id.match_lineup_div_left).setVisibility(View.INVISIBLE);
					lineupItem.findViewById(R.id.match_lineup_div_right).setVisibility(View.INVISIBLE);
				}
				if (i < players.size()) {
					TextView naml = ((TextView) lineupItem.findViewById(R.id.match_lineup_name_left));
					naml.setText(players.get(i).name);
					TextView numl = ((TextView) lineupItem.findViewById(R.id.match_lineup_num_left));
					numl.setText(players.get(i).num);
					((TextView) lineupItem.findViewById(R.id.match_lineup_min_left)).setText(players.get(i).minute);
					if (setupEvent((ImageView) lineupItem.findViewById(R.id.match_lineup_event_left), players.get(i).event)) {
						naml.setTextAppearance(container.getContext(), R.style.list_item_title_light);
						numl.setTextAppearance(container.getContext(), R.style.list_item_title_light);
					}
					// The left shadow marks the last row: i is the last index for an odd count and
					// the second-to-last for an even one, so with 4 players it is row 2.
					if ((i == players.size()-1) || (i == players.size()-2)) {
						lineupItem.findViewById(R.id.match_lineup_shadow_left).setVisibility(View.VISIBLE);
					}
					ImageView flag = (ImageView) lineupItem.findViewById(R.id.match_lineup_flag_left);
					Utils.findFlagByCode(flag, players.get(i).country, false);
				}
				if (i + 1 < players.size()) {
					TextView namr = ((TextView) lineupItem.findViewById(R.id.match_lineup_name_right));
					namr.setText(players.get(i + 1).name);
					TextView numr = ((TextView) lineupItem.findViewById(R.id.match_lineup_num_right));
					numr.setText(players.get(i + 1).num);
					((TextView) lineupItem.findViewById(R.id.match_lineup_min_right)).setText(players.get(i + 1).minute);
					if (setupEvent((ImageView) lineupItem.findViewById(R.id.match_lineup_event_right), players.get(i + 1).event)) {
						namr.setTextAppearance(container.getContext(), R.style.list_item_title_light);
						numr.setTextAppearance(container.getContext(), R.style.list_item_title_light);
					}
					// Only an even count puts the final player on the right.
					if (i + 1 == players.size() - 1) {
						lineupItem.findViewById(R.id.match_lineup_shadow_right_bot).setVisibility(View.VISIBLE);
					}
					ImageView flag = (ImageView) lineupItem.findViewById(R.id.match_lineup_flag_right);
					Utils.findFlagByCode(flag, players.get(i + 1).country, false);
				}
				else {
					lineupItem.findViewById(R.id.match_lineup_right).setVisibility(View.INVISIBLE);
					// The top-right shadow is skipped when this is the section's only row.
					if (i > 0) lineupItem.findViewById(R.id.match_lineup_shadow_right_top).setVisibility(View.VISIBLE);
				}
				
				container.addView(lineupItem);
			}
		}
	}

	/**
	 * Sets the drawable named ic_trans_ plus the event when Utils.getResId finds it. Returns true
	 * only for an event of "out" with a found icon, which makes callers use the light title style.
	 * A null view or event, or a detached activity, leaves the icon as it is.
	 */
	private boolean setupEvent(ImageView img, String event) {
		boolean result = false;
		if ((img != null) && (event != null)) {
			int picId = 0;
			Activity activity = getActivity();
			if (activity != null) {
				picId = Utils.getResId(activity, "ic_trans_" + event);
			}
			if (picId > 0) {
				img.setImageResource(picId);
				result = event.equals("out");
			}
		}
		return result;
	}

	/**
	 * One-entry section for the coach: the number is hidden, the name may take up to three lines,
	 * the left shadow is shown and the right half is hidden.
	 */
	private void inflateAmplua(String header, PlayerVO semi) {
		if (semi != null) {

			TextView hdr = (TextView) inflater.inflate(R.layout.match_small_header, null);
			hdr.setPadding((int)(10*dpi), (int)(5*dpi), (int)(5*dpi), (int)(10*dpi));
			hdr.setText(header);
			container.addView(hdr);

			View lineupItem = inflater.inflate(R.layout.match_lineup, null);
			lineupItem.findViewById(R.id.match_lineup_div_left).setVisibility(View.INVISIBLE);
			lineupItem.findViewById(R.id.match_lineup_div_right).setVisibility(View.INVISIBLE);
			lineupItem.findViewById(R.id.match_lineup_num_left).setVisibility(View.GONE);
			TextView name = ((TextView) lineupItem.findViewById(R.id.match_lineup_name_left));
			name.setMaxLines(3);
			name.setText(semi.name);
			lineupItem.findViewById(R.id.match_lineup_shadow_left).setVisibility(View.VISIBLE);			
			ImageView flag = (ImageView) lineupItem.findViewById(R.id.match_lineup_flag_left);
			Utils.findFlagByCode(flag, semi.country, false);
			lineupItem.findViewById(R.id.match_lineup_right).setVisibility(View.INVISIBLE);
			lineupItem.findViewById(R.id.match_lineup_shadow_right_top).setVisibility(View.INVISIBLE);
			container.addView(lineupItem);

		}
	}

	/**
	 * Needs onCreateView to have run, since container is set there.
	 */
	public boolean isEmpty() {
		return container.getChildCount() == 0;
	}

}
