/*
 * Binds the four views of SportMultiChoiceFilterFragment for ButterKnife. bind finds the list, the
 * information layout, the done button and the title by id in the source and stores each on the
 * target, cast to its field's type. unbind sets all four fields to null.
 */
package ru.vellavio.championat.presentation.views;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

public class SportMultiChoiceFilterFragment$$ViewBinder<T extends SportMultiChoiceFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    injectViews(finder, target, source);
  }

  @Override public void unbind(T target) {
    resetViews(target);
  }

  public void injectViews(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the id is missing from the source, and the quoted text names the field
    // in the error message.
    view = finder.findRequiredView(source, R.id.list_view_filter, "field 'lvMain'");
    target.lvMain = finder.castView(view, R.id.list_view_filter, "field 'lvMain'");
    view = finder.findRequiredView(source, R.id.layout_with_information, "field 'layoutWithInformation'");
    target.layoutWithInformation = finder.castView(view, R.id.layout_with_information, "field 'layoutWithInformation'");
    view = finder.findRequiredView(source, R.id.done_btn, "field 'done'");
    target.done = finder.castView(view, R.id.done_btn, "field 'done'");
    view = finder.findRequiredView(source, R.id.sport_filter_title, "field 'sportFilterTitle'");
    target.sportFilterTitle = finder.castView(view, R.id.sport_filter_title, "field 'sportFilterTitle'");
  }

  /**
   * Runs when the fragment unbinds in onDestroyView, so the fragment holds no views after its view
   * is destroyed.
   */
  public void resetViews(T target) {
    target.lvMain = null;
    target.layoutWithInformation = null;
    target.done = null;
    target.sportFilterTitle = null;
  }
}
