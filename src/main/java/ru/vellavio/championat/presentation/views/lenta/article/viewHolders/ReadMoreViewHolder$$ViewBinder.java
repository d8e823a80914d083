/*
 * Wires the read-more row's title, date, sport and comment-count views into a ReadMoreViewHolder,
 * each looked up by id and cast, and nulls all four on unbind. A missing id stops bind with an
 * error naming the field.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class ReadMoreViewHolder$$ViewBinder<T extends ReadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_read_more_item, "field 'articleReadMoreItemTextView'");
    target.articleReadMoreItemTextView = finder.castView(view, R.id.article_read_more_item, "field 'articleReadMoreItemTextView'");
    // dateTextView is bound even though the holder hides it, so the layout must still contain
    // item_date or bind fails.
    view = finder.findRequiredView(source, R.id.item_date, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.item_date, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.item_sport, "field 'sportTextView'");
    target.sportTextView = finder.castView(view, R.id.item_sport, "field 'sportTextView'");
    view = finder.findRequiredView(source, R.id.item_comment_count, "field 'articleCommentCountTextView'");
    target.articleCommentCountTextView = finder.castView(view, R.id.item_comment_count, "field 'articleCommentCountTextView'");
  }

  /**
   * Clears the same four fields bind set, so none keeps its view referenced.
   */
  @Override public void unbind(T target) {
    target.articleReadMoreItemTextView = null;
    target.dateTextView = null;
    target.sportTextView = null;
    target.articleCommentCountTextView = null;
  }
}
