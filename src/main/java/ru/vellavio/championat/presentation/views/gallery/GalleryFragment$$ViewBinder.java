/*
 * Connects a GalleryFragment to its inflated views. bind finds each required view in the source by
 * integer id, stores it in the matching field of the target and casts it where the field has a
 * narrower type, and it gives the content view a debounced listener that calls onContentClick.
 * unbind sets each of those fields back to null. bind has to run after inflation and before any
 * field is used.
 */
package ru.vellavio.championat.presentation.views.gallery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GalleryFragment$$ViewBinder<T extends GalleryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing, so a layout
        // without this view stops binding instead of leaving the field null.
        view = finder.findRequiredView(source, 2131820936, "field 'mContentView' and method 'onContentClick'");
        target.mContentView = view;
        // The debouncing listener drops repeated taps that arrive almost together, so a double tap
        // does not toggle the controls twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView
            ) {
                target.onContentClick();
            }
        });
        view = finder.findRequiredView(source, 2131820941, "field 'commentBtn'");
        target.commentBtn = finder.castView(view, 2131820941, "field 'commentBtn'");
        view = finder.findRequiredView(source, 2131820861, "field 'viewPager'");
        target.viewPager = finder.castView(view, 2131820861, "field 'viewPager'");
        view = finder.findRequiredView(source, 2131820937, "field 'mControlsView'");
        target.mControlsView = view;
        view = finder.findRequiredView(source, 2131820938, "field 'bottomControls'");
        target.bottomControls = view;
        view = finder.findRequiredView(source, 2131820743, "field 'toolbar'");
        target.toolbar = finder.castView(view, 2131820743, "field 'toolbar'");
        view = finder.findRequiredView(source, 2131820939, "field 'photoDescriptionTxt'");
        target.photoDescriptionTxt = finder.castView(view, 2131820939, "field 'photoDescriptionTxt'");
        view = finder.findRequiredView(source, 2131820940, "field 'photoSourceTxt'");
        target.photoSourceTxt = finder.castView(view, 2131820940, "field 'photoSourceTxt'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound field so the fragment holds no views once they are gone; the click
        // listener stays on the view itself.
        target.mContentView = null;
        target.commentBtn = null;
        target.viewPager = null;
        target.mControlsView = null;
        target.bottomControls = null;
        target.toolbar = null;
        target.photoDescriptionTxt = null;
        target.photoSourceTxt = null;
    }
}
