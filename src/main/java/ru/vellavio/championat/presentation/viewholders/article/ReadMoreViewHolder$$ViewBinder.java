/*
 * Binds the four text views of a read-more row. bind finds each required view by id in source,
 * casts it and stores it on the target, and fails with the quoted description if the layout lacks
 * one. unbind sets all four fields back to null.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;

import butterknife.ButterKnife;

public class ReadMoreViewHolder$$ViewBinder<T extends ReadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    // Each description string names the target field and is used only in the failure message.
    view = finder.findRequiredView(source, 2131820963, "field 'articleReadMoreItemTextView'");
    target.articleReadMoreItemTextView = finder.castView(view, 2131820963, "field 'articleReadMoreItemTextView'");
    view = finder.findRequiredView(source, 2131821033, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, 2131821033, "field 'dateTextView'");
    view = finder.findRequiredView(source, 2131821034, "field 'sportTextView'");
    target.sportTextView = finder.castView(view, 2131821034, "field 'sportTextView'");
    view = finder.findRequiredView(source, 2131821035, "field 'articleCommentCountTextView'");
    target.articleCommentCountTextView = finder.castView(view, 2131821035, "field 'articleCommentCountTextView'");
  }

  @Override public void unbind(T target) {
    target.articleCommentCountTextView = null;
    target.articleReadMoreItemTextView = null;
    target.dateTextView = null;
    target.sportTextView = null;
  }
}
