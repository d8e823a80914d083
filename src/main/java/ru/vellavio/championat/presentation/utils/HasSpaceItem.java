/*
 * A settable enabled flag that implementing items expose and toggle.
 */
package ru.vellavio.championat.presentation.utils;

public interface HasSpaceItem {
    boolean isEnabled();

    void setIsEnabled(boolean isEnabled);
}
