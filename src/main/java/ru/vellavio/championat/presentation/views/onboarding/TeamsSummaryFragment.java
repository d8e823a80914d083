/*
 * Onboarding summary of the teams chosen so far, with a button that leads to a team search. The
 * presenter delivers the list through showTeams, which wraps it in a TeamsFilterAdapter. That
 * adapter's remove callback sends a team back to presenter.deleteTeamFromFilter. onCreateView
 * binds the list and button and gives the list a linear layout manager, and onActivityCreated has
 * the onboarding activity recompute its navigation button name. No adapter is kept in a field, so
 * a recreated view shows nothing until showTeams is called again.
 */
package ru.vellavio.championat.presentation.views.onboarding;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.presentation.OnBoardingActivity;
import ru.vellavio.championat.presentation.adapters.TeamsFilterAdapter;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.OnBoardingRouter;
import ru.vellavio.championat.presentation.presenters.myfeed.TeamsSummaryBasePresenter;
import ru.vellavio.championat.presentation.views.BaseToolbarFragment;
import ru.vellavio.championat.presentation.views.interfaces.RemoveTeamItemClickListener;
import ru.vellavio.championat.presentation.views.interfaces.TeamsFilterView;

public class TeamsSummaryFragment extends BaseToolbarFragment<TeamsSummaryBasePresenter, OnBoardingRouter>
                                  implements TeamsFilterView {

    /**
     * Valid only between onCreateView and onDestroyView, since ButterKnife.unbind sets both fields
     * to null.
     */
    @Bind(R.id.item_list)
    RecyclerView itemList;
    @Bind(R.id.button_add_more_teams)
    Button btnAddMoreTeams;

    @Override
    protected TeamsSummaryBasePresenter createPresenter() {
        return getFragmentComponent().getTeamsSummaryPresenter();
    }

    @Override
    protected String getAnalyticsCategory() {
        return getString(R.string.fte_teams_summary_category);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View viewRoot = inflater.inflate(R.layout.fragment_onboarding_teams_summary, container, false);
        ButterKnife.bind(this, viewRoot);
        itemList.setLayoutManager(new LinearLayoutManager(getActivity()));
        btnAddMoreTeams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is requested before the analytics event is sent, and the label sent
                // is the button's current text.
                presenter.getRouter().onShowSearchTeamsFragment();
                sendAnalyticsEvent(AnalyticsActionType.BUTTON_CLICKED, btnAddMoreTeams.getText().toString());
            }
        });
        return viewRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((OnBoardingActivity)getActivity()).resolveNavigationButtonName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    @Override
    public void showTeams(List<Team> teams) {
        // Each call replaces the whole adapter, and the listener passes any team the adapter
        // reports as removed straight to the presenter.
        itemList.setAdapter(new TeamsFilterAdapter(teams, new RemoveTeamItemClickListener() {
            @Override
            public void onRemoveTeam(Team team) {
                presenter.deleteTeamFromFilter(team);
            }
        }));
    }

    @Override
    public String getTitle() {
        return getString(R.string.my_feed_filter);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }
}
