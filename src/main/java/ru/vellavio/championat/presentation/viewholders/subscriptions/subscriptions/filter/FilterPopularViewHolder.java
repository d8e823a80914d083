/*
 * Shows one popular search suggestion and, when its row is tapped, sends the shown title to the
 * listener as search text. bind only sets the title, so the text passed on is whatever the last
 * bind put on screen.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions.subscriptions.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ru.vellavio.championat.R;

import ru.vellavio.championat.presentation.model.subscriptions.filter.FilterPopularViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

public class FilterPopularViewHolder extends BaseViewHolder<FilterPopularViewModel> {
    final PopularListener listener;

    @Bind(R.id.title_textView)
    TextView titleTextView;

    public FilterPopularViewHolder(View itemView, PopularListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(FilterPopularViewModel item) {
        titleTextView.setText(item.getTitle());
    }

    @OnClick(R.id.container)
    void onClick() {
        int adapterPosition = getAdapterPosition();
        // The search is skipped when no listener was given or when the holder no longer maps to an
        // adapter position, for example while its row is being removed.
        if (listener != null && adapterPosition != RecyclerView.NO_POSITION) listener.onSearch(titleTextView.getText().toString());
    }

    public interface PopularListener {
        void onSearch(String title);
    }
}
