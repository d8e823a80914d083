/*
 * Holds a header row whose inflated layout needs no model data, so bind leaves the view exactly as
 * it was inflated.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.view.View;

import ru.vellavio.championat.presentation.model.articlecontent.HeaderReadMoreViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

public class HeaderReadMoreViewHolder extends BaseViewHolder<HeaderReadMoreViewModel> {

    public HeaderReadMoreViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(HeaderReadMoreViewModel model) {

    }

}
