/*
 * Wraps a Twitter SDK Tweet as an embed; the reference is final and set once in the constructor.
 */
package ru.vellavio.championat.data.championat.dto.article;

import com.twitter.sdk.android.core.models.Tweet;

/**
 * Wraps an embedded tweet.
 */
public class TweetEmbedDto implements BaseEmbed {
    private final Tweet tweet;

    public TweetEmbedDto(Tweet tweet) {
        this.tweet = tweet;
    }

    public Tweet getTweet() {
        return tweet;
    }
}
