package ru.vellavio.championat.presentation.views.interfaces;

import java.util.ArrayList;

import ru.vellavio.championat.presentation.model.SettingsItem;

/**
 * The text size screen: the chosen level, the sample texts drawn at it, and whether there is a change to save.
 */
public interface ChangeFontView extends BaseView {

    void setSaveEnabled(boolean isEnable);

    void applyFontSize(int size);

    void showItems(ArrayList<SettingsItem> items);

    /**
     * This takes a boxed Integer, unlike applyFontSize's int, so implementations must allow for
     * null.
     */
    void showFontSize(Integer fontSize);
}
