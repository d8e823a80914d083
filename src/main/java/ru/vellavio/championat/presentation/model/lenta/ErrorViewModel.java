/*
 * Data-free lenta list entry whose only job is reporting the ERROR view type.
 */
package ru.vellavio.championat.presentation.model.lenta;

import ru.vellavio.championat.presentation.model.BaseViewModel;

public class ErrorViewModel implements BaseViewModel {

    @Override
    public int getType() {
        return LentaViewType.ERROR;
    }
}
