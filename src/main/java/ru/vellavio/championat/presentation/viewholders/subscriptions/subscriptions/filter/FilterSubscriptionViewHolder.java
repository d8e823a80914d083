/*
 * Extends the subscription row for the filter screen. bind reuses the base rendering and shows the
 * check box only for selected items. A tap on the container asks the listener to remove the
 * subscription at this holder's adapter position.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions.subscriptions.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnClick;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.viewholders.subscriptions.BaseSubscriptionViewHolder;

import ru.vellavio.championat.presentation.model.subscriptions.filter.FilterSubscriptionViewModel;

public class FilterSubscriptionViewHolder extends BaseSubscriptionViewHolder<FilterSubscriptionViewModel> {
    @Bind(R.id.selectedCheckBox)
    CheckBox selectedCheckBox;

    private final SubscriptionListener listener;

    public FilterSubscriptionViewHolder(View itemView, SubscriptionListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(FilterSubscriptionViewModel item) {
        super.bind(item);
        selectedCheckBox.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.container)
    void onClick() {
        int position = getAdapterPosition();
        // getAdapterPosition returns NO_POSITION while the holder is not tied to an adapter item,
        // for example during a removal, so such taps are dropped instead of reporting an invalid
        // index.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onRemoveSubscription(getAdapterPosition());
        }
    }
}
