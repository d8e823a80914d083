/*
 * Holder for the read-more header row; bind applies nothing from its model, so the row shows only
 * what its layout provides.
 */
package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;

import ru.vellavio.championat.presentation.model.articlecontent.HeaderReadMoreViewModel;

public class HeaderReadMoreViewHolder extends BaseViewHolder<HeaderReadMoreViewModel> {

    public HeaderReadMoreViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Accepts any model, including null, because nothing is dereferenced.
     */
    @Override
    public void bind(HeaderReadMoreViewModel model) {

    }
}
