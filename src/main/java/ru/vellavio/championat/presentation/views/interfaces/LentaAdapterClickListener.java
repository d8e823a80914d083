/*
 * Click callbacks from a lenta list for reloading, clicking an item's bookmark and opening an
 * item.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.lenta.LentaItem;

public interface LentaAdapterClickListener {
    void reload();

    void onBookmarkedClick(LentaItem item);

    void onLentaItemClick(LentaItem item);
}
