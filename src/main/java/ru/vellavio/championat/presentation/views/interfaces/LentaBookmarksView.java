/*
 * A contract for the bookmarked lenta list: fill it with items, or remove one item identified by
 * its LentaItemRef.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;

public interface LentaBookmarksView extends BaseView {
    void inflateData(List<LentaItem> lentaItems);

    void deleteLentaItem(LentaItemRef ref);
}
