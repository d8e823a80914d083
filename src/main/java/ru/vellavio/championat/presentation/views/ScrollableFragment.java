/*
 * Lets a fragment be scrolled back to its top on request.
 */
package ru.vellavio.championat.presentation.views;

public interface ScrollableFragment {
    void scrollTop();
}
