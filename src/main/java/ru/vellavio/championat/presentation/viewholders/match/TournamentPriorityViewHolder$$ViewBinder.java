/*
 * Finds both text views of a TournamentPriorityViewHolder by resource id and stores them in its
 * fields, and unbind sets both to null so the holder no longer holds the views.
 */
package ru.vellavio.championat.presentation.viewholders.match;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TournamentPriorityViewHolder$$ViewBinder<T extends TournamentPriorityViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and castView turns the found view into the
    // field's TextView type.
    view = finder.findRequiredView(source, 2131821247, "field 'groupNameTextView'");
    target.groupNameTextView = finder.castView(view, 2131821247, "field 'groupNameTextView'");
    view = finder.findRequiredView(source, 2131821248, "field 'groupNothingTextView'");
    target.groupNothingTextView = finder.castView(view, 2131821248, "field 'groupNothingTextView'");
  }

  @Override public void unbind(T target) {
    target.groupNameTextView = null;
    target.groupNothingTextView = null;
  }
}
