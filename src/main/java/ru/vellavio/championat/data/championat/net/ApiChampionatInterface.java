/*
 * Declares the remote HTTP endpoints as synchronous Retrofit 1 methods: each call blocks, performs
 * the GET and returns the body converted into the declared type, while JsonElement returns leave
 * the raw JSON to the caller. Paths are relative to the endpoint the RestAdapter is built with.
 * @Path arguments fill the braces, and @Query arguments are appended to any query already fixed in
 * the annotation.
 */
package ru.vellavio.championat.data.championat.net;

import com.google.gson.JsonElement;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import ru.vellavio.championat.data.championat.dto.LentaDto;
import ru.vellavio.championat.data.championat.dto.MatchProtocolHolder;
import ru.vellavio.championat.data.championat.dto.MatchesHolder;
import ru.vellavio.championat.data.championat.dto.PhotoDto;
import ru.vellavio.championat.data.championat.dto.SportsHolder;
import ru.vellavio.championat.data.championat.dto.StatHeaderDto;
import ru.vellavio.championat.data.championat.dto.StatPlayersDto;
import ru.vellavio.championat.data.championat.dto.StatTableDto;
import ru.vellavio.championat.data.championat.dto.TagsHolder;
import ru.vellavio.championat.data.championat.dto.TourData;
import ru.vellavio.championat.data.championat.dto.VideoDto;
import ru.vellavio.championat.data.championat.dto.ArticleDto;

public interface ApiChampionatInterface {

    @GET("/sports/?active=1")
    SportsHolder getSports();

    /**
     * Every parameter is a String, so numeric filters such as skip are passed already formatted; a
     * null argument drops its parameter from the URL.
     */
    @GET("/tags/")
    TagsHolder getTags(@Query("stat_type") String type,
                @Query("popular") String popular,
                @Query("sport") String sport,
                @Query("mask") String mask,
                @Query("skip") String skip);

    @GET("/settings/apps")
    JsonElement getSettingsApps();

    /**
     * Same path and parameters as getMatches but with on_main=1 added; both cap the result at 500
     * matches through the fixed limit.
     */
    @GET("/stat/live/{date}?limit=500&on_main=1")
    MatchesHolder getMatchesLive(@Path("date") String date,
                       @Query("period") String period,
                       @Query("sport") String sport,
                       @Query("club_id") String clubId);

    @GET("/stat/live/{date}?limit=500")
    MatchesHolder getMatches(@Path("date") String date,
                   @Query("period") String period,
                   @Query("sport") String sport,
                   @Query("club_id") String clubId);

    @GET("/stat/match/{id}/?need_stat=1&need_text=1")
    MatchProtocolHolder getMatch(@Path("id") String id, @Query("sport") String sport);
    
    /**
     * Shares the path and fixed flags of getMatch and differs only in sending type instead of
     * sport.
     */
    @GET("/stat/match/{id}/?need_stat=1&need_text=1")
    MatchProtocolHolder getMatchForIncision(@Path("id") String id, @Query("type") String type);

    @GET("/stream/")
    List<LentaDto> getLenta(@Query("before") String before,
                       @Query("sport") String sport,
                       @Query("section") String section,
                       @Query("tag_id") String tagId,
                       @Query("on_main") String onMain,
                       @Query("type") String type);

    @GET("/stream/{id}?type=photo")
    List<PhotoDto> getPhoto(@Path("id") String id);

    /**
     * from is a primitive long, so it is always sent, while tag_id can be null and is then
     * omitted.
     */
    @GET("/stream/count")
    JsonElement getNewsCount(@Query("from") long newPostTimestamp,
                            @Query("tag_id") String idOrNull);

    @GET("/stream/{id}")
    List<ArticleDto> getArticle(@Path("id") String newsId,
                         @Query("type") String type);

    @GET("/sports/{sport}/tournaments/{id}")
    TourData getTour(@Path("sport") String sport,
                @Path("id") String tournamentId,
                @Query("top") Integer top);

    @GET("/video/")
    List<VideoDto> getVideoList(@Query("before") String lastTimestamp,
                           @Query("sport") String sport,
                           @Query("section") String section,
                           @Query("tag_id") String tagId);

    /**
     * season_id fills the {id} segment, so the tournaments path is addressed by season here and in
     * the table and player statistics methods.
     */
    @GET("/sports/{sport}/tournaments/{id}/calendar")
    MatchesHolder getStatMatch(@Path("sport") String sport,
                     @Path("id") String season_id,
                     @Query("period") String period);

    @GET("/sports/{sport}/tournaments/{id}/table")
    StatTableDto getStatTable(@Path("sport") String sport,
                     @Path("id") String season_id);

    /**
     * statType selects the statistic in the path; getStatPlayerHeaders asks the same tournament
     * for the headers only.
     */
    @GET("/sports/{sport}/tournaments/{id}/players/stat/{type}")
    StatPlayersDto getStatPlayers(@Path("sport") String sport,
                       @Path("id") String season_id,
                       @Path("type") String statType);

    @GET("/sports/{sport}/tournaments/{id}/players/stat?headers_only=1")
    StatHeaderDto getStatPlayerHeaders(@Path("sport") String sport,
                             @Path("id") String season_id);


}
