/*
 * Copies the views of an inflated search-list layout into nine fields of a SearchToolbarFragment,
 * and later clears them. bind looks up each id under the source root with the Butter Knife Finder.
 * Its findRequiredView throws when an id is absent. castView then converts the view to the field's
 * declared type. unbind sets the same nine fields back to null.
 */
package ru.vellavio.championat.presentation.views;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

// Generated code from Butter Knife. Do not modify!
public class SearchToolbarFragment$$ViewBinder<T extends ru.vellavio.championat.presentation.views.SearchToolbarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind in onCreateView. The quoted string only
   * names the field in the error raised for a missing or mistyped view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // searchResultContainer is declared as plain View, so unlike the other fields it needs no
    // cast.
    view = finder.findRequiredView(source, R.id.search_result_container, "field 'searchResultContainer'");
    target.searchResultContainer = view;
    view = finder.findRequiredView(source, R.id.search_result_list, "field 'searchResultList'");
    target.searchResultList = finder.castView(view, R.id.search_result_list, "field 'searchResultList'");
    view = finder.findRequiredView(source, R.id.layoutWithInformation, "field 'layoutWithInformation'");
    target.layoutWithInformation = finder.castView(view, R.id.layoutWithInformation, "field 'layoutWithInformation'");
    view = finder.findRequiredView(source, R.id.item_list, "field 'list'");
    target.list = finder.castView(view, R.id.item_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.title, "field 'titile'");
    target.titile = finder.castView(view, R.id.title, "field 'titile'");
    view = finder.findRequiredView(source, R.id.search_empty, "field 'searchEmpty'");
    target.searchEmpty = finder.castView(view, R.id.search_empty, "field 'searchEmpty'");
    // The pokemon_img id fills the field named secretImg. The string names the field, not the id.
    view = finder.findRequiredView(source, R.id.pokemon_img, "field 'secretImg'");
    target.secretImg = finder.castView(view, R.id.pokemon_img, "field 'secretImg'");
    view = finder.findRequiredView(source, R.id.fragment_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.fragment_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.button_done, "field 'done'");
    target.done = finder.castView(view, R.id.button_done, "field 'done'");
  }

  /**
   * Runs from ButterKnife.unbind in onDestroyView, so any later use of these fields before the
   * next bind sees null.
   */
  @Override public void unbind(T target) {
    target.searchResultContainer = null;
    target.searchResultList = null;
    target.layoutWithInformation = null;
    target.list = null;
    target.titile = null;
    target.searchEmpty = null;
    target.secretImg = null;
    target.toolbar = null;
    target.done = null;
  }
}
