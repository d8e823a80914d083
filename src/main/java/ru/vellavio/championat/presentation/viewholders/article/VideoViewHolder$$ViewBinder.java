/*
 * Binds the video row: bind stores the title and thumbnail views found by id in source and wires
 * the play button to onClickPlay through a debounced listener. unbind clears only the two view
 * fields.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VideoViewHolder$$ViewBinder<T extends VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, 2131820955, "field 'articleTitle'");
    target.articleTitle = finder.castView(view, 2131820955, "field 'articleTitle'");
    view = finder.findRequiredView(source, 2131820968, "field 'articleVideoThumbnail'");
    target.articleVideoThumbnail = finder.castView(view, 2131820968, "field 'articleVideoThumbnail'");
    // The play button gets only a click listener, and the debouncing listener drops rapid repeated
    // taps.
    view = finder.findRequiredView(source, 2131820969, "method 'onClickPlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickPlay();
        }
      });
  }

  @Override public void unbind(T target) {
    target.articleTitle = null;
    target.articleVideoThumbnail = null;
  }
}
