/*
 * Navigation callbacks that open the clean-up fragments for bookmarked matches or for bookmarked
 * news.
 */
package ru.vellavio.championat.presentation.navigation;

public interface BookmarksRouter {
    void showCleanUpMatchesFragment();

    void showCleanUpNewsFragment();
}
