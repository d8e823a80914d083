/*
 * Builds an embed-update request from a media body. Only media type 3 is supported: its embed is
 * sent as a tweet with the media id and the tweet content.
 */
package ru.vellavio.championat.data.championat.dto.mapper;

import ru.vellavio.championat.data.championat.dto.article.TweetEmbedDto;
import ru.vellavio.championat.data.championat.dto.request.UpdateEmbedRequest;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.domain.model.lenta.body.TweetEmbed;

public class UpdateEmbedRequestMapper implements Mapper<MediaBody, UpdateEmbedRequest> {

    @Override
    public UpdateEmbedRequest transform(MediaBody mediaBody) {
        UpdateEmbedRequest request = null;

        // Other media types return null, so callers must check for null before sending. The cast
        // relies on type 3 always carrying a TweetEmbed.
        if (mediaBody.getType() == 3) {
            TweetEmbed tweetEmbed = (TweetEmbed) mediaBody.getEmbed();
            request = new UpdateEmbedRequest("tweet", mediaBody.getId(), new TweetEmbedDto(tweetEmbed.getTweet()));
        }

        return request;

    }
}
