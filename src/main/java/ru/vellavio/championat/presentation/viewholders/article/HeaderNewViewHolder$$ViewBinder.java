/*
 * Connects HeaderNewViewHolder to its layout: bind looks up the four required text views for
 * title, date, sport and comment count by numeric id under the source, casts each to TextView and
 * assigns it, and throws if one is missing; unbind nulls all four. The ids match those of the same
 * fields in the article header binder, so both layouts must use them for these views.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HeaderNewViewHolder$$ViewBinder<T extends HeaderNewViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, 2131820955, "field 'titleTextView'");
        target.titleTextView = (TextView) (TextView) finder.castView(view, 2131820955, "field 'titleTextView'");
        View view1 = (View) finder.findRequiredView(source, 2131821033, "field 'dateTextView'");
        target.dateTextView = (TextView) (TextView) finder.castView(view1, 2131821033, "field 'dateTextView'");
        View view2 = (View) finder.findRequiredView(source, 2131821034, "field 'sportTextView'");
        target.sportTextView = (TextView) (TextView) finder.castView(view2, 2131821034, "field 'sportTextView'");
        View view3 = (View) finder.findRequiredView(source, 2131821035, "field 'commentCountTextView'");
        target.commentCountTextView = (TextView) (TextView) finder.castView(view3, 2131821035, "field 'commentCountTextView'");
    }

    @Override
    public void unbind(T target) {
        target.titleTextView = null;
        target.dateTextView = null;
        target.sportTextView = null;
        target.commentCountTextView = null;
    }
}
