/*
 * Immutable parameter set for a tags query. Only type is marked @NonNull; popular, sport, mask and
 * skip are optional strings stored as given.
 */
package ru.vellavio.championat.data.championat.dto.request;

import android.support.annotation.NonNull;

public class TagsRequest {

    private final String type;
    private final String popular;
    private final String sport;
    private final String mask;
    private final String skip;

    /**
     * All five values arrive as strings, skip included, and are kept without any parsing or range
     * checks.
     */
    public TagsRequest(@NonNull String type, String popular, String sport, String mask, String skip) {
        this.type = type;
        this.popular = popular;
        this.sport = sport;
        this.mask = mask;
        this.skip = skip;
    }

    public String getType() {
        return type;
    }

    public String getSport() {
        return sport;
    }

    public String getMask() {
        return mask;
    }

    public String getPopular() {
        return popular;
    }

    public String getSkip() {
        return skip;
    }
}
