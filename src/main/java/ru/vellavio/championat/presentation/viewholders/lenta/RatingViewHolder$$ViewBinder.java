/*
 * Binds the image and text of a rating row and its two buttons to RatingViewHolder. The left and
 * right views are each both a field and a click target, routed to onLeftClick or onRightClick
 * through a debounced listener. unbind nulls the four fields; the click listeners stay on the
 * views.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.vellavio.championat.R;

public class RatingViewHolder$$ViewBinder<T extends RatingViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.ratingImg = finder.castView(finder.findRequiredView(source, R.id.img_rating, "field 'ratingImg'"), R.id.img_rating, "field 'ratingImg'");
        target.ratingTxt = finder.castView(finder.findRequiredView(source, R.id.txt_rating, "field 'ratingTxt'"), R.id.txt_rating, "field 'ratingTxt'");
        // A single lookup serves both the leftTxt field and its click listener, and the
        // description names both for the error on a missing view.
        view = finder.findRequiredView(source, R.id.left, "field 'leftTxt' and method 'onLeftClick'");
        target.leftTxt = finder.castView(view, R.id.left, "field 'leftTxt'");
        // Debounced so a double tap sends a single onLeftClicked to the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftClick();
            }
        });
        // Same pattern for the right button, reusing the view variable.
        view = finder.findRequiredView(source, R.id.right, "field 'rightTxt' and method 'onRightClick'");
        target.rightTxt = finder.castView(view, R.id.right, "field 'rightTxt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ratingImg = null;
        target.ratingTxt = null;
        target.leftTxt = null;
        target.rightTxt = null;
    }
}
