/*
 * Connects the four text views of a top-level result row (position, participant, result and
 * description) to a ResultItemViewHolder and nulls them on unbind. bindViews finds each required
 * view by its result_item ID in the source and casts it to the field's type. The fields have the
 * same names as the child row's, but the IDs differ, so each binder needs its own layout.
 */
package ru.vellavio.championat.presentation.views.olympic;

import android.view.View;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class OlympicMatchFragment$OlympicMatchContentAdapter$ResultItemViewHolder$$ViewBinder<T extends ru.vellavio.championat.presentation.views.olympic.OlympicMatchFragment.OlympicMatchContentAdapter.ResultItemViewHolder> implements ButterKnife.ViewBinder<T> {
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
        // Every lookup is required. The quoted field name appears in the error if this layout
        // lacks the view or it has the wrong type.
        view = finder.findRequiredView(source, R.id.olympic_match_result_item_position, "field 'position'");
        target.position = finder.castView(view, R.id.olympic_match_result_item_position, "field 'position'");
        view = finder.findRequiredView(source, R.id.olympic_match_result_item_participant, "field 'participant'");
        target.participant = finder.castView(view, R.id.olympic_match_result_item_participant, "field 'participant'");
        view = finder.findRequiredView(source, R.id.olympic_match_result_item_result, "field 'result'");
        target.result = finder.castView(view, R.id.olympic_match_result_item_result, "field 'result'");
        view = finder.findRequiredView(source, R.id.olympic_match_result_item_description, "field 'description'");
        target.description = finder.castView(view, R.id.olympic_match_result_item_description, "field 'description'");
    }

    public void unbindViews(T target) {
        target.position = null;
        target.participant = null;
        target.result = null;
        target.description = null;
    }
}
