package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.view.View;

import ru.vellavio.championat.presentation.model.lenta.LentaItemViewModel;
import ru.vellavio.championat.presentation.utils.HasSpaceItem;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

/**
 * Lenta row that may have a space under it. It only stores the enabled flag that HasSpaceItem exposes.
 */
public abstract class SpaceViewHolder extends BaseViewHolder<LentaItemViewModel> implements HasSpaceItem {
    /**
     * Starts false until setIsEnabled is called.
     */
    private boolean isSpaceEnabled;

    public SpaceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setIsEnabled(boolean isEnabled) {
        this.isSpaceEnabled = isEnabled;
    }

    @Override
    public boolean isEnabled() {
        return isSpaceEnabled;
    }
}
