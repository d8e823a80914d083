/*
 * Binds the team list and the add more teams button of a TeamsSummaryFragment, and nulls both on
 * unbind.
 */
package ru.vellavio.championat.presentation.views.onboarding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class TeamsSummaryFragment$$ViewBinder<T extends TeamsSummaryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Both lookups are required: if either id is missing from the layout, bind fails with the
        // named field in the message.
        view = finder.findRequiredView(source, R.id.item_list, "field 'itemList'");
        target.itemList = finder.castView(view, R.id.item_list, "field 'itemList'");
        view = finder.findRequiredView(source, R.id.button_add_more_teams, "field 'btnAddMoreTeams'");
        target.btnAddMoreTeams = finder.castView(view, R.id.button_add_more_teams, "field 'btnAddMoreTeams'");
    }

    @Override
    public void unbind(T target) {
        target.itemList = null;
        target.btnAddMoreTeams = null;
    }
}
