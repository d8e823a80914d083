/*
 * Shows a no-connection dialog with a message and a reload button, at most once per BarMode. The
 * static create methods check the mode against a shared set and record it there, and
 * dropWarnSettings replaces that set so warnings can show again. The listener passed in is held in
 * a field and runs on reload before the dialog dismisses. The message resource travels in the
 * fragment arguments.
 */
package ru.vellavio.championat.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import ru.vellavio.championat.R;
import ru.vellavio.championat.control.BarMode;

public class NoInetDialogFragment extends DialogFragment {

	private static final String KEY_MSG_RES = "msg_res";
	/**
	 * Holds the modes already warned; it is shared by all instances and lasts as long as the
	 * class.
	 */
	private static Set<BarMode> warnSettings = new HashSet<BarMode>(); 
	private OnClickListener reloadListener;
	
	/**
	 * The no-arg constructor is the one the framework uses when it re-creates a fragment; it
	 * passes no listener and the default message, so reload then only dismisses.
	 */
	public NoInetDialogFragment() {
		this(null, R.string.you_are_not_connected);
	}
	
	public NoInetDialogFragment(OnClickListener onClickListener, int messageResId) {
		reloadListener = onClickListener;
		Bundle args = new Bundle();
		args.putInt(KEY_MSG_RES, messageResId);
		setArguments(args);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Activity act = getActivity();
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

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		int msgResId = getArguments().getInt(KEY_MSG_RES);
		View result = inflater.inflate(R.layout.dialog_noinet, null);
		if (result != null) {
			TextView mes = (TextView) result.findViewById(R.id.dialog_noinet_message);
			mes.setText(msgResId);
			Button reload = (Button) result.findViewById(R.id.dialog_noinet_reload);
			reload.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (reloadListener != null) {
						reloadListener.onClick(v);
					}
					getDialog().dismiss();
				}
			});
		}
		return result;
	}

	public static void dropWarnSettings() {
		warnSettings = new HashSet<BarMode>();
	}

	public static void create(FragmentManager fm, BarMode mode, OnClickListener listener, int resMsg) {
		if (!warnSettings.contains(mode) && fm != null) {
			try {
				new NoInetDialogFragment(listener, resMsg).show(fm, "no_inet");
				// The mode is recorded only after show returns; if show throws, the exception is
				// dropped and the mode stays unrecorded, so a later call tries again.
				warnSettings.add(mode);
			} catch (Exception e) {
				//silent
			}
		}
	}
	
	public static void create(FragmentManager fm, BarMode mode, OnClickListener listener) {
		create(fm, mode, listener, R.string.you_are_not_connected);
	}

}
