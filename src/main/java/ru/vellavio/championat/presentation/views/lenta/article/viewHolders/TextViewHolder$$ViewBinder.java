/*
 * Wires the paragraph row's article_text view into a TextViewHolder and clears it on unbind; a
 * layout without that id fails at bind with an error naming the field.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class TextViewHolder$$ViewBinder<T extends TextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_text, "field 'articleText'");
    target.articleText = finder.castView(view, R.id.article_text, "field 'articleText'");
  }

  @Override public void unbind(T target) {
    target.articleText = null;
  }
}
