/*
 * Article content item for an advertisement slot. getType always returns AD, and the stored
 * LentaItemType is kept alongside it for the code that renders it.
 */
package ru.vellavio.championat.presentation.model.articlecontent;

import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.presentation.model.BaseViewModel;

public class AdViewModel implements BaseViewModel {

    private final LentaItemType lentaItemType;

    public AdViewModel(LentaItemType lentaItemType) {
        this.lentaItemType = lentaItemType;
    }

    @Override
    public int getType() {
        return ArticleContentViewType.AD;
    }

    public LentaItemType getLentaItemType() {
        return lentaItemType;
    }
}
