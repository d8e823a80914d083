/*
 * Navigation between subscription screens. Five of the seven routes take the id of the
 * subscription to work on. The exit route and the teams-and-players route take no arguments, and
 * the teams route also takes a Sport.
 */
package ru.vellavio.championat.presentation.navigation;

import ru.vellavio.championat.domain.model.sport.Sport;

public interface SubscriptionsRouter {
    void routeToSubscriptionsExit();

    void routeToSubscriptions(long subscriptionId);

    void routeToSubscriptionsSports(long subscriptionId);

    void routeToSubscriptionsTeams(long subscriptionId, Sport sport);

    void routeToSubscriptionsTeamsAndPlayers();

    void routeToRemoveSubscriptions(long subscriptionId);

    void routeToSubscriptionsPlayers(long subscriptionId);
}
