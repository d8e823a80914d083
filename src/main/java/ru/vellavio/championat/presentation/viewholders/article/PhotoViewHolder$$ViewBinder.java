/*
 * Binds PhotoViewHolder's title and photo views: bind finds each required view by id in source and
 * casts it into the target field, and unbind sets both fields back to null.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;

import butterknife.ButterKnife;

public class PhotoViewHolder$$ViewBinder<T extends PhotoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, 2131820955, "field 'articleTitle'");
    target.articleTitle = finder.castView(view, 2131820955, "field 'articleTitle'");
    view = finder.findRequiredView(source, 2131820958, "field 'articlePhoto'");
    target.articlePhoto = finder.castView(view, 2131820958, "field 'articlePhoto'");
  }

  @Override public void unbind(T target) {
    target.articleTitle = null;
    target.articlePhoto = null;
  }
}
