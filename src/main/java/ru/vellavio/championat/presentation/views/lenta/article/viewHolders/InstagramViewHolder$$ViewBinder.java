/*
 * Wires the Instagram row's title, subtitle and photo views into an InstagramViewHolder and routes
 * taps on the photo container to the holder's onClick. The container is looked up only to receive
 * the listener and is never stored on the target.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.vellavio.championat.R;

public class InstagramViewHolder$$ViewBinder<T extends InstagramViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_title, "field 'articleTitle'");
    target.articleTitle = finder.castView(view, R.id.article_title, "field 'articleTitle'");
    view = finder.findRequiredView(source, R.id.article_subtitle, "field 'articleSubTitle'");
    target.articleSubTitle = finder.castView(view, R.id.article_subtitle, "field 'articleSubTitle'");
    view = finder.findRequiredView(source, R.id.article_photo, "field 'articlePhoto'");
    target.articlePhoto = finder.castView(view, R.id.article_photo, "field 'articlePhoto'");
    view = finder.findRequiredView(source, R.id.article_photo_container, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat clicks and forwards the rest to doClick. The
    // listener captures target, so the holder stays reachable from the container view for as long
    // as this listener is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the three fields are cleared; the click listener set in bind stays on the container view.
   */
  @Override
  public void unbind(T target) {
    target.articleTitle = null;
    target.articleSubTitle = null;
    target.articlePhoto = null;
  }
}
