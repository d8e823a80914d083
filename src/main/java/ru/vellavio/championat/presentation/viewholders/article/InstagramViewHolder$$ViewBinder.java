/*
 * Connects an InstagramViewHolder to its layout. bind looks up three required views in source by
 * id, casts each one to its field type and stores it on the target. It then attaches a debounced
 * click listener that calls target.onClick. unbind later clears only the three view fields.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InstagramViewHolder$$ViewBinder<T extends InstagramViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout and
    // the holder's fields must stay in step.
    view = finder.findRequiredView(source, 2131820955, "field 'articleTitle'");
    target.articleTitle = finder.castView(view, 2131820955, "field 'articleTitle'");
    view = finder.findRequiredView(source, 2131820959, "field 'articleSubTitle'");
    target.articleSubTitle = finder.castView(view, 2131820959, "field 'articleSubTitle'");
    view = finder.findRequiredView(source, 2131820958, "field 'articlePhoto'");
    target.articlePhoto = finder.castView(view, 2131820958, "field 'articlePhoto'");
    // This view only receives the click; it is not kept in any field.
    view = finder.findRequiredView(source, 2131820957, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.articleTitle = null;
    target.articleSubTitle = null;
    target.articlePhoto = null;
  }
}
