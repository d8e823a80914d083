/*
 * Binds the tweet container: bind finds it by id in source and stores it on the target, and unbind
 * clears the field.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;

import butterknife.ButterKnife;

public class TwitterViewHolder$$ViewBinder<T extends TwitterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, 2131820966, "field 'tweetContainerView'");
    target.tweetContainerView = finder.castView(view, 2131820966, "field 'tweetContainerView'");
  }

  @Override public void unbind(T target) {
    target.tweetContainerView = null;
  }
}
