/*
 * Connects a CommentInputLayout to its inflated child views. bind looks up each required view in
 * the source by id and stores it in the matching target field. It also attaches the focus and
 * click handlers that forward to onInputFieldFocused and postNewComment. unbind sets those same
 * fields back to null. CommentInputLayout runs this through ButterKnife.bind in
 * onAttachedToWindow, so its fields stay null until then.
 */
package ru.vellavio.championat.presentation.views.comments;

import android.view.View;

import butterknife.ButterKnife;

public class CommentInputLayout$$ViewBinder<T extends CommentInputLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in the error, so a layout missing this view fails here rather than on first use.
    view = finder.findRequiredView(source, 2131820807, "field 'commentInputField' and method 'onInputFieldFocused'");
    target.commentInputField = finder.castView(view, 2131820807, "field 'commentInputField'");
    ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onInputFieldFocused(p1);
      }
    });
    view = finder.findRequiredView(source, 2131820806, "field 'buttonSendComment' and method 'postNewComment'");
    target.buttonSendComment = finder.castView(view, 2131820806, "field 'buttonSendComment'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap does not call postNewComment twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.postNewComment();
        }
      });
    view = finder.findRequiredView(source, 2131820799, "field 'commentRepliedLayout'");
    target.commentRepliedLayout = finder.castView(view, 2131820799, "field 'commentRepliedLayout'");
    view = finder.findRequiredView(source, 2131820801, "field 'commentAuthor'");
    target.commentAuthor = finder.castView(view, 2131820801, "field 'commentAuthor'");
    view = finder.findRequiredView(source, 2131820802, "field 'dismissButton'");
    target.dismissButton = finder.castView(view, 2131820802, "field 'dismissButton'");
    view = finder.findRequiredView(source, 2131820803, "field 'commentText'");
    target.commentText = finder.castView(view, 2131820803, "field 'commentText'");
    view = finder.findRequiredView(source, 2131820797, "field 'commentProgressBar'");
    target.commentProgressBar = finder.castView(view, 2131820797, "field 'commentProgressBar'");
    view = finder.findRequiredView(source, 2131820805, "field 'sendCommentLayout'");
    // sendCommentLayout is declared as a plain View, so it is assigned without castView.
    target.sendCommentLayout = view;
  }

  /**
   * Clears the same eight fields that bind set; the focus and click listeners stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.commentInputField = null;
    target.buttonSendComment = null;
    target.commentRepliedLayout = null;
    target.commentAuthor = null;
    target.dismissButton = null;
    target.commentText = null;
    target.commentProgressBar = null;
    target.sendCommentLayout = null;
  }
}
