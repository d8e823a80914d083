/*
 * Wires an OlympicMedalsFragment to its inflated layout for ButterKnife. bind finds the recycler
 * view, empty-data label and information layout in the source by id and casts each into the
 * matching target field, throwing with the quoted field name if one is missing. unbind clears all
 * three fields.
 */
package ru.vellavio.championat.presentation.views.olympic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

public class OlympicMedalsFragment$$ViewBinder<T extends OlympicMedalsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820867, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131820867, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131820836, "field 'emptyDataLabel'");
    target.emptyDataLabel = finder.castView(view, 2131820836, "field 'emptyDataLabel'");
    view = finder.findRequiredView(source, 2131820866, "field 'layoutWithInformation'");
    target.layoutWithInformation = finder.castView(view, 2131820866, "field 'layoutWithInformation'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.emptyDataLabel = null;
    target.layoutWithInformation = null;
  }
}
