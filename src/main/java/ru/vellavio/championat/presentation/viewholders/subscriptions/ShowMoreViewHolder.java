/*
 * A list row that shows only a show-more button. Its model has no data to display, and taps go to
 * the ShowMoreListener given at construction.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions;

import android.view.View;

import butterknife.OnClick;

import ru.vellavio.championat.R;

import ru.vellavio.championat.presentation.model.subscriptions.ShowMoreViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

public class ShowMoreViewHolder extends BaseViewHolder<ShowMoreViewModel> {

    private final ShowMoreListener listener;

    public ShowMoreViewHolder(View itemView, ShowMoreListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(ShowMoreViewModel item) {

    }

    @OnClick(R.id.showMoreButton)
    void onClickShowMore() {
        // The listener is called without a null check, so the constructor must receive a non-null
        // one.
        listener.onShowMore();
    }

    public interface ShowMoreListener {
        void onShowMore();
    }
}
