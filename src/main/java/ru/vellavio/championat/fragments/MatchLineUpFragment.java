/*
 * Shows the two teams' lineups in a pair of MatchTeamFragment instances, with two toggle buttons
 * acting as tabs. onCreateView adds the team layout under the base container and looks up both
 * child fragments. showData labels the buttons, shows the left team and passes each side's coach,
 * keeper, forward, defender, semi and lineup lists to its fragment. goLeftTeam and goRightTeam
 * switch between the teams with a fade.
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

/**
 * Класс-фрагмент для отображения информации таб СОСТАВЫ
 *
 **/
public class MatchLineUpFragment extends MatchPartFragment {
    private MatchTeamFragment leftFragment;
    private MatchTeamFragment rightFragment;
    private ToggleButton leftButton;
    private ToggleButton rightButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // The team layout is added to the base container first; after that, both child fragments
        // are found by id in the fragment manager.
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_match_team, null);
        this.container.addView(v);

        leftFragment = (MatchTeamFragment) getFragmentManager().findFragmentById(R.id.fragment_match_team_left);
        rightFragment = (MatchTeamFragment) getFragmentManager().findFragmentById(R.id.fragment_match_team_right);

        leftButton = (ToggleButton) v.findViewById(R.id.fragment_match_team_bl);
        rightButton = (ToggleButton) v.findViewById(R.id.fragment_match_team_br);
        return root;
    }

    @Override
    public void showData(FullMatchVO data, boolean force) {
        // A non-forced call refreshes only while the left team fragment reports that it is empty.
        if (container != null && data != null && (force || leftFragment.isEmpty())) {
            empty.setVisibility(View.VISIBLE);

            if (data.teamsLeft.size() > 0) {
                // Each button's text is the first entry of its team list, set for both the checked
                // and unchecked states so the label does not change on toggle.
                leftButton.setTextOn(data.teamsLeft.get(0));
                leftButton.setTextOff(data.teamsLeft.get(0));
                leftButton.setText(data.teamsLeft.get(0));
            }

            if (data.teamsRight.size() > 0) {
                rightButton.setTextOn(data.teamsRight.get(0));
                rightButton.setTextOff(data.teamsRight.get(0));
                rightButton.setText(data.teamsRight.get(0));
            }

            // The left team is shown first, without animation.
            transact(true, false);

            leftFragment.showData(data.couchLeft, data.keeperLeft, data.forwLeft, data.defLeft, data.semiLeft, data.lineupLeft, force);
            rightFragment.showData(data.couchRight, data.keeperRight, data.forwRight, data.defRight, data.semiRight, data.lineupRight, force);

            empty.setVisibility(View.GONE);
        }
    }

    public void goLeftTeam() {
        transact(true);
    }

    public void goRightTeam() {
        transact(false);
    }

    private void transact(boolean goLeft) {
        transact(goLeft, true);
    }

    private void transact(boolean goLeft, boolean animate) {
        // The buttons are set as an exclusive pair that matches the team being shown.
        leftButton.setChecked(goLeft);
        rightButton.setChecked(!goLeft);

        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();

            if (animate) {
                ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            }

            // One fragment is shown and the other hidden in the same transaction, so after the
            // commit only one team is visible.
            ft.show(goLeft ? leftFragment : rightFragment);
            ft.hide(goLeft ? rightFragment : leftFragment);

            try {
                ft.commit();
            } catch (Exception e) {
            }
        }
    }
}
