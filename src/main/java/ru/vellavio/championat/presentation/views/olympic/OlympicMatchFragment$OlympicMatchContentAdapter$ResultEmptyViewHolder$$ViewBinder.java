/*
 * Connects the single start-date text view of the empty-result row to its holder and clears it on
 * unbind. bind and unbind only forward to bindViews and unbindViews.
 */
package ru.vellavio.championat.presentation.views.olympic;

import android.view.View;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class OlympicMatchFragment$OlympicMatchContentAdapter$ResultEmptyViewHolder$$ViewBinder<T extends ru.vellavio.championat.presentation.views.olympic.OlympicMatchFragment.OlympicMatchContentAdapter.ResultEmptyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        bindViews(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        unbindViews(target);
    }

    public void bindViews(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The field is startDate, although its ID ends in result_date. The lookup fails if that
        // view is missing.
        view = finder.findRequiredView(source, R.id.olympic_match_empty_result_date, "field 'startDate'");
        target.startDate = finder.castView(view, R.id.olympic_match_empty_result_date, "field 'startDate'");
    }

    public void unbindViews(T target) {
        target.startDate = null;
    }
}
