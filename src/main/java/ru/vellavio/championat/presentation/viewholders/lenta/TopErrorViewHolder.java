/*
 * Error row whose reload button calls NewsActionListener.onReload(false) when a listener is set;
 * the item's data is not shown.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import android.view.View;

import butterknife.OnClick;

import ru.vellavio.championat.R;

import unnamed.BaseViewHolder;
import unnamed.NewsActionListener;
import unnamed.TopErrorItem;

public class TopErrorViewHolder extends BaseViewHolder<TopErrorItem> {

    private NewsActionListener listener;

    @OnClick(R.id.top_reload_btn)
    void onClickReload() {
        // Always passes false; with a null listener the click is ignored.
        if (listener != null)
            listener.onReload(false);
    }

    public TopErrorViewHolder(View itemView, NewsActionListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * Nothing from the item is shown, so binding is empty.
     */
    @Override
    public void bindData(TopErrorItem data) {

    }
}
