/*
 * Article content item for an embedded tweet. The constructor checks that the MediaBody carries a
 * TweetEmbed and keeps that embed cast once, and getTweet reads the Tweet from it on each call.
 */
package ru.vellavio.championat.presentation.model.articlecontent;

import com.twitter.sdk.android.core.models.Tweet;

import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.domain.model.lenta.body.TweetEmbed;
import ru.vellavio.championat.presentation.model.BaseViewModel;

public class TwitterViewModel implements BaseViewModel {

    private MediaBody mediaBody;
    private final TweetEmbed tweetEmbed;

    public TwitterViewModel(MediaBody mediaBody) {
        if (mediaBody == null) {
            throw new IllegalArgumentException("MediaBody must not be null");
        }
        if (mediaBody.getEmbed() == null) {
            throw new IllegalArgumentException("BaseEmbed must not be null");
        }
        // This instanceof check guards the cast below. A body with a different embed type fails
        // here with IllegalArgumentException rather than later with ClassCastException.
        if (!(mediaBody.getEmbed() instanceof TweetEmbed)) {
            throw new IllegalArgumentException("Cannot subclass final class TweetEmbedDto");
        }
        this.mediaBody = mediaBody;
        this.tweetEmbed = (TweetEmbed) mediaBody.getEmbed();
    }

    public Tweet getTweet() {
        return tweetEmbed.getTweet();
    }

    @Override
    public int getType() {
        return ArticleContentViewType.TWITTER;
    }

    public MediaBody getMediaBody() {
        return mediaBody;
    }
}
