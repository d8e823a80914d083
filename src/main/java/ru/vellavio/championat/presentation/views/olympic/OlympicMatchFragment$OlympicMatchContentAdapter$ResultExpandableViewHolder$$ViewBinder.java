/*
 * Connects the position and participant text views and the arrow image of an expandable result row
 * to its holder, and nulls all three on unbind. Each looked-up view is cast to its field's type.
 * bind and unbind only forward to bindViews and unbindViews.
 */
package ru.vellavio.championat.presentation.views.olympic;

import android.view.View;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class OlympicMatchFragment$OlympicMatchContentAdapter$ResultExpandableViewHolder$$ViewBinder<T extends ru.vellavio.championat.presentation.views.olympic.OlympicMatchFragment.OlympicMatchContentAdapter.ResultExpandableViewHolder> implements ButterKnife.ViewBinder<T> {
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
        view = finder.findRequiredView(source, R.id.olympic_match_expandable_result_position, "field 'position'");
        target.position = finder.castView(view, R.id.olympic_match_expandable_result_position, "field 'position'");
        view = finder.findRequiredView(source, R.id.olympic_match_expandable_result_participant, "field 'participant'");
        target.participant = finder.castView(view, R.id.olympic_match_expandable_result_participant, "field 'participant'");
        // The expandable field is an ImageView, so the view under this ID must be an image view or
        // the cast fails. The holder swaps its up and down arrows in this view.
        view = finder.findRequiredView(source, R.id.olympic_match_expandable_result_expandable, "field 'expandable'");
        target.expandable = finder.castView(view, R.id.olympic_match_expandable_result_expandable, "field 'expandable'");
    }

    public void unbindViews(T target) {
        target.position = null;
        target.participant = null;
        target.expandable = null;
    }
}
