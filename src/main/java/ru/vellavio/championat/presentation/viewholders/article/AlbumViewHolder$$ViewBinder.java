/*
 * Wires AlbumViewHolder to its layout. bind looks up each required view by numeric id under the
 * source, casts it to the field's widget type and stores it on the holder. For the clickable views
 * it then attaches a debouncing click listener that calls the matching show method. The view cover
 * overlay and the third preview both lead to onFourthShow. unbind nulls every field it set, while
 * the click listeners stay on the views.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AlbumViewHolder$$ViewBinder<T extends AlbumViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the view is absent, and the description string names the
        // field and method in that error.
        View view = (View) finder.findRequiredView(source, 2131820945, "field 'coverImg' and method 'onFirstShow'");
        target.coverImg = (ImageView) (ImageView) finder.castView(view, 2131820945, "field 'coverImg'");
        // DebouncingOnClickListener drops a click that arrives immediately after another debounced
        // click, so a quick double tap calls onFirstShow only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFirstShow();
            }
        });
        View view1 = (View) finder.findRequiredView(source, 2131820946, "field 'previewImg1' and method 'onSecondShow'");
        target.previewImg1 = (ImageView) (ImageView) finder.castView(view1, 2131820946, "field 'previewImg1'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondShow();
            }
        });
        View view2 = (View) finder.findRequiredView(source, 2131820947, "field 'previewImg2' and method 'onThirdShow'");
        target.previewImg2 = (ImageView) (ImageView) finder.castView(view2, 2131820947, "field 'previewImg2'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThirdShow();
            }
        });
        View view3 = (View) finder.findRequiredView(source, 2131820948, "field 'previewImg3' and method 'onFourthShow'");
        target.previewImg3 = (ImageView) (ImageView) finder.castView(view3, 2131820948, "field 'previewImg3'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFourthShow();
            }
        });
        // This overlay maps to the same method as the third preview, so tapping either one reports
        // index 3.
        View view4 = (View) finder.findRequiredView(source, 2131820949, "field 'viewCover' and method 'onFourthShow'");
        target.viewCover = (FrameLayout) (FrameLayout) finder.castView(view4, 2131820949, "field 'viewCover'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFourthShow();
            }
        });
        // The photo count label only gets a field; no click listener is attached to it.
        View view5 = (View) finder.findRequiredView(source, 2131820950, "field \'photoCountTxt\'");
        target.photoCountTxt = (TextView) (TextView) finder.castView(view5, 2131820950, "field \'photoCountTxt\'");
    }

    @Override
    public void unbind(T target) {
        target.coverImg = null;
        target.previewImg1 = null;
        target.previewImg2 = null;
        target.previewImg3 = null;
        target.viewCover = null;
        target.photoCountTxt = null;
    }
}
