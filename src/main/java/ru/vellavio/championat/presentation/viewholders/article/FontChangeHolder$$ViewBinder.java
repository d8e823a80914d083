/*
 * Attaches debouncing click listeners to the holder's close and font setup buttons, which call
 * close and setupFont respectively. Both views are required, so a layout missing either makes bind
 * throw. unbind is empty because no fields are assigned.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FontChangeHolder$$ViewBinder<T extends FontChangeHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, 2131820943, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        View view1 = (View) finder.findRequiredView(source, 2131820944, "method 'setupFont'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setupFont();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
