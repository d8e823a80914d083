/*
 * Wires the R.id.reload_btn view of a comment ErrorViewHolder to its onClickRepeat method. No
 * fields are bound, so unbind has nothing to clear.
 */
package ru.vellavio.championat.presentation.viewholders.comment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.vellavio.championat.R;

public class ErrorViewHolder$$ViewBinder<T extends ErrorViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.reload_btn, "method 'onClickRepeat'");
        // DebouncingOnClickListener drops any click that arrives before the re-enable posted by
        // the previous click has run, so a quick double tap fires onClickRepeat once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRepeat();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
