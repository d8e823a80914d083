/*
 * Immutable pair of a provider type and a URL, both marked @NonNull; that annotation is only a
 * lint hint, so nothing checks for null at runtime.
 */
package ru.vellavio.championat.data.championat.dto.request;

import android.support.annotation.NonNull;

public class EmbedRequest {

    private final String providerType;

    private final String url;

    public EmbedRequest(@NonNull String providerType, @NonNull String url) {
        this.providerType = providerType;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getProviderType() {
        return providerType;
    }
}
