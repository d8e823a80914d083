package ru.vellavio.championat.presentation.viewholders.subscriptions;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ru.vellavio.championat.R;

import unnamed.BaseViewHolder;
import unnamed.HeaderItem;

/**
 * Header row for the subscriptions list; remembers the item's type so the add button reports which
 * section it belongs to.
 */
public class HeaderViewHolder extends BaseViewHolder<HeaderItem> {
    @Bind(R.id.title_textView)
    TextView titleTextView;
    private final OnAddListener listener;
    private int type;

    public HeaderViewHolder(View itemView, OnAddListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(HeaderItem item) {
        // Stored here because the click handler runs later and has no item to read it from.
        type = item.getType();
        // Type 1 picks one title string; every other type, including unknown ones, falls back to
        // the second.
        if (type == 1) titleTextView.setText(2131296734);
        else titleTextView.setText(2131296655);
    }

    @OnClick(R.id.add_imageButton)
    void onClickAdd() {
        listener.onAdd(type);
    }

    public interface OnAddListener {
        void onAdd(int type);
    }
}
