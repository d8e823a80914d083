/*
 * Lists a match's videos as tappable rows. showData rebuilds the inherited container with one row
 * per video, and a shared listener opens the URL stored in each row's tag.
 */
package ru.vellavio.championat.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.vo.FullMatchVO;
import ru.vellavio.championat.data.vo.TransVideoVO;

public class MatchTransVideoFragment extends MatchPartFragment {

	/**
	 * Static and shared by all rows, so each row's tag must hold its URL. Any exception, such as
	 * no app to open the link, is caught and ignored.
	 */
	private static View.OnClickListener videoClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(v.getTag().toString()));
				v.getContext().startActivity(intent);
			}
			catch (Exception ex) {}
		}
	};

	@Override
	public void showData(FullMatchVO data, boolean force) {
		if (container != null && data != null) {
			if (force || container.getChildCount() == 0) {
				container.removeAllViews();
				empty.setVisibility(View.VISIBLE);
				for (int i = 0; i < data.videos.size(); i++) {
					TransVideoVO v = data.videos.get(i);
					// Only the last row drops its divider; with 3 videos that is i=2.
					createItem(inflater, container, v, i == data.videos.size() - 1);
				}
				empty.setVisibility(View.GONE);
			}
		}
	}

	private static void createItem(LayoutInflater inflater, LinearLayout container, TransVideoVO v, boolean hideDivider) {
		RelativeLayout row = (RelativeLayout) inflater.inflate(R.layout.match_translation_video, null);
		row.setClickable(true);
		row.setOnClickListener(videoClickListener);
		row.setTag(v.url);
		container.addView(row);
		((TextView) row.findViewById(R.id.match_translation_video)).setText(v.minute + "' " + v.title);
		if (hideDivider) row.findViewById(R.id.match_translation_video_div).setVisibility(View.GONE);
	}

}
