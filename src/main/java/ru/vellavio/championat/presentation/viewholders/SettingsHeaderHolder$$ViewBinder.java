/*
 * Connects a SettingsHeaderHolder to its layout: bind looks up the one required header text view
 * under the source and stores it in the holder's public field, and unbind clears that field again.
 */
package ru.vellavio.championat.presentation.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SettingsHeaderHolder$$ViewBinder<T extends SettingsHeaderHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, 2131820984, "field 'headerText'");
        target.headerText = (TextView) (TextView) finder.castView(view, 2131820984, "field 'headerText'");
    }

    @Override
    public void unbind(T target) {
        target.headerText = null;
    }
}
