package ru.vellavio.championat.presentation.viewholders.subscriptions;

import android.view.View;

import butterknife.OnClick;

import ru.vellavio.championat.R;

import unnamed.ShowMoreItem;
import unnamed.BaseViewHolder;

/**
 * Footer row whose button asks the listener to load more items.
 */
public class ShowMoreViewHolder extends BaseViewHolder<ShowMoreItem> {

    private final OnShowMoreListener listener;

    public ShowMoreViewHolder(View itemView, OnShowMoreListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(ShowMoreItem item) {

    }

    @OnClick(R.id.showMoreButton)
    void onClickShowMore() {
        // The listener is called with no null check, so a non-null listener must be passed to the
        // constructor.
        listener.onShowMore();
    }

    public interface OnShowMoreListener {
        void onShowMore();
    }
}
