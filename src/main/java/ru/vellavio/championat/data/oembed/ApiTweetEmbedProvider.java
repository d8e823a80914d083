package ru.vellavio.championat.data.oembed;

import com.google.gson.GsonBuilder;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import ru.vellavio.championat.data.championat.dto.article.BaseEmbed;
import ru.vellavio.championat.data.championat.dto.mapper.EmbedAdapterFactory;
import rx.Observable;

/**
 * Embeds of tweets: the "url" of a tweet embed request is the tweet's id, and the answer carries
 * the tweet itself in its "tweet" field, which EmbedAdapterFactory reads as a TweetEmbedDto.
 */
public class ApiTweetEmbedProvider implements ApiOembedProvider {

    private static final String API_TWEET_OEMBED = "https://publish.twitter.com/oembed";

    /**
     * The oembed.tweet.root system property, when set, replaces the public Twitter address. The
     * property is read and the adapter built once, when this object is created.
     * EmbedAdapterFactory lets Gson produce the BaseEmbed subtypes.
     */
    private final ApiOembedProvider api = new RestAdapter.Builder()
            .setEndpoint(System.getProperty("oembed.tweet.root", API_TWEET_OEMBED))
            .setConverter(new GsonConverter(new GsonBuilder()
                    .registerTypeAdapterFactory(new EmbedAdapterFactory())
                    .create()))
            .build()
            .create(ApiOembedProvider.class);

    @Override
    public Observable<BaseEmbed> getOembed(String url, String format) {
        // Only delegates; the format is passed through unchecked.
        return api.getOembed(url, format);
    }
}
