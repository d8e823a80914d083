/*
 * A bookmarks screen contract that reports the current tab as an int and shows or hides a button.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface BookmarksView extends BaseView {

    int getCurrentTabType();

    void resolveButton(boolean isShown);

    /**
     * SOURCE retention keeps this annotation out of compiled classes, and its constants are the
     * plain ints LENTA = 1 and MATCH = 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface TabType {
        int LENTA = 1;
        int MATCH = 2;
    }
}
