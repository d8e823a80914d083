/*
 * Feed row that reuses BaseNewsViewHolder's binding and then replaces the title text with the text
 * LentaItemHelper gives for the item. The same helper instance is passed to the base constructor
 * and kept here for that final step.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;

import java.util.List;

import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.presentation.utils.LentaItemHelper;
import ru.vellavio.championat.presentation.views.interfaces.LentaAdapterClickListener;

public class NewsViewHolder extends BaseNewsViewHolder {

    private final LentaItemHelper lentaItemHelper;

    public NewsViewHolder(View view, LentaItemHelper lentaItemHelper, LentaAdapterClickListener lentaAdapterClickListener) {
        super(view, lentaItemHelper, lentaAdapterClickListener);
        this.lentaItemHelper = lentaItemHelper;
    }

    @Override
    public void bind(LentaItem lentaItem, List<SportKind> selectedSection) {
        // The base bind runs first, so the title set on the next line is the one left on screen
        // even if the base also writes to title.
        super.bind(lentaItem, selectedSection);
        title.setText(lentaItemHelper.resolveItemText(lentaItem));
    }
}
