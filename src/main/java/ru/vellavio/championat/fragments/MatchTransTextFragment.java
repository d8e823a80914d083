/*
 * Renders a match's text commentary. showData clears the inherited container and adds one row per
 * TranslationVO through createItem, which is public and static so rows can be built into any
 * LinearLayout.
 */
package ru.vellavio.championat.fragments;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.vo.FullMatchVO;
import ru.vellavio.championat.data.vo.TranslationVO;
import ru.vellavio.championat.utils.Utils;

public class MatchTransTextFragment extends MatchPartFragment {

	@Override
	public void showData(FullMatchVO data, boolean force) {
		if (container != null && data != null) {
			if (force || container.getChildCount() == 0) {
				container.removeAllViews();
				empty.setVisibility(View.VISIBLE);
				for (TranslationVO t : data.translation) {
					createItem(inflater, container, t);
				}
				empty.setVisibility(View.GONE);
			}
		}
	}

	public static void createItem(LayoutInflater inflater, LinearLayout container, TranslationVO translationVO) {
		RelativeLayout row = (RelativeLayout) inflater.inflate(R.layout.match_translation, null);
		container.addView(row);
		ImageView event = (ImageView) row.findViewById(R.id.match_translation_event);
		// Becomes four HTML non-breaking spaces in front of the text only when an event icon is
		// found.
		String space = "";
		// An empty event or an unknown icon name hides the icon view.
		if (translationVO.event.length() > 0) {
			int markerId = Utils.getResId(inflater.getContext(), "ic_trans_" + translationVO.event);
			if (markerId > 0) {
				event.setImageResource(markerId);
				space = "&nbsp;&nbsp;&nbsp;&nbsp;";
			}
			else {
				event.setVisibility(View.GONE);
			}
		}
		else {
			event.setVisibility(View.GONE);
		}
		TextView text = (TextView) row.findViewById(R.id.match_translation_text);
		// LinkMovementMethod lets links in the HTML text be tapped.
		text.setMovementMethod(LinkMovementMethod.getInstance());
		text.setClickable(true);
		text.setLinksClickable(true);
		// A minute of "45" and text "Goal" give "45' Goal"; without a minute only the text is
		// shown.
		if (translationVO.minute.length() > 0) {
			text.setText(Html.fromHtml(space + translationVO.minute + "' " + translationVO.text));
		}
		else {
			text.setText(Html.fromHtml(space + translationVO.text));
		}
	}

}
