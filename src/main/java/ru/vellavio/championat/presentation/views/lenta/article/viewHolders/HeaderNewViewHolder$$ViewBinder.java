/*
 * Wires the header row's three text views into a HeaderNewViewHolder and releases them again. bind
 * looks each view up by id in source, casts it to the field's type and stores it on the target.
 * unbind clears the same three fields so the holder no longer references the row's views.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class HeaderNewViewHolder$$ViewBinder<T extends HeaderNewViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source. A layout without article_title, item_date or item_sport therefore breaks here, not
    // later on a null field.
    view = finder.findRequiredView(source, R.id.article_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.article_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.item_date, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.item_date, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.item_sport, "field 'sportTextView'");
    target.sportTextView = finder.castView(view, R.id.item_sport, "field 'sportTextView'");
  }

  /**
   * Must clear every field that bind set; a field added to bind but not here keeps its view
   * referenced.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.dateTextView = null;
    target.sportTextView = null;
  }
}
