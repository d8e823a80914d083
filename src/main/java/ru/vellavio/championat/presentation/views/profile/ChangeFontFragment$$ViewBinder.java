/*
 * Binds the font-size screen. The toolbar, settings list, font bar and save text are found in
 * source and cast into the target's fields, and the save text also gets a debounced listener that
 * calls saveSize. unbind clears all four fields. castView fails with the field description when a
 * view's type doesn't match its field, for example if the font bar were not a ChangeFontSizeView.
 */
package ru.vellavio.championat.presentation.views.profile;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import ru.vellavio.championat.presentation.controls.ChangeFontSizeView;

public class ChangeFontFragment$$ViewBinder<T extends ChangeFontFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820743, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131820743, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131820779, "field 'settingsList'");
    target.settingsList = finder.castView(view, 2131820779, "field 'settingsList'");
    view = finder.findRequiredView(source, 2131820781, "field 'fontBar'");
    target.fontBar = finder.castView(view, 2131820781, "field 'fontBar'");
    // The save text is both a field and a click target, so the same view is cast and then given
    // the listener.
    view = finder.findRequiredView(source, 2131820782, "field 'saveTxt' and method 'saveSize'");
    target.saveTxt = finder.castView(view, 2131820782, "field 'saveTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.saveSize();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.settingsList = null;
    target.fontBar = null;
    target.saveTxt = null;
  }
}
