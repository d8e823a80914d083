/*
 * Binds the two drawer header views of NavigationBlock for ButterKnife. bind looks up each view by
 * id in the source and stores it on the target, cast to the field's type. unbind sets both fields
 * to null so the views can be released.
 */
package ru.vellavio.championat.presentation.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class NavigationBlock$$ViewBinder<T extends NavigationBlock> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    injectViews(finder, target, source);
  }

  @Override public void unbind(T target) {
    resetViews(target);
  }

  public void injectViews(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.drawer_userpic, "field 'drawerUserpic'");
    target.drawerUserpic = finder.castView(view, R.id.drawer_userpic, "field 'drawerUserpic'");
    view = finder.findRequiredView(source, R.id.drawer_user_title, "field 'drawerUserTitle'");
    target.drawerUserTitle = finder.castView(view, R.id.drawer_user_title, "field 'drawerUserTitle'");
  }

  public void resetViews(T target) {
    target.drawerUserpic = null;
    target.drawerUserTitle = null;
  }
}
