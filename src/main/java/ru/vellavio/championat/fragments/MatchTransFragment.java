/*
 * Switches a match commentary screen between a text feed and a video list held by two child
 * fragments. onCreateView adds the fragment_match_trans layout into the inherited container and
 * finds both children by id. showData reveals the text/video toggle only when videos exist and
 * passes the data to both children. transact keeps the two toggle buttons and the visible child in
 * step.
 */
package ru.vellavio.championat.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.vo.FullMatchVO;

public class MatchTransFragment extends MatchPartFragment {

	private ToggleButton leftButton;
	private ToggleButton rightButton;
	private View pager;
	private View pagerDivider;
	private MatchTransTextFragment textFragment;
	private MatchTransVideoFragment videoFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
		View root = super.onCreateView(inflater, parent, state);
		View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_match_trans, null);
		container.addView(v);
		textFragment = (MatchTransTextFragment) getFragmentManager().findFragmentById(R.id.fragment_match_trans_text);
		videoFragment = (MatchTransVideoFragment) getFragmentManager().findFragmentById(R.id.fragment_match_trans_video);
		leftButton = (ToggleButton) v.findViewById(R.id.fragment_match_trans_text_btn);
		rightButton = (ToggleButton) v.findViewById(R.id.fragment_match_trans_video_btn);
		pager = v.findViewById(R.id.fragment_match_trans_pager);
		pagerDivider = v.findViewById(R.id.fragment_match_trans_div);
		return root;
	}

	/**
	 * The text child is shown without animation before both children are filled; empty is visible
	 * only while they are being filled.
	 */
	@Override
	public void showData(FullMatchVO data, boolean force) {
		if (container != null && data != null) {
			if (force || container.getChildCount() == 0) {
				empty.setVisibility(View.VISIBLE);
				if ((data.videos != null) && (data.videos.size() > 0)) {
					pager.setVisibility(View.VISIBLE);
					pagerDivider.setVisibility(View.VISIBLE);
				}
				transact(true, false);
				textFragment.showData(data, force);
				videoFragment.showData(data, force);
				empty.setVisibility(View.GONE);
			}
		}
	}

	public void goTextTrans() {
		transact(true);
	}

	public void goVideoTrans() {
		transact(false);
	}

	private void transact(boolean goLeft) {
		transact(goLeft, true);
	}
	
	/**
	 * Checks exactly one button and, in one transaction, shows the chosen child and hides the
	 * other. With no fragment manager only the buttons change; a failing commit is caught and
	 * ignored.
	 */
	private void transact(boolean goLeft, boolean animate) {
		leftButton.setChecked(goLeft);
		rightButton.setChecked(!goLeft);
		FragmentManager fm = getFragmentManager();
		if (fm != null) {
			FragmentTransaction ft = fm.beginTransaction();
			if (animate) ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
			ft.show(goLeft ? textFragment : videoFragment);
			ft.hide(goLeft ? videoFragment : textFragment);
			try {
				ft.commit();
			}
			catch (Exception ex) {}
		}
	}

}
