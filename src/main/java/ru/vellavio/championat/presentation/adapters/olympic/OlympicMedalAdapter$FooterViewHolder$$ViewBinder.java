/*
 * Connects the medal table totals footer holder to its four count views. bind finds and casts each
 * required view from the source by resource id, and unbind sets all four fields back to null.
 */
package ru.vellavio.championat.presentation.adapters.olympic;

import android.view.View;

import butterknife.ButterKnife;

public class OlympicMedalAdapter$FooterViewHolder$$ViewBinder<T extends OlympicMedalAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131821153, "field 'goldMedalCount'");
    target.goldMedalCount = finder.castView(view, 2131821153, "field 'goldMedalCount'");
    view = finder.findRequiredView(source, 2131821154, "field 'silverMedalCount'");
    target.silverMedalCount = finder.castView(view, 2131821154, "field 'silverMedalCount'");
    view = finder.findRequiredView(source, 2131821155, "field 'bronzeMedalCount'");
    target.bronzeMedalCount = finder.castView(view, 2131821155, "field 'bronzeMedalCount'");
    // This id matches the data row's total view. The lookup is scoped to the footer view, so it
    // finds the footer's own copy.
    view = finder.findRequiredView(source, 2131821127, "field 'totalMedalCount'");
    target.totalMedalCount = finder.castView(view, 2131821127, "field 'totalMedalCount'");
  }

  @Override public void unbind(T target) {
    target.goldMedalCount = null;
    target.silverMedalCount = null;
    target.bronzeMedalCount = null;
    target.totalMedalCount = null;
  }
}
