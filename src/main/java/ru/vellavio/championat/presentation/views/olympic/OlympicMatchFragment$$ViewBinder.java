/*
 * Connects the fragment's bound fields to views in its inflated layout and later releases them.
 * bind forwards to bindViews, which finds four required views by ID in the source, casts each to
 * its field's type, stores it, and also routes clicks on the comments view to showComments. unbind
 * forwards to unbindViews, which nulls the same four fields. bind must therefore run before any
 * field is used.
 */
package ru.vellavio.championat.presentation.views.olympic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.vellavio.championat.R;

public class OlympicMatchFragment$$ViewBinder<T extends ru.vellavio.championat.presentation.views.olympic.OlympicMatchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        bindViews(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        unbindViews(target);
    }

    /**
     * target is final so the click listener created below can call back into it.
     */
    public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required; the quoted text names the field in the error raised when the
        // ID is absent or has the wrong view type.
        view = finder.findRequiredView(source, R.id.olympic_match_refresh, "field 'olympicMatchRefresh'");
        target.olympicMatchRefresh = finder.castView(view, R.id.olympic_match_refresh, "field 'olympicMatchRefresh'");
        view = finder.findRequiredView(source, R.id.olympic_match_content, "field 'olympicMatchContent'");
        target.olympicMatchContent = finder.castView(view, R.id.olympic_match_content, "field 'olympicMatchContent'");
        view = finder.findRequiredView(source, R.id.olympic_match_comments, "field 'olympicMatchComments' and method 'showComments'");
        target.olympicMatchComments = finder.castView(view, R.id.olympic_match_comments, "field 'olympicMatchComments'");
        // The listener goes on the looked-up view itself. The debouncing base class drops clicks
        // that follow too closely on another click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showComments();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_with_information, "field 'layoutWithInformation'");
        target.layoutWithInformation = finder.castView(view, R.id.layout_with_information, "field 'layoutWithInformation'");
    }

    public void unbindViews(T target) {
        target.olympicMatchRefresh = null;
        target.olympicMatchContent = null;
        target.olympicMatchComments = null;
        target.layoutWithInformation = null;
    }
}
