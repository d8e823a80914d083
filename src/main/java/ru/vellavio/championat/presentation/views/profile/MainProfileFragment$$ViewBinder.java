/*
 * Binds the profile screen. Six views go into the target's fields and five views get debounced
 * click listeners; two of them, the title text and the exit row, are both field and click target.
 * Clicks call login, logOut, onTextFontSizeClick, onActionClick and onAboutAppClick on the target.
 * unbind clears the six fields, and the three click-only rows have no field to clear. A missing
 * view or wrong type stops bind with the given description.
 */
package ru.vellavio.championat.presentation.views.profile;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MainProfileFragment$$ViewBinder<T extends MainProfileFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820743, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131820743, "field 'toolbar'");
    // Tapping the title text starts login, so the title doubles as the sign-in control.
    view = finder.findRequiredView(source, 2131820837, "field 'titleText' and method 'login'");
    target.titleText = finder.castView(view, 2131820837, "field 'titleText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, 2131821037, "field 'profileImg'");
    target.profileImg = finder.castView(view, 2131821037, "field 'profileImg'");
    view = finder.findRequiredView(source, 2131821043, "field 'pushState'");
    target.pushState = finder.castView(view, 2131821043, "field 'pushState'");
    // The exit row is kept as a field so the fragment can hide it in showUser, and its listener
    // calls logOut.
    view = finder.findRequiredView(source, 2131820748, "field 'exitLl' and method 'logOut'");
    target.exitLl = finder.castView(view, 2131820748, "field 'exitLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.logOut();
      }
    });
    view = finder.findRequiredView(source, 2131821041, "field 'pushStateWrapper'");
    target.pushStateWrapper = finder.castView(view, 2131821041, "field 'pushStateWrapper'");
    view = finder.findRequiredView(source, 2131821038, "method 'onTextFontSizeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onTextFontSizeClick();
      }
    });
    // This listener calls onActionClick, the handler the fragment binds to its author-text row.
    view = finder.findRequiredView(source, 2131821039, "method 'onActionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onActionClick();
      }
    });
    view = finder.findRequiredView(source, 2131821040, "method 'onAboutAppClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onAboutAppClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.titleText = null;
    target.profileImg = null;
    target.pushState = null;
    target.exitLl = null;
    target.pushStateWrapper = null;
  }
}
