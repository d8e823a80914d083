/*
 * Error row in the comment list whose reload button calls OnRepeatListener.onRepeat; the row shows
 * nothing from its CommentErrorItem.
 */
package ru.vellavio.championat.presentation.viewholders.comment;

import android.view.View;

import butterknife.OnClick;

import ru.vellavio.championat.R;

import unnamed.BaseViewHolder;
import unnamed.CommentErrorItem;
import unnamed.OnRepeatListener;

public class ErrorViewHolder extends BaseViewHolder<CommentErrorItem> {

    private OnRepeatListener listener;

    @OnClick(R.id.reload_btn)
    void onClickRepeat() {
        // A null listener is allowed; the click then does nothing.
        if (listener != null)
            listener.onRepeat();
    }

    public ErrorViewHolder(View itemView, OnRepeatListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * The row content is fixed, so binding does nothing.
     */
    @Override
    public void bindData(CommentErrorItem data) {

    }
}
