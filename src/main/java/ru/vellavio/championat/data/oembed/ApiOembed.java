/*
 * Routes an embed request to the provider registered under the request's provider type and asks
 * that provider for the URL's oEmbed data in JSON format. A type with no entry in the injected map
 * yields an empty observable that completes without an item.
 */
package ru.vellavio.championat.data.oembed;

import java.util.Map;

import javax.inject.Inject;

import ru.vellavio.championat.data.championat.dto.article.BaseEmbed;
import ru.vellavio.championat.data.championat.dto.request.EmbedRequest;

import rx.Observable;

public class ApiOembed {

    private final Map<String, ApiOembedProvider> providers;

    private static final String OEMBED_FORMAT = "json";

    @Inject
    public ApiOembed(Map<String, ApiOembedProvider> providers) {
        this.providers = providers;
    }

    public Observable<BaseEmbed> getOembed(EmbedRequest embedRequest){
        return providers.containsKey(embedRequest.getProviderType()) ?
                providers.get(embedRequest.getProviderType()).getOembed(embedRequest.getUrl(), OEMBED_FORMAT)
                : Observable.<BaseEmbed>empty();
    }
}
