/*
 * Wires the photo row's title and image views into a PhotoViewHolder by id lookup and cast, and
 * clears both fields on unbind so the holder drops its references to the row.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class PhotoViewHolder$$ViewBinder<T extends PhotoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_title, "field 'articleTitle'");
    target.articleTitle = finder.castView(view, R.id.article_title, "field 'articleTitle'");
    // If article_photo exists but is not an ImageView, castView fails here with the field name in
    // its message, before bind ever uses the view.
    view = finder.findRequiredView(source, R.id.article_photo, "field 'articlePhoto'");
    target.articlePhoto = finder.castView(view, R.id.article_photo, "field 'articlePhoto'");
  }

  @Override public void unbind(T target) {
    target.articleTitle = null;
    target.articlePhoto = null;
  }
}
