/*
 * Shows an error row with a repeat button that forwards clicks to the adapter listener; bind does
 * nothing because the row shows no item data.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;

import butterknife.OnClick;

import ru.vellavio.championat.R;

import unnamed.ArticleAdapter;
import unnamed.ErrorItem;
import unnamed.BaseViewHolder;

public class ErrorViewHolder extends BaseViewHolder<ErrorItem> {

    private final ArticleAdapter.Listener listener;

    public ErrorViewHolder(View itemView, ArticleAdapter.Listener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(ErrorItem item) {

    }

    @OnClick(R.id.repeat_btn)
    void onClickRepeat() {
        // A null listener makes the click a no-op.
        if (listener != null) {
            listener.onRepeatClick();
        }
    }

}
