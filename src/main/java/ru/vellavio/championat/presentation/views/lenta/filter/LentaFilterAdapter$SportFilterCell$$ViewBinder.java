/*
 * Binds a sport filter cell's title, active-filter count and picture fields to the views with the
 * matching ids inside the given source, failing if any of them is absent. Unbind nulls the same
 * three fields, so the holder stops referencing those views.
 */
package ru.vellavio.championat.presentation.views.lenta.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class LentaFilterAdapter$SportFilterCell$$ViewBinder<T extends LentaFilterAdapter.SportFilterCell> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player_name, "field 'filterTitle'");
    target.filterTitle = finder.castView(view, R.id.player_name, "field 'filterTitle'");
    view = finder.findRequiredView(source, R.id.count, "field 'activeFiltersCountView'");
    target.activeFiltersCountView = finder.castView(view, R.id.count, "field 'activeFiltersCountView'");
    view = finder.findRequiredView(source, R.id.player_photo, "field 'pic'");
    target.pic = finder.castView(view, R.id.player_photo, "field 'pic'");
  }

  @Override public void unbind(T target) {
    target.filterTitle = null;
    target.activeFiltersCountView = null;
    target.pic = null;
  }
}
