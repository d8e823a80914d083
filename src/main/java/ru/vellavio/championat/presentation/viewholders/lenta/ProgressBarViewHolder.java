/*
 * Holds a row whose view takes no model data, so bind changes nothing and the row shows its layout
 * as inflated.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import android.view.View;

import ru.vellavio.championat.presentation.model.lenta.ProgressViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

public class ProgressBarViewHolder extends BaseViewHolder<ProgressViewModel> {

    public ProgressBarViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(ProgressViewModel model) {
    }

}
