/*
 * Wires a SportKindsFilterAdapter.SectionViewHolder: bind stores the checkbox and title views
 * found by id and makes the container call onContainerClick; unbind clears both fields.
 */
package ru.vellavio.championat.presentation.adapters.filter;

import android.support.design.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SportKindsFilterAdapter$SectionViewHolder$$ViewBinder<T extends SportKindsFilterAdapter.SectionViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
        holder.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
        // The title id comes from a different R class than the other ids, so the row layout must
        // use that exact id.
        view = finder.findRequiredView(source, com.pushwoosh.R.id.title, "field 'title'");
        holder.title = finder.castView(view, com.pushwoosh.R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.container, "method 'onContainerClick'");
        // Debounced, so rapid repeat taps give one onContainerClick before the listener re-enables
        // itself.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        holder.onContainerClick();
                    }
                });
    }

    @Override
    public void unbind(T holder) {
        // The container's click listener stays attached; only the fields are cleared.
        holder.checkBox = null;
        holder.title = null;
    }
}
