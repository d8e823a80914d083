/*
 * Immutable pair of a tour and a statistic type string, selecting which player statistics to list.
 */
package ru.vellavio.championat.domain.model.stat;

import android.support.annotation.NonNull;

import ru.vellavio.championat.domain.model.tour.TourRef;

public class StatPlayersFilter {
    private final TourRef tourRef;
    private final String type;

    public StatPlayersFilter(@NonNull TourRef tourRef, @NonNull String type) {
        this.tourRef = tourRef;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public TourRef getTourRef() {
        return tourRef;
    }
}
