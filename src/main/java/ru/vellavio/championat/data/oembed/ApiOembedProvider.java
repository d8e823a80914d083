package ru.vellavio.championat.data.oembed;

import retrofit.http.GET;
import retrofit.http.Query;
import ru.vellavio.championat.data.championat.dto.article.BaseEmbed;
import rx.Observable;

/**
 * An oEmbed endpoint: the embed of the page at url, in the given format.
 */
public interface ApiOembedProvider {

    /**
     * The request goes to the endpoint's root; url and format travel only in the query string.
     */
    @GET("/")
    Observable<BaseEmbed> getOembed(@Query("url") String url, @Query("format") String format);
}
