/*
 * Binds the source text view: bind finds it by id in source and stores it on the target, and
 * unbind clears it.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;

import butterknife.ButterKnife;

public class SourceViewHolder$$ViewBinder<T extends SourceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, 2131820964, "field 'sourceTextView'");
    target.sourceTextView = finder.castView(view, 2131820964, "field 'sourceTextView'");
  }

  @Override public void unbind(T target) {
    target.sourceTextView = null;
  }
}
