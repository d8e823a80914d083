/*
 * Attaches a debouncing click listener to the required repeat button so that a click calls
 * onClickRepeat on the holder; with no fields bound, unbind has nothing to clear.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ErrorViewHolder$$ViewBinder<T extends ErrorViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, 2131820841, "method 'onClickRepeat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRepeat();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
