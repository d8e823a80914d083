/*
 * Binds the article text view: bind finds it by id in source and stores it on the target field,
 * and unbind sets it to null.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;

import butterknife.ButterKnife;

public class TextViewHolder$$ViewBinder<T extends TextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, 2131820965, "field 'articleText'");
    target.articleText = finder.castView(view, 2131820965, "field 'articleText'");
  }

  @Override public void unbind(T target) {
    target.articleText = null;
  }
}
