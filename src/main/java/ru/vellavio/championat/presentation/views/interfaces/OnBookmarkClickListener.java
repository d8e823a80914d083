/*
 * Callbacks for clicking a bookmarked LentaItem and for removing its bookmark.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.lenta.LentaItem;

public interface OnBookmarkClickListener {

    void onBookmarkLentaItemClick(LentaItem lentaItem);

    void onRemoveBookmark(LentaItem lentaItem);
}
