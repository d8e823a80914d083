/*
 * Immutable tour query holding a sport marked non-null and a boxed top count. Because top is an
 * Integer, it may be null.
 */
package ru.vellavio.championat.data.championat.dto.request;

import android.support.annotation.NonNull;

public class TourRequest {

    private final String sport;
    private final Integer top;

    public TourRequest(@NonNull String sport, Integer top) {
        this.sport = sport;
        this.top = top;
    }

    public String getSport() {
        return sport;
    }

    public Integer getTop() {
        return top;
    }
}
