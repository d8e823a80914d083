/*
 * Connects a calendar row holder to its views. bind looks up the title, time, sport and layout
 * views in the source by resource id and casts each one into the holder's matching field. unbind
 * sets the same four fields back to null, so the holder no longer references the row's views.
 */
package ru.vellavio.championat.presentation.adapters.olympic;

import android.view.View;

import butterknife.ButterKnife;

import com.pushwoosh.R;

public class OlympicCalendarAdapter$DataHolder$$ViewBinder<T extends OlympicCalendarAdapter.DataHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, 2131821121, "field 'sport'");
    target.sport = finder.castView(view, 2131821121, "field 'sport'");
    view = finder.findRequiredView(source, 2131820753, "field 'layout'");
    target.layout = finder.castView(view, 2131820753, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.time = null;
    target.sport = null;
    target.layout = null;
  }
}
