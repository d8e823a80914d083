/*
 * The root view contract for starting and stopping progress, hiding or showing an information
 * layout, and showing toasts by string resource or text. showLayoutWithInformation returns a
 * boolean.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import android.support.annotation.StringRes;

public interface BasePlatformView {

    void startProgress();
    void stopProgress();
    void hideLayoutWithInformation();
    boolean showLayoutWithInformation();
    void showToast(@StringRes int stringId);
    void showToast(String string);
}
