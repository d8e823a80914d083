/*
 * Connects R.id.reload_btn of the lenta ErrorViewHolder to onClickRepeat through a debounced
 * listener; no fields are bound.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.vellavio.championat.R;

public class ErrorViewHolder$$ViewBinder<T extends ErrorViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.reload_btn, "method 'onClickRepeat'");
        // Debouncing drops a click that arrives before the previous one is released, so one quick
        // double tap causes one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRepeat();
            }
        });
    }

    /**
     * Empty because bind assigned no fields to clear.
     */
    @Override
    public void unbind(T target) {
    }
}
