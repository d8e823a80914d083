/*
 * Marker interface that adds nothing to BasePlatformRouter; MainRouter extends it.
 */
package ru.vellavio.championat.presentation.navigation;

import ru.vellavio.championat.presentation.BasePlatformRouter;

public interface BaseRouter extends BasePlatformRouter {
}
