/*
 * Binds the eight view fields of the subscriptions filter screen and its two click handlers. bind
 * finds each required view by id, casts it to the field's type and stores it on the target. The
 * search-outside overlay and the next button also get debouncing click listeners that call
 * onOutsideClick and onNextClick. unbind nulls every field so the fragment stops holding views
 * after its view is destroyed.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class SubscriptionsFilterFragment$$ViewBinder<T extends ru.vellavio.championat.presentation.views.myfeed.SubscriptionsFilterFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, ru.vellavio.championat.R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, ru.vellavio.championat.R.id.toolbar, "field 'toolbar'");
        // The content id is bound to the recyclerView field, so the layout's list must use that id
        // rather than one named after the field.
        view = finder.findRequiredView(source, ru.vellavio.championat.R.id.content, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, ru.vellavio.championat.R.id.content, "field 'recyclerView'");
        view = finder.findRequiredView(source, ru.vellavio.championat.R.id.searchList, "field 'searchRecyclerView'");
        target.searchRecyclerView = finder.castView(view, ru.vellavio.championat.R.id.searchList, "field 'searchRecyclerView'");
        view = finder.findRequiredView(source, ru.vellavio.championat.R.id.searchOutside, "field 'searchOutsideLayout' and method 'onOutsideClick'");
        // Stored without castView because the field's declared type is plain View.
        target.searchOutsideLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOutsideClick();
            }
        });
        view = finder.findRequiredView(source, ru.vellavio.championat.R.id.nextLayout, "field 'nextLayout'");
        target.nextLayout = finder.castView(view, ru.vellavio.championat.R.id.nextLayout, "field 'nextLayout'");
        view = finder.findRequiredView(source, ru.vellavio.championat.R.id.selectedCount, "field 'selectedCount'");
        target.selectedCount = finder.castView(view, ru.vellavio.championat.R.id.selectedCount, "field 'selectedCount'");
        view = finder.findRequiredView(source, ru.vellavio.championat.R.id.nextButton, "field 'nextButton' and method 'onNextClick'");
        // The listener is attached to the found view, which is the same object just cast into
        // nextButton.
        target.nextButton = finder.castView(view, ru.vellavio.championat.R.id.nextButton, "field 'nextButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
        view = finder.findRequiredView(source, ru.vellavio.championat.R.id.searchView, "field 'searchView'");
        target.searchView = finder.castView(view, ru.vellavio.championat.R.id.searchView, "field 'searchView'");
    }

    @Override
    public void unbind(T target) {
        // Only the references are dropped here; the click listeners stay set on the views.
        target.toolbar = null;
        target.recyclerView = null;
        target.searchRecyclerView = null;
        target.searchOutsideLayout = null;
        target.nextLayout = null;
        target.selectedCount = null;
        target.nextButton = null;
        target.searchView = null;
    }
}
