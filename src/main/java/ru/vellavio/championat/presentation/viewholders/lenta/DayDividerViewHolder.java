/*
 * Day separator row that shows the item's date, as formatted by DateHelper, with its first letter
 * in upper case.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.model.lenta.DayDividerViewModel;
import ru.vellavio.championat.presentation.utils.DateHelper;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

public class DayDividerViewHolder extends BaseViewHolder<DayDividerViewModel> {

    @Bind(R.id.text_day)
    TextView dividerDayText;

    public DayDividerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(DayDividerViewModel data) {
        String day = DateHelper.getFormattedFeedDate(data.getDate());
        // Upper-cases only the first character, e.g. "monday" becomes "Monday". The formatted date
        // must be non-empty, since substring(0, 1) throws on an empty string.
        day = day.substring(0, 1).toUpperCase() + day.substring(1);
        dividerDayText.setText(day);
    }
}
