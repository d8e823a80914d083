/*
 * Declares the write side of a cache for fetched data. Each method receives a fetched result, and
 * every method except cacheSports also receives the request or filter that produced it, so
 * implementations can key stored data by query. Most key types come from the request package. Stat
 * matches use a CalendarStatFilter key and stat tables use a TourRef. The interface fixes no order
 * between calls and says nothing about eviction or replacement.
 */
package ru.vellavio.championat.data.championat.net;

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
import ru.vellavio.championat.domain.model.stat.CalendarStatFilter;
import ru.vellavio.championat.domain.model.tour.TourRef;

public interface ChampionatCacheWriter {

    /**
     * There is no key argument, so this call cannot tell one sports query from another.
     */
    void cacheSports(SportsHolder sports);

    void cacheMatch(MatchProtocolRequest request, MatchProtocolHolder match);

    void cacheTags(TagsRequest request, TagsHolder tags);

    /**
     * Takes the whole item list for one request. Because that request includes beforeId, different
     * pages arrive with different keys.
     */
    void cacheLenta(LentaItemsRequest itemsRequest, List<LentaDto> lentaItems);

    void cacheArticle(ArticleRequest request, ArticleDto articleDto);

    void cacheStatMatch(CalendarStatFilter filter, MatchesHolder holder);

    void cacheTours(TourRequest filter, TourData tours);

    void cacheStatPlayers(PlayersStatRequest filter, StatPlayersDto dto);

    void cacheStatTable(TourRef tourRef, StatTableDto dto);

    /**
     * Shares ArticleRequest keys with cacheArticle and cachePhoto, but stores a LentaDto instead
     * of a full ArticleDto.
     */
    void cachePartialArticle(ArticleRequest request, LentaDto dto);

    void cachePhoto(ArticleRequest articleRequest, List<PhotoDto> photoDtoList);

    void cacheHeaders(StatHeaderRequest request, StatHeaderDto dto);

    /**
     * The key type is EmbedRequest, so an UpdateEmbedRequest is also accepted here because it is a
     * subclass.
     */
    void cacheEmbed(EmbedRequest request, BaseEmbed embed);
}
