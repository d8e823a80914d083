/*
 * Turns a media body into a request naming an embed service and the page url to resolve, chosen by
 * the body's integer type. Types 10 and 5 build watch and post urls from the id, and type 3 sends
 * the id itself as the url. Other types give null.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import ru.vellavio.championat.data.championat.dto.request.EmbedRequest;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;

public class EmbedRequestMapper implements Mapper<MediaBody, EmbedRequest> {

    @Override
    public EmbedRequest transform(MediaBody embed) {
        switch (embed.getType()) {
            // YouTube
            case 10: {
                String service = "youtube";
                String url = String.format("http://m.youtube.com/watch?v=%s", embed.getId());
                return new EmbedRequest(service, url);
            }
            // Instagram
            case 5: {
                String service = "instagram";
                String url = String.format("http://instagram.com/p/%s", embed.getId());
                return new EmbedRequest(service, url);
            }
            // Twitter
            case 3: {
                String service = "tweet";
                // No format string is applied here, unlike the two cases above: the id is passed
                // through as is.
                String url = embed.getId();
                return new EmbedRequest(service, url);
            }
            default: {
                return null;
            }
        }
    }
}
