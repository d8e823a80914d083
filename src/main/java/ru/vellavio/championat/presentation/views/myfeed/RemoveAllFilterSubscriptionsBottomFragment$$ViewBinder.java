/*
 * Wires the three buttons of the remove-subscriptions bottom sheet to their handlers on the target
 * fragment. bind looks up each required view in the inflated sheet. It attaches a ButterKnife
 * debouncing click listener that calls the matching onClick method. unbind has nothing to clear
 * because no view is kept in a field.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class RemoveAllFilterSubscriptionsBottomFragment$$ViewBinder<T extends ru.vellavio.championat.presentation.views.myfeed.RemoveAllFilterSubscriptionsBottomFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the handler if the layout lacks this id, so
        // a renamed id breaks binding at once.
        view = finder.findRequiredView(source, ru.vellavio.championat.R.id.removePlayers, "method 'onClickRemovePlayers'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRemovePlayers();
            }
        });
        view = finder.findRequiredView(source, ru.vellavio.championat.R.id.removeTeams, "method 'onClickRemoveTeams'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRemoveTeams();
            }
        });
        view = finder.findRequiredView(source, ru.vellavio.championat.R.id.removeAll, "method 'onClickRemoveAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRemoveAll();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
