package ru.vellavio.championat.domain.interactor.myfeed;

import ru.vellavio.championat.domain.model.tags.SubscriptionType;
import ru.vellavio.championat.domain.repository.LimitExceededException;

/**
 * Thrown when the temporary filter subscriptions of one type go past their limit.
 */
public class FilterSubscriptionsLimitExceededException extends LimitExceededException {

    private final int type;

    /**
     * limit and count go to the parent unchanged; type says which kind of filter subscription hit
     * its limit.
     */
    public FilterSubscriptionsLimitExceededException(int limit, int count, @SubscriptionType int type) {
        super(limit, count);
        this.type = type;
    }

    @SubscriptionType
    public int getType() {
        return type;
    }
}
