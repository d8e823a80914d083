/*
 * Row holder for one comment. The constructor hands three click listeners to the bound
 * CommentLayout once. Each later bind only passes the new CommentItem to that layout.
 */
package ru.vellavio.championat.presentation.viewholders.comment;

import android.view.View;

import butterknife.Bind;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.views.comments.CommentLayout;

import unnamed.BaseViewHolder;
import unnamed.CommentItem;

public class CommentViewHolder extends BaseViewHolder<CommentItem> {

    @Bind(R.id.comment)
    CommentLayout commentLayout;

    public CommentViewHolder(View itemView,
                             CommentLayout.OnChangeRatingClickListener changeRatingClickListener,
                             CommentLayout.OnReplyClickListener replyClickListener,
                             CommentLayout.OnFoldChildrenClickListener foldChildrenClickListener) {
        // The listeners below are set on commentLayout right after this call, so the view must
        // already be bound when it returns.
        super(itemView);
        commentLayout.setOnChangeRatingClickListener(changeRatingClickListener);
        commentLayout.setOnReplyClickListener(replyClickListener);
        commentLayout.setOnFoldCommentChildrenClickListener(foldChildrenClickListener);
    }

    @Override
    public void bindData(CommentItem data) {
        // Listeners stay as set at construction, so rebinding a recycled holder swaps only the
        // data shown.
        commentLayout.setData(data);
    }
}
