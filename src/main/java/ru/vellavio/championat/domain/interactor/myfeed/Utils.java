/*
 * Enforces the per-type cap on filter subscriptions. Type 1 and type 2 are limited to 50 each, and
 * any other type is unchecked.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

class Utils {

    static final int TEAMS_LIMIT = 50;
    static final int PLAYERS_LIMIT = 50;

    static void checkLimit(int counter, int type) throws FilterSubscriptionsLimitExceededException {
        int limit;
        switch (type) {
            case 1: // команды
                limit = TEAMS_LIMIT;
                break;
            case 2: // игроки
                limit = PLAYERS_LIMIT;
                break;
            default:
                return;
        }
        // The limit itself is allowed: 50 passes and 51 throws, with the limit, count and type in
        // the exception.
        if (counter > limit) {
            throw new FilterSubscriptionsLimitExceededException(limit, counter, type);
        }
    }

}
