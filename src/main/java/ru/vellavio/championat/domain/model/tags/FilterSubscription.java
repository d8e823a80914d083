/*
 * Common read-only view of something a user can subscribe to, serializable and comparable, with
 * getType returning a SubscriptionType code that tells its kind.
 */
package ru.vellavio.championat.domain.model.tags;

import java.io.Serializable;

public interface FilterSubscription extends Serializable, Comparable<FilterSubscription> {

    String getId();

    String getName();

    String getPhotoLink();

    String getCountry();

    String getSport();

    String getCountryCode();

    /**
     * @return type (Team, Player)
     */
    @SubscriptionType
    int getType();
}
