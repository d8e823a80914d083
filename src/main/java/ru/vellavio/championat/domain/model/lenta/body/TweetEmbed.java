/*
 * Embed that wraps a Twitter SDK Tweet instead of using the string fields, which it sets to empty
 * strings.
 */
package ru.vellavio.championat.domain.model.lenta.body;

import com.twitter.sdk.android.core.models.Tweet;

public class TweetEmbed extends Embed {

    private final Tweet tweet;


    public TweetEmbed(Tweet tweet) {
        super("", "", "", "", "");
        this.tweet = tweet;
    }

    public Tweet getTweet() {
        return tweet;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TweetEmbed that = (TweetEmbed) o;

        // Equality and the hash depend only on the wrapped tweet; a null tweet equals only another
        // TweetEmbed whose tweet is also null.
        return tweet != null ? tweet.equals(that.tweet) : that.tweet == null;

    }

    @Override
    public int hashCode() {
        return tweet != null ? tweet.hashCode() : 0;
    }
}
