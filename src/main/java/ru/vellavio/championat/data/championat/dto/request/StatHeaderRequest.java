/*
 * Immutable id-and-sport pair for a statistics header query. It is also the base class that
 * PlayersStatRequest extends with a type.
 */
package ru.vellavio.championat.data.championat.dto.request;

import android.support.annotation.NonNull;

public class StatHeaderRequest {

    private final String id;
    private final String sport;

    public StatHeaderRequest(@NonNull String id, @NonNull String sport) {
        this.id = id;
        this.sport = sport;
    }

    public String getSport() {
        return sport;
    }

    public String getId() {
        return id;
    }
}
