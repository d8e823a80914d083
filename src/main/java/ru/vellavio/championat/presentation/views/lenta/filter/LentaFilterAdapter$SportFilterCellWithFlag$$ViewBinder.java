/*
 * Adds to the base cell binding for the checkbox cell: it also binds the checkbox field and routes
 * container clicks to onContainerClick through a debouncing listener. Unbinding clears the
 * inherited fields first, then the checkbox.
 */
package ru.vellavio.championat.presentation.views.lenta.filter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.vellavio.championat.R;

public class LentaFilterAdapter$SportFilterCellWithFlag$$ViewBinder<T extends LentaFilterAdapter.SportFilterCellWithFlag> extends LentaFilterAdapter$SportFilterCell$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    // The container is looked up as required, so a layout without that id fails at bind time.
    view = finder.findRequiredView(source, R.id.container, "method 'onContainerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onContainerClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.checkbox = null;
  }
}
