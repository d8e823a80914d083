package ru.vellavio.championat.presentation.viewholders.lenta;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import ru.vellavio.championat.R;

import unnamed.BaseViewHolder;
import unnamed.DateFormatter;
import unnamed.DayItem;

/**
 * Date header between news of different days.
 */
public class DayDividerViewHolder extends BaseViewHolder<DayItem> {

    @Bind(R.id.text_day)
    TextView dividerDayText;

    public DayDividerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(DayItem data) {
        String day = DateFormatter.formatDay(data.getDate());
        // Only the first letter is upper-cased; an empty formatted day would throw here.
        day = day.substring(0, 1).toUpperCase() + day.substring(1);
        dividerDayText.setText(day);
    }
}
