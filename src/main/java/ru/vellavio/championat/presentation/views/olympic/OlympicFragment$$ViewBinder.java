/*
 * Wires an OlympicFragment to its inflated layout for ButterKnife. bind finds the tab layout,
 * toolbar, view pager and information layout in the source by id and casts each into the matching
 * target field, and unbind sets all four back to null. Every lookup is required, so a layout
 * missing one of these ids makes bind throw with the quoted field name.
 */
package ru.vellavio.championat.presentation.views.olympic;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

public class OlympicFragment$$ViewBinder<T extends OlympicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820922, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131820922, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131820743, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131820743, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131820861, "field 'pager'");
    target.pager = finder.castView(view, 2131820861, "field 'pager'");
    view = finder.findRequiredView(source, 2131820866, "field 'layoutWithInformation'");
    target.layoutWithInformation = finder.castView(view, 2131820866, "field 'layoutWithInformation'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.toolbar = null;
    target.pager = null;
    target.layoutWithInformation = null;
  }
}
