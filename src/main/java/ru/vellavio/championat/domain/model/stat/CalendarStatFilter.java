/*
 * Immutable filter for the calendar statistics of a tour. The factories choose the direction:
 * future uses "next", past uses "last", and now leaves the type null.
 */
package ru.vellavio.championat.domain.model.stat;

import android.support.annotation.NonNull;

import ru.vellavio.championat.domain.model.tour.TourRef;

public class CalendarStatFilter {
    private static final String TYPE_NEXT = "next";
    private static final String TYPE_LAST = "last";
    private final String type;
    private final TourRef tourRef;

    public static CalendarStatFilter future(@NonNull TourRef tourRef) {
        return new CalendarStatFilter(TYPE_NEXT, tourRef);
    }

    public static CalendarStatFilter past(@NonNull TourRef tourRef) {
        return new CalendarStatFilter(TYPE_LAST, tourRef);
    }

    public static CalendarStatFilter now(@NonNull TourRef tourRef) {
        // A null type marks the current period, so callers of getType must handle null.
        return new CalendarStatFilter(null, tourRef);
    }

    /**
     * Private, so instances come only from the three factories.
     */
    private CalendarStatFilter(String type, TourRef tourRef) {
        this.type = type;
        this.tourRef = tourRef;
    }

    public String getType() {
        return type;
    }

    public TourRef getTourRef() {
        return tourRef;
    }
}
