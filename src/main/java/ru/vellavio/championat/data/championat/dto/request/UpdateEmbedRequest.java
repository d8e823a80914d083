/*
 * Adds a BaseEmbed to the provider type and URL of EmbedRequest, so a single object carries both
 * the lookup fields and the embed value.
 */
package ru.vellavio.championat.data.championat.dto.request;

import ru.vellavio.championat.data.championat.dto.article.BaseEmbed;

public class UpdateEmbedRequest extends EmbedRequest {

    private final BaseEmbed embed;

    public UpdateEmbedRequest(String providerType, String url, BaseEmbed embed) {
        super(providerType, url);
        this.embed = embed;
    }

    public BaseEmbed getEmbed() {
        return embed;
    }
}
