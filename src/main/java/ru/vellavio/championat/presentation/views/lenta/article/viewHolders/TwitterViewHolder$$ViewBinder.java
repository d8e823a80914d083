/*
 * Wires the tweet container FrameLayout into a TwitterViewHolder and clears it on unbind. The
 * holder reads this field in its constructor, so it must be assigned before that code runs.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class TwitterViewHolder$$ViewBinder<T extends TwitterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tweet_container, "field 'tweetContainerView'");
    target.tweetContainerView = finder.castView(view, R.id.tweet_container, "field 'tweetContainerView'");
  }

  @Override public void unbind(T target) {
    target.tweetContainerView = null;
  }
}
