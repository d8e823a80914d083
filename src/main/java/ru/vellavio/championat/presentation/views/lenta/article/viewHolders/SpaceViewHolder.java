package ru.vellavio.championat.presentation.views.lenta.article.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.vellavio.championat.presentation.utils.HasSpaceItem;

/**
 * Spacer row with no content. It only stores the enabled flag that HasSpaceItem exposes.
 */
public class SpaceViewHolder extends RecyclerView.ViewHolder implements HasSpaceItem {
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
