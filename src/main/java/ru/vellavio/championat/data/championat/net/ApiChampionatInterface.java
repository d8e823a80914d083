package ru.vellavio.championat.data.championat.net;

import com.google.gson.JsonElement;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import unnamed.cf4;
import unnamed.ff4;
import unnamed.gf4;
import unnamed.hf4;
import unnamed.if4;
import unnamed.kf4;
import unnamed.lf4;
import unnamed.mf4;
import unnamed.nf4;
import unnamed.qf4;
import unnamed.rf4;
import unnamed.sf4;
import unnamed.ve4;

/**
 * Retrofit endpoints. Methods return the body synchronously, so callers must not run them on the
 * main thread.
 */
public interface ApiChampionatInterface {

    @GET("/sports/?active=1")
    kf4 getSports();

    @GET("/tags/")
    qf4 getTags(@Query("stat_type") String type,
                @Query("popular") String popular,
                @Query("sport") String sport,
                @Query("mask") String mask,
                @Query("skip") String skip);

    @GET("/settings/apps")
    if4 getSettingsApps();

    /**
     * Fixed at 500 results per call, limited to matches flagged for the main page.
     */
    @GET("/stat/live/{date}?limit=500&on_main=1")
    gf4 getMatchesLive(@Path("date") String date,
                       @Query("period") String period,
                       @Query("sport") String sport,
                       @Query("club_id") String clubId);

    @GET("/stat/live/{date}?limit=500")
    gf4 getMatches(@Path("date") String date,
                   @Query("period") String period,
                   @Query("sport") String sport,
                   @Query("club_id") String clubId);

    @GET("/stat/match/{id}/?need_stat=1&need_text=1")
    ff4 getMatch(@Path("id") String id, @Query("sport") String sport);
    
    /**
     * Same endpoint as getMatch, but filtered by the "type" query instead of "sport".
     */
    @GET("/stat/match/{id}/?need_stat=1&need_text=1")
    ff4 getMatchForIncision(@Path("id") String id, @Query("type") String type);

    /**
     * Retrofit drops a query parameter whose argument is null, so each filter here is optional.
     */
    @GET("/stream/")
    List<cf4> getLenta(@Query("before") String before,
                       @Query("sport") String sport,
                       @Query("section") String section,
                       @Query("tag_id") String tagId,
                       @Query("on_main") String onMain,
                       @Query("type") String type);

    @GET("/stream/{id}?type=photo")
    List<hf4> getPhoto(@Path("id") String id);

    @GET("/stream/count")
    JsonElement getNewsCount(@Query("from") long newPostTimestamp,
                            @Query("tag_id") String idOrNull);

    @GET("/stream/{id}")
    List<ve4> getArticle(@Path("id") String newsId,
                         @Query("type") String type);

    @GET("/sports/{sport}/tournaments/{id}")
    rf4 getTour(@Path("sport") String sport,
                @Path("id") String tournamentId,
                @Query("top") Integer top);

    @GET("/video/")
    List<sf4> getVideoList(@Query("before") String lastTimestamp,
                           @Query("sport") String sport,
                           @Query("section") String section,
                           @Query("tag_id") String tagId);

    @GET("/sports/{sport}/tournaments/{id}/calendar")
    gf4 getStatMatch(@Path("sport") String sport,
                     @Path("id") String season_id,
                     @Query("period") String period);

    @GET("/sports/{sport}/tournaments/{id}/table")
    nf4 getStatTable(@Path("sport") String sport,
                     @Path("id") String season_id);

    @GET("/sports/{sport}/tournaments/{id}/players/stat/{type}")
    mf4 getStatPlayers(@Path("sport") String sport,
                       @Path("id") String season_id,
                       @Path("type") String statType);

    /**
     * headers_only=1 asks for the column headers without the player rows.
     */
    @GET("/sports/{sport}/tournaments/{id}/players/stat?headers_only=1")
    lf4 getStatPlayerHeaders(@Path("sport") String sport,
                             @Path("id") String season_id);


}
