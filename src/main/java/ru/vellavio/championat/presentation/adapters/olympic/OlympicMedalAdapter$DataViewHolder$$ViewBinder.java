/*
 * Connects a medal table data row holder to its seven views. bind finds each required view in the
 * source by resource id and stores it in the matching field. unbind nulls every one of those
 * fields, so the holder lets go of the row's views.
 */
package ru.vellavio.championat.presentation.adapters.olympic;

import android.view.View;

import butterknife.ButterKnife;

public class OlympicMedalAdapter$DataViewHolder$$ViewBinder<T extends OlympicMedalAdapter.DataViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131821123, "field 'number'");
    target.number = finder.castView(view, 2131821123, "field 'number'");
    view = finder.findRequiredView(source, 2131821151, "field 'flag'");
    // The flag field is a plain View, so the found view is stored without a cast. It receives the
    // flag drawable as its background.
    target.flag = view;
    view = finder.findRequiredView(source, 2131821152, "field 'country'");
    target.country = finder.castView(view, 2131821152, "field 'country'");
    view = finder.findRequiredView(source, 2131821124, "field 'goldMedalCount'");
    target.goldMedalCount = finder.castView(view, 2131821124, "field 'goldMedalCount'");
    view = finder.findRequiredView(source, 2131821125, "field 'silverMedalCount'");
    target.silverMedalCount = finder.castView(view, 2131821125, "field 'silverMedalCount'");
    view = finder.findRequiredView(source, 2131821126, "field 'bronzeMedalCount'");
    target.bronzeMedalCount = finder.castView(view, 2131821126, "field 'bronzeMedalCount'");
    // The footer binder uses this same id. Each lookup searches only inside its own row view, so
    // the two do not collide.
    view = finder.findRequiredView(source, 2131821127, "field 'totalMedalCount'");
    target.totalMedalCount = finder.castView(view, 2131821127, "field 'totalMedalCount'");
  }

  @Override public void unbind(T target) {
    target.number = null;
    target.flag = null;
    target.country = null;
    target.goldMedalCount = null;
    target.silverMedalCount = null;
    target.bronzeMedalCount = null;
    target.totalMedalCount = null;
  }
}
