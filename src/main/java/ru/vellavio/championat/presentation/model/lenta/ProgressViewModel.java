/*
 * Data-free lenta list entry whose only job is reporting the PROGRESS view type.
 */
package ru.vellavio.championat.presentation.model.lenta;

import ru.vellavio.championat.presentation.model.BaseViewModel;

public class ProgressViewModel implements BaseViewModel {

    @Override
    public int getType() {
        return LentaViewType.PROGRESS;
    }
}
