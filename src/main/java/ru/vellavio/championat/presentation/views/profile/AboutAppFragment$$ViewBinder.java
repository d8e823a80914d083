/*
 * Binds the about-app screen. The toolbar and version text go into the target's fields. Three
 * further views only get debounced click listeners that call the rate-app, feedback and
 * terms-of-use handlers. Because those three have no fields, unbind clears just toolbar and
 * versionText. findRequiredView fails with its description string if any view is absent from
 * source.
 */
package ru.vellavio.championat.presentation.views.profile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class AboutAppFragment$$ViewBinder<T extends AboutAppFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820743, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131820743, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131820744, "field 'versionText'");
    target.versionText = finder.castView(view, 2131820744, "field 'versionText'");
    view = finder.findRequiredView(source, 2131820746, "method 'onRateAppClick'");
    // DebouncingOnClickListener drops any click that arrives before its re-enable post has run on
    // the main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onRateAppClick();
      }
    });
    view = finder.findRequiredView(source, 2131820747, "method 'onFeedBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onFeedBackClick();
      }
    });
    view = finder.findRequiredView(source, 2131820745, "method 'onTermUseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onTermUseClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.versionText = null;
  }
}
