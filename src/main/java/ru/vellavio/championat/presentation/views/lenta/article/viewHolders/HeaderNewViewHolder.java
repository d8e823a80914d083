/*
 * Fills the article header row with the title, a formatted date and a sport label from a
 * HeaderViewModel. The three TextViews are assigned by HeaderNewViewHolder$$ViewBinder, and bind
 * writes model data into them each time the row is reused.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.model.articlecontent.HeaderViewModel;
import ru.vellavio.championat.presentation.utils.DateHelper;
import ru.vellavio.championat.presentation.utils.LentaItemHelper;

public class HeaderNewViewHolder extends BaseViewHolder<HeaderViewModel> {
    @Bind(R.id.item_sport)
    TextView sportTextView;
    @Bind(R.id.article_title)
    TextView titleTextView;
    @Bind(R.id.item_date)
    TextView dateTextView;

    public HeaderNewViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final HeaderViewModel model) {
        Context context = getContext();
        titleTextView.setText(model.getTitle());
        // DateHelper gets the holder's Context together with the model date and returns the text
        // shown, so the raw date value is never displayed directly.
        dateTextView.setText(DateHelper.getFormattedDate(context, model.getDate()));
        // The static helper gets the article and the view itself, so it, not this holder, decides
        // what sportTextView shows.
        LentaItemHelper.resolveSportTextView(model.getArticle(), sportTextView);
    }
}
