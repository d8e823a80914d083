/*
 * Data-free lenta list entry whose only job is reporting the BANNER view type.
 */
package ru.vellavio.championat.presentation.model.lenta;

import ru.vellavio.championat.presentation.model.BaseViewModel;

public class BannerViewModel implements BaseViewModel {
    @Override
    public int getType() {
        return LentaViewType.BANNER;
    }
}
