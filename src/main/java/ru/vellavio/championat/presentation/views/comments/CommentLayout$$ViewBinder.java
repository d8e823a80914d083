/*
 * Fills the seventeen view fields of a CommentLayout from its inflated hierarchy and clears them
 * again. bind finds each view by its numeric id with findRequiredView, which fails with the given
 * description if the view is absent. It then casts the view to the field's declared type. No
 * listeners are attached here; CommentLayout sets its own in setClickListeners. CommentLayout
 * calls ButterKnife.bind in initView right after inflating, so these fields are set before setData
 * can run.
 */
package ru.vellavio.championat.presentation.views.comments;

import android.view.View;

import butterknife.ButterKnife;

public class CommentLayout$$ViewBinder<T extends CommentLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * castView fails with the field description when the found view is not of the field's type. For
   * example, this happens if the view found for commentRateDownLayout is not a
   * CustomRelativeLayout. The lookups run in field order, not id order, so the first missing or
   * mistyped view stops the bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131821013, "field 'commentAuthorPhoto'");
    target.commentAuthorPhoto = finder.castView(view, 2131821013, "field 'commentAuthorPhoto'");
    view = finder.findRequiredView(source, 2131821014, "field 'commentAuthorName'");
    target.commentAuthorName = finder.castView(view, 2131821014, "field 'commentAuthorName'");
    view = finder.findRequiredView(source, 2131821015, "field 'commentDate'");
    target.commentDate = finder.castView(view, 2131821015, "field 'commentDate'");
    view = finder.findRequiredView(source, 2131821016, "field 'commentText'");
    target.commentText = finder.castView(view, 2131821016, "field 'commentText'");
    view = finder.findRequiredView(source, 2131821021, "field 'rateDown'");
    target.rateDown = finder.castView(view, 2131821021, "field 'rateDown'");
    view = finder.findRequiredView(source, 2131821026, "field 'rateUp'");
    target.rateUp = finder.castView(view, 2131821026, "field 'rateUp'");
    view = finder.findRequiredView(source, 2131821022, "field 'commentRate'");
    target.commentRate = finder.castView(view, 2131821022, "field 'commentRate'");
    view = finder.findRequiredView(source, 2131821027, "field 'reply'");
    target.reply = finder.castView(view, 2131821027, "field 'reply'");
    view = finder.findRequiredView(source, 2131821012, "field 'commentContent'");
    target.commentContent = finder.castView(view, 2131821012, "field 'commentContent'");
    view = finder.findRequiredView(source, 2131821029, "field 'interCommentDivider'");
    // interCommentDivider is declared as a plain View, so it is assigned directly without
    // castView.
    target.interCommentDivider = view;
    view = finder.findRequiredView(source, 2131821028, "field 'foldChildren'");
    target.foldChildren = finder.castView(view, 2131821028, "field 'foldChildren'");
    view = finder.findRequiredView(source, 2131821019, "field 'progress_bar_rate_down'");
    target.progress_bar_rate_down = finder.castView(view, 2131821019, "field 'progress_bar_rate_down'");
    view = finder.findRequiredView(source, 2131821024, "field 'progress_bar_rate_up'");
    target.progress_bar_rate_up = finder.castView(view, 2131821024, "field 'progress_bar_rate_up'");
    view = finder.findRequiredView(source, 2131821020, "field 'comment_cirle_down'");
    target.comment_cirle_down = finder.castView(view, 2131821020, "field 'comment_cirle_down'");
    view = finder.findRequiredView(source, 2131821025, "field 'comment_cirle_up'");
    target.comment_cirle_up = finder.castView(view, 2131821025, "field 'comment_cirle_up'");
    view = finder.findRequiredView(source, 2131821018, "field 'commentRateDownLayout'");
    target.commentRateDownLayout = finder.castView(view, 2131821018, "field 'commentRateDownLayout'");
    view = finder.findRequiredView(source, 2131821023, "field 'commentRateUpLayout'");
    target.commentRateUpLayout = finder.castView(view, 2131821023, "field 'commentRateUpLayout'");
  }

  /**
   * After unbind every one of the seventeen fields is null. bindContent and updateRating
   * dereference them without checks, so setData must not be called on an unbound view.
   */
  @Override public void unbind(T target) {
    target.commentAuthorPhoto = null;
    target.commentAuthorName = null;
    target.commentDate = null;
    target.commentText = null;
    target.rateDown = null;
    target.rateUp = null;
    target.commentRate = null;
    target.reply = null;
    target.commentContent = null;
    target.interCommentDivider = null;
    target.foldChildren = null;
    target.progress_bar_rate_down = null;
    target.progress_bar_rate_up = null;
    target.comment_cirle_down = null;
    target.comment_cirle_up = null;
    target.commentRateDownLayout = null;
    target.commentRateUpLayout = null;
  }
}
