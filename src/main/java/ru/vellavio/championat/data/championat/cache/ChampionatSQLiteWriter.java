/*
 * Persists downloaded data as cache rows. Each cache method builds a row id from its request
 * through Mappers.IDS_FABRIC, takes the current time, and serializes the payload to JSON with
 * Gson. It sets these three values field by field on one of the shared Tables objects and then
 * calls replace(). Because the values sit on a shared object between the setValue calls and
 * replace(), every cache method is synchronized on this instance so two writes cannot mix their
 * values. No method returns a result or reports whether the write succeeded.
 */
package ru.vellavio.championat.data.championat.cache;

import android.content.Context;

import java.util.Calendar;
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
import ru.vellavio.championat.domain.model.stat.CalendarStatFilter;
import ru.vellavio.championat.domain.model.tour.TourRef;

/**
 * Opening the database is inherited from ChampionatCacheDB; this class adds only the write
 * operations declared by ChampionatCacheWriter.
 */
public class ChampionatSQLiteWriter extends ChampionatCacheDB implements ChampionatCacheWriter {

    /**
     * baseDBName is passed straight to ChampionatCacheDB, which decides how it is used.
     */
    public ChampionatSQLiteWriter(Context context, String baseDBName) {
        super(context, baseDBName);
    }

    @Override
    public synchronized void cacheLenta(LentaItemsRequest request, List<LentaDto> dto) {
        Tables.LENTA_ITEMS.setValue("id", Mappers.IDS_FABRIC.getLentaItemsId(request));
        // The date column holds the write time as a decimal string of epoch milliseconds, produced
        // by getTimeInMillisNow.
        Tables.LENTA_ITEMS.setValue("date", getTimeInMillisNow());
        // Gson writes the whole list as one JSON array, so a single row holds the full result of
        // one request rather than separate items.
        Tables.LENTA_ITEMS.setValue("json", Mappers.GSON.toJson(dto));

        // replace() comes after all three setValue calls, so the row it writes carries this call's
        // id, date and json together.
        Tables.LENTA_ITEMS.replace();
    }

    @Override
    public synchronized void cacheArticle(ArticleRequest request, List<ArticleDto> dto) {
        Tables.ARTICLES.setValue("id", Mappers.IDS_FABRIC.getArticleId(request));
        Tables.ARTICLES.setValue("date", getTimeInMillisNow());
        Tables.ARTICLES.setValue("json", Mappers.GSON.toJson(dto));

        Tables.ARTICLES.replace();
    }

    @Override
    public synchronized void cachePhoto(ArticleRequest request, List<PhotoDto> dto) {
        // Photos go into the ARTICLES table with the id from getArticleId, the same table and id
        // builder that cacheArticle uses. An article list and a photo list for an equal request
        // are therefore written under the same id.
        Tables.ARTICLES.setValue("id", Mappers.IDS_FABRIC.getArticleId(request));
        Tables.ARTICLES.setValue("date", getTimeInMillisNow());
        Tables.ARTICLES.setValue("json", Mappers.GSON.toJson(dto));

        Tables.ARTICLES.replace();
    }

    @Override
    public synchronized void cacheSports(SportsHolder holder) {
        // getSportsId takes no request argument, unlike the other id builders used here.
        Tables.SPORTS.setValue("id", Mappers.IDS_FABRIC.getSportsId());
        Tables.SPORTS.setValue("date", getTimeInMillisNow());
        Tables.SPORTS.setValue("json", Mappers.GSON.toJson(holder));

        Tables.SPORTS.replace();
    }

    @Override
    public synchronized void cacheTags(TagsRequest request, TagsHolder holder) {
        Tables.TAGS.setValue("id", Mappers.IDS_FABRIC.getTagsId(request));
        Tables.TAGS.setValue("date", getTimeInMillisNow());
        Tables.TAGS.setValue("json", Mappers.GSON.toJson(holder));

        Tables.TAGS.replace();
    }

    @Override
    public synchronized void cacheTours(TourRequest request, TourData data) {
        Tables.TOURS.setValue("id", Mappers.IDS_FABRIC.getToursId(request));
        Tables.TOURS.setValue("date", getTimeInMillisNow());
        Tables.TOURS.setValue("json", Mappers.GSON.toJson(data));

        Tables.TOURS.replace();
    }

    @Override
    public synchronized void cacheStatMatch(CalendarStatFilter request, MatchesHolder dto) {
        Tables.STAT_MATCHES.setValue("id", Mappers.IDS_FABRIC.getStatCalendarId(request));
        Tables.STAT_MATCHES.setValue("date", getTimeInMillisNow());
        Tables.STAT_MATCHES.setValue("json", Mappers.GSON.toJson(dto));

        Tables.STAT_MATCHES.replace();
    }

    @Override
    public synchronized void cacheStatTable(TourRef request, StatTableDto dto) {
        // The id source here is a TourRef domain object, and in cacheStatMatch a
        // CalendarStatFilter, rather than a request DTO.
        Tables.STAT_TABLES.setValue("id", Mappers.IDS_FABRIC.getStatId(request));
        Tables.STAT_TABLES.setValue("date", getTimeInMillisNow());
        Tables.STAT_TABLES.setValue("json", Mappers.GSON.toJson(dto));

        Tables.STAT_TABLES.replace();
    }

    @Override
    public synchronized void cacheStatPlayers(PlayersStatRequest request, StatPlayersDto dto) {
        Tables.STAT_PLAYERS.setValue("id", Mappers.IDS_FABRIC.getStatPlayersId(request));
        Tables.STAT_PLAYERS.setValue("date", getTimeInMillisNow());
        Tables.STAT_PLAYERS.setValue("json", Mappers.GSON.toJson(dto));

        Tables.STAT_PLAYERS.replace();
    }

    @Override
    public synchronized void cacheMatch(MatchProtocolRequest request, MatchProtocolHolder dto) {
        Tables.MATCH_PROTOCOLS.setValue("id", Mappers.IDS_FABRIC.getMatchProtocolId(request));
        Tables.MATCH_PROTOCOLS.setValue("date", getTimeInMillisNow());
        Tables.MATCH_PROTOCOLS.setValue("json", Mappers.GSON.toJson(dto));

        Tables.MATCH_PROTOCOLS.replace();
    }

    @Override
    public synchronized void cacheHeaders(StatHeaderRequest request, StatHeaderDto dto) {
        Tables.STAT_HEADERS.setValue("id", Mappers.IDS_FABRIC.getStatHeaderId(request));
        Tables.STAT_HEADERS.setValue("date", getTimeInMillisNow());
        Tables.STAT_HEADERS.setValue("json", Mappers.GSON.toJson(dto));

        Tables.STAT_HEADERS.replace();
    }

    /**
     * This method is synchronized, like the rest, so it cannot interleave with another write to
     * the EMBEDS table object.
     */
    @Override
    public synchronized void cacheEmbed(EmbedRequest request, BaseEmbed dto) {
        Tables.EMBEDS.setValue("id", Mappers.IDS_FABRIC.getEmbedId(request));
        Tables.EMBEDS.setValue("date", getTimeInMillisNow());
        Tables.EMBEDS.setValue("json", Mappers.GSON.toJson(dto));

        Tables.EMBEDS.replace();
    }

    /**
     * String concatenation turns the long from getTimeInMillis into its decimal text. That value
     * counts milliseconds since the Unix epoch and does not depend on the default time zone.
     */
    private String getTimeInMillisNow() {
        return "" + Calendar.getInstance().getTimeInMillis();
    }
}
