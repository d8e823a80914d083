/*
 * Binds the terms-of-use screen's toolbar and text view into the target's fields, failing with the
 * field description if either is missing, and clears both in unbind. Nothing here is clickable.
 */
package ru.vellavio.championat.presentation.views.profile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TermUseFragment$$ViewBinder<T extends TermUseFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820743, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131820743, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131821245, "field 'termUseTxt'");
    target.termUseTxt = finder.castView(view, 2131821245, "field 'termUseTxt'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.termUseTxt = null;
  }
}
