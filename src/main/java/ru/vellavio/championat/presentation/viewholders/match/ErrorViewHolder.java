/*
 * Shows an error row whose only action is a repeat button: the binder attaches onClickRepeat,
 * which passes the tap to the listener given at construction.
 */
package ru.vellavio.championat.presentation.viewholders.match;

import android.view.View;

import butterknife.OnClick;

import ru.vellavio.championat.R;

import unnamed.ErrorItem;
import unnamed.BaseViewHolder;
import unnamed.OnRepeatListener;

public class ErrorViewHolder extends BaseViewHolder<ErrorItem> {

    private OnRepeatListener repeatListener;

    public ErrorViewHolder(View itemView, OnRepeatListener listener) {
        super(itemView);
        this.repeatListener = listener;
    }

    @Override
    public void bind(ErrorItem item) {
    }

    @OnClick(R.id.repeatButton)
    void onClickRepeat() {
        // The listener may be null, and then the tap is ignored.
        if (repeatListener != null) {
            repeatListener.onRepeat();
        }
    }
}
