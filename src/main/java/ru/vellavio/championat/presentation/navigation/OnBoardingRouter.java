/*
 * Onboarding navigation, which consists only of the inherited subscription routes.
 */
package ru.vellavio.championat.presentation.navigation;

public interface OnBoardingRouter extends SubscriptionsRouter {
}
