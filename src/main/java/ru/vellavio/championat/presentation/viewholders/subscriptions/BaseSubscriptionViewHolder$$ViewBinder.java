/*
 * Binds the name, country and photo views of a BaseSubscriptionViewHolder by resource id and
 * clears them in unbind. The filter binder extends it and calls these methods first, so the shared
 * fields are set before its own.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BaseSubscriptionViewHolder$$ViewBinder<T extends BaseSubscriptionViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131821009, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, 2131821009, "field 'nameTextView'");
    view = finder.findRequiredView(source, 2131821010, "field 'countryTextView'");
    target.countryTextView = finder.castView(view, 2131821010, "field 'countryTextView'");
    // Each lookup is required, so a layout missing any of the three ids fails binding instead of
    // leaving a field null.
    view = finder.findRequiredView(source, 2131821008, "field 'photoImageView'");
    target.photoImageView = finder.castView(view, 2131821008, "field 'photoImageView'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.countryTextView = null;
    target.photoImageView = null;
  }
}
