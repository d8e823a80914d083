/*
 * Connects HeaderArticleViewHolder to its layout by looking up nine required views by numeric id
 * under the source, casting each to its field's type and assigning it; unbind clears all nine
 * fields again. No click listeners are attached. Any missing view, or one of the wrong widget
 * type, makes bind throw with the field named in the message.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tylersuehr.bubbles.BubbleLayout;

public class HeaderArticleViewHolder$$ViewBinder<T extends HeaderArticleViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, 2131820953, "field 'authorPhotoImageView'");
        // castView checks the found view against BubbleLayout here, so the layout must use that
        // widget for this id.
        target.authorPhotoImageView = (BubbleLayout) (BubbleLayout) finder.castView(view, 2131820953, "field 'authorPhotoImageView'");
        View view1 = (View) finder.findRequiredView(source, 2131820955, "field 'titleTextView'");
        target.titleTextView = (TextView) (TextView) finder.castView(view1, 2131820955, "field 'titleTextView'");
        View view2 = (View) finder.findRequiredView(source, 2131821033, "field 'dateTextView'");
        target.dateTextView = (TextView) (TextView) finder.castView(view2, 2131821033, "field 'dateTextView'");
        View view3 = (View) finder.findRequiredView(source, 2131821034, "field 'sportTextView'");
        target.sportTextView = (TextView) (TextView) finder.castView(view3, 2131821034, "field 'sportTextView'");
        View view4 = (View) finder.findRequiredView(source, 2131820951, "field 'coverImageView'");
        target.coverImageView = (ImageView) (ImageView) finder.castView(view4, 2131820951, "field 'coverImageView'");
        View view5 = (View) finder.findRequiredView(source, 2131820952, "field 'authorLayout'");
        target.authorLayout = (RelativeLayout) (RelativeLayout) finder.castView(view5, 2131820952, "field 'authorLayout'");
        View view6 = (View) finder.findRequiredView(source, 2131820954, "field 'authorNameTextView'");
        target.authorNameTextView = (TextView) (TextView) finder.castView(view6, 2131820954, "field 'authorNameTextView'");
        // The head view is required even though the holder may hide it; a hidden view must still
        // be present in the layout.
        View view7 = (View) finder.findRequiredView(source, 2131820956, "field 'headTextView'");
        target.headTextView = (TextView) (TextView) finder.castView(view7, 2131820956, "field 'headTextView'");
        View view8 = (View) finder.findRequiredView(source, 2131821035, "field 'commentCountTextView'");
        target.commentCountTextView = (TextView) (TextView) finder.castView(view8, 2131821035, "field 'commentCountTextView'");
    }

    /**
     * Setting each field to null drops the holder's references to the views; bind must run again
     * before the holder touches them.
     */
    @Override
    public void unbind(T target) {
        target.authorPhotoImageView = null;
        target.titleTextView = null;
        target.dateTextView = null;
        target.sportTextView = null;
        target.coverImageView = null;
        target.authorLayout = null;
        target.authorNameTextView = null;
        target.headTextView = null;
        target.commentCountTextView = null;
    }
}
