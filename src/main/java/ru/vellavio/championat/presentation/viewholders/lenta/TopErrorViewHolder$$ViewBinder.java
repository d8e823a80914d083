/*
 * Routes clicks on R.id.top_reload_btn to TopErrorViewHolder.onClickReload through a debounced
 * listener. bind sets no fields, so unbind is empty.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.vellavio.championat.R;

public class TopErrorViewHolder$$ViewBinder<T extends TopErrorViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws if the row layout lacks R.id.top_reload_btn, even though no field keeps the view.
        view = finder.findRequiredView(source, R.id.top_reload_btn, "method 'onClickReload'");
        // Debouncing keeps a double tap from sending two reload requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickReload();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
