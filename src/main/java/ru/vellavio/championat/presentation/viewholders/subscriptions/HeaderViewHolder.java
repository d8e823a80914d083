/*
 * Shows a subscription-list section header and reports the add action for that section. bind
 * records the item's subscription type and picks the title text from it. A click on the add button
 * then passes that stored type to the listener.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ru.vellavio.championat.R;

import ru.vellavio.championat.presentation.model.subscriptions.HeaderViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

public class HeaderViewHolder extends BaseViewHolder<HeaderViewModel> {
    @Bind(R.id.title_textView)
    TextView titleTextView;
    private final HeaderListener listener;
    private int type;

    public HeaderViewHolder(View itemView, HeaderListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(HeaderViewModel item) {
        type = item.getSubscriptionType();
        // Type 1 selects one title string, and every other value, including 0, falls back to the
        // second.
        if (type == 1) titleTextView.setText(2131296734);
        else titleTextView.setText(2131296655);
    }

    @OnClick(R.id.add_imageButton)
    void onClickAdd() {
        // Uses the type from the latest bind, so a click before any bind sends 0, the field's
        // default.
        listener.onAddSubscription(type);
    }

    public interface HeaderListener {
        void onAddSubscription(int type);
    }
}
