/*
 * Connects the match header holder's four text views and releases them. bindViews finds each
 * required view by ID in the source, casts it to the field's type and assigns it. unbindViews
 * clears the same four fields. bind and unbind only forward to these two methods.
 */
package ru.vellavio.championat.presentation.views.olympic;

import android.view.View;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class OlympicMatchFragment$OlympicMatchContentAdapter$MatchHeaderViewHolder$$ViewBinder<T extends ru.vellavio.championat.presentation.views.olympic.OlympicMatchFragment.OlympicMatchContentAdapter.MatchHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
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
        view = finder.findRequiredView(source, R.id.olympic_match_information_date, "field 'date'");
        target.date = finder.castView(view, R.id.olympic_match_information_date, "field 'date'");
        view = finder.findRequiredView(source, R.id.olympic_match_information_section, "field 'section'");
        target.section = finder.castView(view, R.id.olympic_match_information_section, "field 'section'");
        // Field names and IDs differ here: title is read from the information_text view, and
        // below, stadium is read from the information_place view. A missing view stops binding
        // with the quoted name.
        view = finder.findRequiredView(source, R.id.olympic_match_information_text, "field 'title'");
        target.title = finder.castView(view, R.id.olympic_match_information_text, "field 'title'");
        view = finder.findRequiredView(source, R.id.olympic_match_information_place, "field 'stadium'");
        target.stadium = finder.castView(view, R.id.olympic_match_information_place, "field 'stadium'");
    }

    public void unbindViews(T target) {
        target.date = null;
        target.section = null;
        target.title = null;
        target.stadium = null;
    }
}
