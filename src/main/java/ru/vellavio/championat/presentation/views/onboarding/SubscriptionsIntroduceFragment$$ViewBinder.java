/*
 * Wires the subscriptions intro fragment's views. bind looks up each required view in source,
 * casts it into the target's field, and attaches debounced click listeners that call the continue
 * and skip handlers. unbind clears the three fields. bind must run after the layout is inflated,
 * because findRequiredView fails with the given description when a view is absent.
 */
package ru.vellavio.championat.presentation.views.onboarding;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class SubscriptionsIntroduceFragment$$ViewBinder<T extends SubscriptionsIntroduceFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, 2131820743, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131820743, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131820864, "field 'buttonContinue' and method 'onContinueClick'");
    target.buttonContinue = finder.castView(view, 2131820864, "field 'buttonContinue'");
    // DebouncingOnClickListener drops any click that arrives before its re-enable post has run on
    // the main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onContinueClick();
      }
    });
    view = finder.findRequiredView(source, 2131820865, "field 'buttonSkip' and method 'onSkipClick'");
    target.buttonSkip = finder.castView(view, 2131820865, "field 'buttonSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onSkipClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.buttonContinue = null;
    target.buttonSkip = null;
  }
}
