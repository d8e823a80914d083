/*
 * Wires the source row's TextView into a SourceViewHolder and clears it on unbind; bind fails with
 * the field name if article_source_text is absent.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class SourceViewHolder$$ViewBinder<T extends SourceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_source_text, "field 'sourceTextView'");
    target.sourceTextView = finder.castView(view, R.id.article_source_text, "field 'sourceTextView'");
  }

  @Override public void unbind(T target) {
    target.sourceTextView = null;
  }
}
