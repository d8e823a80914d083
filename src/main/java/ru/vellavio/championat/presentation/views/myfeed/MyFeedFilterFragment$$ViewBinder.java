/*
 * Binds the four views of MyFeedFilterFragment's layout into its fields and clears them again.
 * bind finds each id under source with findRequiredView and casts it to the field's type with
 * castView. The quoted strings only name the field in the error raised when an id is missing or
 * has the wrong type. unbind nulls the same four fields, and the fragment calls it from
 * onDestroyView.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class MyFeedFilterFragment$$ViewBinder<T extends ru.vellavio.championat.presentation.views.myfeed.MyFeedFilterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The views are found in layout order: tab strip, toolbar, pager, add button. Each one is found
   * and then cast before its field is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = (View) finder.findRequiredView(source, R.id.fragment_toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.fragment_toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'pager'");
    view = (View) finder.findRequiredView(source, R.id.add_button, "field 'addButton'");
    target.addButton = (FloatingActionButton) finder.castView(view, R.id.add_button, "field 'addButton'");
  }

  /**
   * Clears exactly the fields that bind set, so the fragment keeps no reference to a destroyed
   * view tree.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.toolbar = null;
    target.pager = null;
    target.addButton = null;
  }
}
