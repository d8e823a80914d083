/*
 * Wraps a domain lenta item together with a list of sport kinds, and sets its view type once in
 * the constructor from the item's own type. The list is stored as passed, with no null check, and
 * getSportKinds returns that same list.
 */
package ru.vellavio.championat.presentation.model.lenta;

import java.util.List;

import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.presentation.model.BaseViewModel;

public class LentaItemViewModel implements BaseViewModel {
    private final LentaItem lentaItem;
    private final int type;
    private final List<SportKind> sportKinds;

    public LentaItemViewModel(LentaItem lentaItem, List<SportKind> sportKinds) {
        this.lentaItem = lentaItem;
        this.sportKinds = sportKinds;

        // Only ARTICLE and NEWS items map to a view type. The field is final and must be assigned,
        // so every other item type throws here.
        switch (lentaItem.getType()){
            case ARTICLE:
                type = LentaViewType.ARTICLE;
                break;
            case NEWS:
                type = LentaViewType.NEWS;
                break;
            default:
                throw new IllegalArgumentException("Not support lentaItem type");
        }

    }

    @Override
    public int getType() {
        return type;
    }

    public LentaItem getLentaItem() {
        return lentaItem;
    }

    public List<SportKind> getSportKinds() {
        return sportKinds;
    }
}
