package ru.vellavio.championat.data.championat.dto.request;

import android.support.annotation.NonNull;

/**
 * Request of one match protocol by id; a null sport asks for the match by its uid alone.
 */
public class MatchProtocolRequest {

    private final String id;
    private final String sport;

    /**
     * id must not be null, though only lint checks it; sport may be null.
     */
    public MatchProtocolRequest(@NonNull String id, String sport) {
        this.id = id;
        this.sport = sport;
    }

    public String getId() {
        return id;
    }

    public String getSport() {
        return sport;
    }
}
