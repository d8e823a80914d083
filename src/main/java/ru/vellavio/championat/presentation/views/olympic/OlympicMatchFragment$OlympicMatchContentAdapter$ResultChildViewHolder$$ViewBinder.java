/*
 * Connects the four text views of a child result row to a ResultChildViewHolder and releases them.
 * bindViews finds each required view by its child_result ID in the source, casts it to the field's
 * type and assigns it. unbindViews nulls the same fields. The holder's constructor binds against
 * its own item view, so the fields are filled before any result is shown in it.
 */
package ru.vellavio.championat.presentation.views.olympic;

import android.view.View;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class OlympicMatchFragment$OlympicMatchContentAdapter$ResultChildViewHolder$$ViewBinder<T extends ru.vellavio.championat.presentation.views.olympic.OlympicMatchFragment.OlympicMatchContentAdapter.ResultChildViewHolder> implements ButterKnife.ViewBinder<T> {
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
        // A view that is missing or of the wrong type stops binding with an error naming the
        // quoted field. The child row layout must therefore define all four IDs.
        view = finder.findRequiredView(source, R.id.olympic_match_child_result_position, "field 'position'");
        target.position = finder.castView(view, R.id.olympic_match_child_result_position, "field 'position'");
        view = finder.findRequiredView(source, R.id.olympic_match_child_result_participant, "field 'participant'");
        target.participant = finder.castView(view, R.id.olympic_match_child_result_participant, "field 'participant'");
        view = finder.findRequiredView(source, R.id.olympic_match_child_result_result, "field 'result'");
        target.result = finder.castView(view, R.id.olympic_match_child_result_result, "field 'result'");
        view = finder.findRequiredView(source, R.id.olympic_match_child_result_description, "field 'description'");
        target.description = finder.castView(view, R.id.olympic_match_child_result_description, "field 'description'");
    }

    public void unbindViews(T target) {
        target.position = null;
        target.participant = null;
        target.result = null;
        target.description = null;
    }
}
