/*
 * Lets the user pick one of three article font scales. onCreateDialog builds a borderless,
 * titleless dialog that closes on back or on an outside touch. onCreateView wires three labels to
 * one listener and paints the stored choice white. A click saves the scale through PrefHelper,
 * asks an ArticleActivity host to redraw, and closes the dialog.
 */
package ru.vellavio.championat.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import ru.vellavio.championat.ArticleActivity;
import ru.vellavio.championat.R;
import ru.vellavio.championat.control.PrefHelper;

public class FontDialogFragment extends DialogFragment {
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Activity act = getActivity();
		// The dialog stays null when the fragment has no activity, and that null is returned as
		// is.
		Dialog dialog = null;
		if (act != null) {
			dialog = new Dialog(act, R.style.dialog_no_border);
			Window wnd = dialog.getWindow();
			wnd.requestFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
		}
		return dialog;
	}
	
	private View.OnClickListener fontClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			// Each label's view tag selects the scale: "small" gives 0.9, "normal" gives 1.0, and
			// any other tag, the big label's included, gives 1.3.
			String tag = (String)view.getTag();
			if (tag.equals("small")) {
				PrefHelper.setFontSize(view.getContext(), 0.9f);
			} else if (tag.equals("normal")) {
				PrefHelper.setFontSize(view.getContext(), 1.0f);
			} else {
				PrefHelper.setFontSize(view.getContext(), 1.3f);
			}
			Activity activity = getActivity();
			if (activity != null && activity instanceof ArticleActivity) {
				((ArticleActivity)activity).updateFontSize();
			} 
			getDialog().dismiss();
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.dialog_font, null);
		if (result != null) {
			TextView small = (TextView) result.findViewById(R.id.dialog_font_small);
			TextView normal = (TextView) result.findViewById(R.id.dialog_font_normal);
			TextView big = (TextView) result.findViewById(R.id.dialog_font_big);

			small.setOnClickListener(fontClickListener);
			normal.setOnClickListener(fontClickListener);
			big.setOnClickListener(fontClickListener);
			
			// The stored size is compared exactly against the three literals the listener saves,
			// so any other stored value highlights no label.
			float size = PrefHelper.getFontSize(inflater.getContext());
			if (size == 0.9f) {
				small.setTextColor(Color.WHITE);
			} else if (size == 1.0f) {
				normal.setTextColor(Color.WHITE);
			} else if (size == 1.3f) {
				big.setTextColor(Color.WHITE);
			}
		}
		return result;
	}
}
