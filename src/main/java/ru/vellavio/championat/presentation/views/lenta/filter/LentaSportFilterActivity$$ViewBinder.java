/*
 * Binds the activity's required information layout field by id and clears it on unbind; binding
 * fails if the layout lacks that id.
 */
package ru.vellavio.championat.presentation.views.lenta.filter;

import android.view.View;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class LentaSportFilterActivity$$ViewBinder<T extends LentaSportFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutWithInformation, "field 'layoutWithInformation'");
    target.layoutWithInformation = finder.castView(view, R.id.layoutWithInformation, "field 'layoutWithInformation'");
  }

  @Override public void unbind(T target) {
    target.layoutWithInformation = null;
  }
}
