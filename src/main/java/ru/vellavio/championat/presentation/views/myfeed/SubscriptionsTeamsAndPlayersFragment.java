/*
 * Offers two tappable areas, teams and players, under a collapsing toolbar. Each tap goes straight
 * to the presenter, which owns what happens next. getToolbar hands the bound Toolbar to the base
 * class. That Toolbar is valid only between the bind in onCreateView and the unbind in
 * onDestroyView.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsTeamsAndPlayersPresenter;
import ru.vellavio.championat.presentation.views.BaseCollapseToolbarFragment;

public class SubscriptionsTeamsAndPlayersFragment extends BaseCollapseToolbarFragment<SubscriptionsTeamsAndPlayersPresenter, SubscriptionsRouter> {

    @Bind(2131820743)
    Toolbar toolbar;

    @Override
    protected SubscriptionsTeamsAndPlayersPresenter createPresenter() {
        return getComponent();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public Toolbar getToolbar() {
        // Returns null before onCreateView binds the views and after onDestroyView unbinds them.
        return toolbar;
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    protected SubscriptionsTeamsAndPlayersPresenter getComponent() {
        return getFragmentComponent().getSubscriptionsTeamsAndPlayersPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2130968690, container, false);
        // This call sets the toolbar field and wires the two area click handlers, so it must run
        // before the view is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * This handler only forwards to the presenter. The presenter decides where a teams tap leads.
     */
    @OnClick(2131820933)
    void onTeamsAreaClick() {
        getPresenter().onTeamsClick();
    }

    @OnClick(2131820934)
    void onPlayersAreaClick() {
        getPresenter().onPlayersClick();
    }
}
