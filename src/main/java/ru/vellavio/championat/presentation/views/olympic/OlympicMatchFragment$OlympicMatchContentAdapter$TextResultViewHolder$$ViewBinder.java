/*
 * Connects the one text view of the description row to the holder's text field and clears it on
 * unbind. bind and unbind only forward to bindViews and unbindViews.
 */
package ru.vellavio.championat.presentation.views.olympic;

import android.view.View;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class OlympicMatchFragment$OlympicMatchContentAdapter$TextResultViewHolder$$ViewBinder<T extends ru.vellavio.championat.presentation.views.olympic.OlympicMatchFragment.OlympicMatchContentAdapter.TextResultViewHolder> implements ButterKnife.ViewBinder<T> {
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
        // The lookup fails with the quoted field name if the layout lacks this ID.
        view = finder.findRequiredView(source, R.id.olympic_match_result_text, "field 'text'");
        target.text = finder.castView(view, R.id.olympic_match_result_text, "field 'text'");
    }

    public void unbindViews(T target) {
        target.text = null;
    }
}
