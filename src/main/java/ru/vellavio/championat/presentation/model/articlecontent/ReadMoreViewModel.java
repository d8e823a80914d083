/*
 * Article content item that points at another lenta item. It checks for null before storing, so
 * getLentaItem never returns null, and getType always returns READ_MORE.
 */
package ru.vellavio.championat.presentation.model.articlecontent;

import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.presentation.model.BaseViewModel;

public class ReadMoreViewModel implements BaseViewModel {

    private final LentaItem lentaItem;

    public ReadMoreViewModel(LentaItem lentaItem) {
        if (lentaItem == null) {
            throw new IllegalArgumentException("LentaItem must not be null");
        }
        this.lentaItem = lentaItem;
    }

    public LentaItem getLentaItem() {
        return lentaItem;
    }

    @Override
    public int getType() {
        return ArticleContentViewType.READ_MORE;
    }
}
