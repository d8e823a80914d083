/*
 * Binds and releases StatFragmentDetail's six views. For each field, bind finds the required view
 * in the source by its id, casts it to the declared widget type and assigns it to the target;
 * findRequiredView fails if a view is missing. unbind nulls every field.
 */
package ru.vellavio.championat.presentation.views.stat;

import android.view.View;

import butterknife.ButterKnife;

public class StatFragmentDetail$$ViewBinder<T extends ru.vellavio.championat.presentation.views.stat.StatFragmentDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820922, "field 'tabLayout'");
    target.tabLayout = (android.support.design.widget.TabLayout) finder.castView(view, 2131820922, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131820919, "field 'logo'");
    target.logo = (android.widget.ImageView) finder.castView(view, 2131820919, "field 'logo'");
    view = finder.findRequiredView(source, 2131820920, "field 'title'");
    target.title = (android.widget.TextView) finder.castView(view, 2131820920, "field 'title'");
    view = finder.findRequiredView(source, 2131820921, "field 'country'");
    target.country = (android.widget.TextView) finder.castView(view, 2131820921, "field 'country'");
    view = finder.findRequiredView(source, 2131820743, "field 'toolbar'");
    target.toolbar = (android.support.v7.widget.Toolbar) finder.castView(view, 2131820743, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131820861, "field 'pager'");
    target.pager = (android.support.v4.view.ViewPager) finder.castView(view, 2131820861, "field 'pager'");
  }

  /**
   * StatFragmentDetail.onDestroyView reaches this through ButterKnife.unbind. Afterwards all six
   * fields are null, so code touching them once the view is gone needs a null check.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.logo = null;
    target.title = null;
    target.country = null;
    target.toolbar = null;
    target.pager = null;
  }
}
