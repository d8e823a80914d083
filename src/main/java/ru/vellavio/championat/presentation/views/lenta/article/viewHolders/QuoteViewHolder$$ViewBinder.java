/*
 * Wires the quote row's single TextView into a QuoteViewHolder and clears it on unbind; a layout
 * without article_quote_text fails at bind with the field's name.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class QuoteViewHolder$$ViewBinder<T extends QuoteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_quote_text, "field 'articleQuoteText'");
    target.articleQuoteText = finder.castView(view, R.id.article_quote_text, "field 'articleQuoteText'");
  }

  @Override public void unbind(T target) {
    target.articleQuoteText = null;
  }
}
