/*
 * Writes fetched responses into eleven cache tables registered with DBStorage, one table per kind
 * of data, as the ChampionatCacheWriter implementation. Each writer derives a row key from its
 * request through Mappers.IDS_FABRIC and stamps the current epoch milliseconds from CacheTime. It
 * serializes the payload with Mappers.GSON and stores the three values through the table's
 * replace. The tables are static Tables fields, so their staged values live outside this object.
 * Each writer is synchronized on this instance so that one set-then-replace sequence is not
 * interleaved with another call on it.
 */
package ru.vellavio.championat.data.championat.cache;

import static ru.vellavio.championat.data.championat.cache.Mappers.GSON;
import static ru.vellavio.championat.data.championat.cache.Mappers.IDS_FABRIC;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.data.championat.dto.ArticleDto;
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
import ru.vellavio.championat.data.championat.dto.article.BaseEmbed;
import ru.vellavio.championat.data.championat.dto.request.ArticleRequest;
import ru.vellavio.championat.data.championat.dto.request.EmbedRequest;
import ru.vellavio.championat.data.championat.dto.request.LentaItemsRequest;
import ru.vellavio.championat.data.championat.dto.request.MatchProtocolRequest;
import ru.vellavio.championat.data.championat.dto.request.PlayersStatRequest;
import ru.vellavio.championat.data.championat.dto.request.StatHeaderRequest;
import ru.vellavio.championat.data.championat.dto.request.TagsRequest;
import ru.vellavio.championat.data.championat.dto.request.TourRequest;
import ru.vellavio.championat.data.championat.net.ChampionatCacheWriter;
import ru.vellavio.championat.data.common.db.DBStorage;
import ru.vellavio.championat.domain.model.stat.CalendarStatFilter;
import ru.vellavio.championat.domain.model.tour.TourRef;

public class ChampionatCacheDB implements ChampionatCacheWriter {

    private final CacheTime cacheTime;

    /**
     * Registers under dbName every table that the cache methods below write to.
     */
    public ChampionatCacheDB(Context context, String dbName, CacheTime cacheTime) {
        this.cacheTime = cacheTime;
        DBStorage.init(dbName,
                context,
                Tables.LENTA_ITEMS,
                Tables.ARTICLES,
                Tables.SPORTS,
                Tables.TAGS,
                Tables.TOURS,
                Tables.STAT_MATCHES,
                Tables.STAT_TABLES,
                Tables.STAT_PLAYERS,
                Tables.STAT_HEADERS,
                Tables.MATCH_PROTOCOLS,
                Tables.EMBEDS
        );
    }

    /**
     * This is the pattern every writer follows: three setValue calls stage id, date and json, and
     * replace then writes them. The boolean that replace returns is ignored here, unlike in
     * BookmarkDB.save.
     */
    @Override
    public synchronized void cacheLenta(LentaItemsRequest request, List<LentaDto> dto) {
        Tables.LENTA_ITEMS.setValue("id", IDS_FABRIC.getLentaItemsId(request));
        Tables.LENTA_ITEMS.setValue("date", getCurrentTime());
        Tables.LENTA_ITEMS.setValue("json", GSON.toJson(dto));
        Tables.LENTA_ITEMS.replace();
    }

    /**
     * The single article is wrapped in a one-element list, so the json column of ARTICLES holds a
     * JSON array whichever of the three article writers stored it.
     */
    @Override
    public synchronized void cacheArticle(ArticleRequest request, ArticleDto dto) {
        Tables.ARTICLES.setValue("id", IDS_FABRIC.getArticleId(request));
        Tables.ARTICLES.setValue("date", getCurrentTime());
        Tables.ARTICLES.setValue("json", GSON.toJson(Collections.singletonList(dto)));
        Tables.ARTICLES.replace();
    }

    /**
     * This writer uses the same table and the same getArticleId key as cacheArticle and
     * cachePhoto, so for one request all three target one row id.
     */
    @Override
    public synchronized void cachePartialArticle(ArticleRequest request, LentaDto partialArticleDto) {
        Tables.ARTICLES.setValue("id", IDS_FABRIC.getArticleId(request));
        Tables.ARTICLES.setValue("date", getCurrentTime());
        Tables.ARTICLES.setValue("json", GSON.toJson(Collections.singletonList(partialArticleDto)));
        Tables.ARTICLES.replace();
    }

    /**
     * The photo list is already a list and is serialized without wrapping.
     */
    @Override
    public synchronized void cachePhoto(ArticleRequest request, List<PhotoDto> dto) {
        Tables.ARTICLES.setValue("id", IDS_FABRIC.getArticleId(request));
        Tables.ARTICLES.setValue("date", getCurrentTime());
        Tables.ARTICLES.setValue("json", GSON.toJson(dto));
        Tables.ARTICLES.replace();
    }

    /**
     * The key is the constant "sports", so there is only one sports row id and every call targets
     * it.
     */
    @Override
    public synchronized void cacheSports(SportsHolder dto) {
        Tables.SPORTS.setValue("id", IDS_FABRIC.getSportsId());
        Tables.SPORTS.setValue("date", getCurrentTime());
        Tables.SPORTS.setValue("json", GSON.toJson(dto));
        Tables.SPORTS.replace();
    }

    @Override
    public synchronized void cacheTags(TagsRequest request, TagsHolder dto) {
        Tables.TAGS.setValue("id", IDS_FABRIC.getTagsId(request));
        Tables.TAGS.setValue("date", getCurrentTime());
        Tables.TAGS.setValue("json", GSON.toJson(dto));
        Tables.TAGS.replace();
    }

    @Override
    public synchronized void cacheTours(TourRequest request, TourData dto) {
        Tables.TOURS.setValue("id", IDS_FABRIC.getToursId(request));
        Tables.TOURS.setValue("date", getCurrentTime());
        Tables.TOURS.setValue("json", GSON.toJson(dto));
        Tables.TOURS.replace();
    }


    /**
     * The key joins the filter's tour sport, tour id and optional type, so filters that differ
     * only by type get separate rows.
     */
    @Override
    public synchronized void cacheStatMatch(CalendarStatFilter request, MatchesHolder dto) {
        Tables.STAT_MATCHES.setValue("id", IDS_FABRIC.getStatCalendarId(request));
        Tables.STAT_MATCHES.setValue("date", getCurrentTime());
        Tables.STAT_MATCHES.setValue("json", GSON.toJson(dto));
        Tables.STAT_MATCHES.replace();
    }

    /**
     * This row is stored under sport then id, the reverse order of the header and protocol keys.
     */
    @Override
    public synchronized void cacheStatTable(TourRef request, StatTableDto statTable) {
        Tables.STAT_TABLES.setValue("id", IDS_FABRIC.getStatId(request));
        Tables.STAT_TABLES.setValue("date", getCurrentTime());
        Tables.STAT_TABLES.setValue("json", GSON.toJson(statTable));
        Tables.STAT_TABLES.replace();
    }

    @Override
    public synchronized void cacheStatPlayers(PlayersStatRequest request, StatPlayersDto dto) {
        Tables.STAT_PLAYERS.setValue("id", IDS_FABRIC.getStatPlayersId(request));
        Tables.STAT_PLAYERS.setValue("date", getCurrentTime());
        Tables.STAT_PLAYERS.setValue("json", GSON.toJson(dto));
        Tables.STAT_PLAYERS.replace();
    }

    /**
     * Match protocols and stat headers use keys of the same id-then-sport form but live in
     * separate tables, so equal keys do not clash.
     */
    @Override
    public synchronized void cacheMatch(MatchProtocolRequest request, MatchProtocolHolder dto) {
        Tables.MATCH_PROTOCOLS.setValue("id", IDS_FABRIC.getMatchProtocolId(request));
        Tables.MATCH_PROTOCOLS.setValue("date", getCurrentTime());
        Tables.MATCH_PROTOCOLS.setValue("json", GSON.toJson(dto));
        Tables.MATCH_PROTOCOLS.replace();
    }

    @Override
    public synchronized void cacheHeaders(StatHeaderRequest request, StatHeaderDto dto) {
        Tables.STAT_HEADERS.setValue("id", IDS_FABRIC.getStatHeaderId(request));
        Tables.STAT_HEADERS.setValue("date", getCurrentTime());
        Tables.STAT_HEADERS.setValue("json", GSON.toJson(dto));
        Tables.STAT_HEADERS.replace();
    }

    /**
     * The key is the embed URL joined with its provider type.
     */
    @Override
    public synchronized void cacheEmbed(EmbedRequest request, BaseEmbed dto) {
        Tables.EMBEDS.setValue("id", IDS_FABRIC.getEmbedId(request));
        Tables.EMBEDS.setValue("date", getCurrentTime());
        Tables.EMBEDS.setValue("json", GSON.toJson(dto));
        Tables.EMBEDS.replace();
    }

    /**
     * The time is stored as the decimal text of epoch milliseconds, the unit CacheTime.isExpired
     * compares in.
     */
    private String getCurrentTime() {
        return String.valueOf(cacheTime.getCurrentTimestamp());
    }

}
