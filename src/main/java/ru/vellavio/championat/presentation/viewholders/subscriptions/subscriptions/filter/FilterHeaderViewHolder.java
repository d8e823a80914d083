/*
 * Shows a section header in the subscription filter list and picks its title text from the model's
 * header type.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions.subscriptions.filter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import ru.vellavio.championat.R;

import ru.vellavio.championat.presentation.model.subscriptions.filter.FilterHeaderViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

public class FilterHeaderViewHolder extends BaseViewHolder<FilterHeaderViewModel> {
    @Bind(R.id.title_textView)
    TextView titleTextView;

    public FilterHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FilterHeaderViewModel item) {
        // Only header types 1 and 2 have a title. Any other value throws IllegalArgumentException,
        // so headers must be created with one of these two.
        switch (item.getHeaderType()) {
            case 1:
                titleTextView.setText(2131296703);
                break;
            case 2:
                titleTextView.setText(2131296658);
                break;
            default:
                throw new IllegalArgumentException("Unknown header view type");
        }
    }
}
