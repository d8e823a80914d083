/*
 * Fills the tab layout, toolbar and pager fields of a LentaFragment from a source view, each one
 * required and cast to its field type. unbind sets them back to null; LentaFragment.onDestroyView
 * reaches it through ButterKnife.unbind, so the fields stay null until the next bind.
 */
package ru.vellavio.championat.presentation.views.lenta;

import android.view.View;

import butterknife.ButterKnife;

public class LentaFragment$$ViewBinder<T extends LentaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820922, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131820922, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131820743, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131820743, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131820861, "field 'pager'");
    target.pager = finder.castView(view, 2131820861, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.toolbar = null;
    target.pager = null;
  }
}
