/*
 * Binds a feed news row through the base news holder, then replaces the title with text that the
 * shared LentaItemHelper resolves from the feed item.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import android.view.View;

import ru.vellavio.championat.presentation.model.lenta.LentaItemViewModel;
import ru.vellavio.championat.presentation.utils.LentaItemHelper;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.BaseNewsViewHolder;
import ru.vellavio.championat.presentation.views.interfaces.LentaAdapterClickListener;

public class NewsViewHolder extends BaseNewsViewHolder {

    private final LentaItemHelper lentaItemHelper;

    public NewsViewHolder(View view, LentaItemHelper lentaItemHelper, LentaAdapterClickListener lentaAdapterClickListener) {
        super(view, lentaItemHelper, lentaAdapterClickListener);
        this.lentaItemHelper = lentaItemHelper;
    }

    @Override
    public void bind(LentaItemViewModel model) {
        // Runs before the title is set, so the helper's text replaces anything the base bind wrote
        // into title.
        super.bind(model);
        title.setText(lentaItemHelper.resolveItemText(model.getLentaItem()));
    }

}
