/*
 * A lenta feed contract with separate top and bottom error messages. inflateData fills the list
 * and appendData adds more items. It also updates an item's bookmark by reference, shows a
 * fresh-news bubble and sets the selected sport kinds.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.sport.SportKind;

public interface LentaView extends BaseView {

    void hideTopErrorMessage();

    void showTopErrorMessage();

    void inflateData(List<LentaItem> list);

    void hideBottomErrorMessage();

    void showBottomErrorMessage();

    void updateLentaBookmarked(LentaItemRef lentaItemRef, boolean isBookmark);

    void appendData(List<LentaItem> list);

    void showFreshNewsBubble();

    void setSelectedSportsKinds(List<SportKind> sportKinds);
}
