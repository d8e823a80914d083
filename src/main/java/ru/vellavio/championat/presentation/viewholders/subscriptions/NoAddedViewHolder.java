/*
 * Binds a NoAddedViewModel row to its item view; bind does nothing, so the row shows only what the
 * inflated layout already contains.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions;

import android.view.View;

import ru.vellavio.championat.presentation.model.subscriptions.NoAddedViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

public class NoAddedViewHolder extends BaseViewHolder<NoAddedViewModel> {

    public NoAddedViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(NoAddedViewModel data) {
    }
}
