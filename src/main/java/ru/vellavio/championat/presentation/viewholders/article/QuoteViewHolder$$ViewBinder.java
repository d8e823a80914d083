/*
 * Binds the single quote text view: bind finds it by id in source and assigns it to the target
 * field, and unbind clears it.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;

import butterknife.ButterKnife;

public class QuoteViewHolder$$ViewBinder<T extends QuoteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, 2131820961, "field 'articleQuoteText'");
    target.articleQuoteText = finder.castView(view, 2131820961, "field 'articleQuoteText'");
  }

  @Override public void unbind(T target) {
    target.articleQuoteText = null;
  }
}
