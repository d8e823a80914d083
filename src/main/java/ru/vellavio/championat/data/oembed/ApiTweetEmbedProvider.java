package ru.vellavio.championat.data.oembed;

import com.twitter.sdk.android.core.models.Tweet;

import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;
import ru.vellavio.championat.data.championat.dto.article.BaseEmbed;
import ru.vellavio.championat.data.championat.dto.article.TweetEmbedDto;
import rx.Observable;
import rx.functions.Func1;

/**
 * Embeds of tweets: the "url" of a tweet embed request is the tweet's id, and the answer wraps the
 * tweet itself.
 */
public class ApiTweetEmbedProvider implements ApiOembedProvider {

    private static final String API_TWEET_ROOT = "https://api.twitter.com/1.1/statuses";

    private final TweetApi api = new RestAdapter.Builder()
            .setEndpoint(System.getProperty("oembed.tweet.root", API_TWEET_ROOT))
            .build()
            .create(TweetApi.class);

    @Override
    public Observable<BaseEmbed> getOembed(String url, String format) {
        return api.show(url).map(new Func1<Tweet, BaseEmbed>() {
            @Override
            public BaseEmbed call(Tweet tweet) {
                return new TweetEmbedDto(tweet);
            }
        });
    }

    private interface TweetApi {
        @GET("/show.json")
        Observable<Tweet> show(@Query("id") String id);
    }
}
