/*
 * Binds the four view fields of an ArticleFragment to views found by resource id, and clears them
 * again. Each lookup is required, so a layout lacking one of these ids fails inside bind; the
 * string passed with each id names the field for that failure message.
 */
package ru.vellavio.championat.presentation.views.lenta.article;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

public class ArticleFragment$$ViewBinder<T extends ArticleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.articles_list, "field 'articlesList'");
    target.articlesList = (RecyclerView) finder.castView(view, R.id.articles_list, "field 'articlesList'");
    view = (View) finder.findRequiredView(source, R.id.layoutWithInformation, "field 'layoutWithInformation'");
    target.layoutWithInformation = (LayoutWithInformation) finder.castView(view, R.id.layoutWithInformation, "field 'layoutWithInformation'");
    view = (View) finder.findRequiredView(source, R.id.comments_button, "field 'showComments'");
    target.showComments = (Button) finder.castView(view, R.id.comments_button, "field 'showComments'");
    view = (View) finder.findRequiredView(source, R.id.fragment_toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.fragment_toolbar, "field 'toolbar'");
  }

  /**
   * Nulls every field set in bind so the fragment keeps no references to a destroyed view
   * hierarchy; ArticleFragment.onDestroyView reaches this through ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.articlesList = null;
    target.layoutWithInformation = null;
    target.showComments = null;
    target.toolbar = null;
  }
}
