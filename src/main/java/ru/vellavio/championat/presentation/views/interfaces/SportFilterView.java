/*
 * A sport filter screen contract that enables the reset and accept buttons, sets the toolbar
 * title, and either puts one SportViewModel into the adapter or fills it from an ArrayList.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.ArrayList;

import ru.vellavio.championat.domain.model.sport.SportViewModel;

public interface SportFilterView extends BaseView {

    void enableResetButton(boolean isEnabled);

    void enableAcceptButton(boolean isEnabled);

    void setToolbarTitleText(String title);

    void setItemIntoAdapter(SportViewModel item);

    void inflateData(ArrayList<SportViewModel> data);
}
