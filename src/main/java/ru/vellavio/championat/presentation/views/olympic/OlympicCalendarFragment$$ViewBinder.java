/*
 * Wires an OlympicCalendarFragment to its inflated layout for ButterKnife. bind finds the recycler
 * view, empty-data label, day picker and information layout in the source by id and casts each
 * into the matching target field. A missing view makes bind fail with the quoted field name.
 * unbind sets the same four fields back to null.
 */
package ru.vellavio.championat.presentation.views.olympic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.controls.date.DayPicker;

public class OlympicCalendarFragment$$ViewBinder<T extends OlympicCalendarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820925, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131820925, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131820836, "field 'emptyDataLabel'");
    target.emptyDataLabel = finder.castView(view, 2131820836, "field 'emptyDataLabel'");
    view = finder.findRequiredView(source, 2131821122, "field 'dayPicker'");
    target.dayPicker = finder.castView(view, 2131821122, "field 'dayPicker'");
    view = finder.findRequiredView(source, 2131820866, "field 'layoutWithInformation'");
    target.layoutWithInformation = finder.castView(view, 2131820866, "field 'layoutWithInformation'");
  }

  /**
   * Leaves the views themselves untouched; only the fragment's references are cleared.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.emptyDataLabel = null;
    target.dayPicker = null;
    target.layoutWithInformation = null;
  }
}
