/*
 * Builds the cache row keys used by ChampionatCacheDB by joining request fields with no separator,
 * sometimes behind a fixed prefix. Field order is part of each key, so reordering the fields
 * changes every key a method produces.
 */
package ru.vellavio.championat.data.championat.cache;

import static com.google.common.base.Strings.isNullOrEmpty;
import static com.google.common.base.Strings.nullToEmpty;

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

public class CacheIdsFabric {

    /**
     * nullToEmpty drops unset filters from the key, so beforeId null, onMain "1" and the rest null
     * give "lenta1".
     */
    public String getLentaItemsId(final LentaItemsRequest request) {
        return "lenta" + nullToEmpty(request.getBeforeId()) + nullToEmpty(request.getOnMain())
                + nullToEmpty(request.getSports()) + nullToEmpty(request.getSportSections())
                + nullToEmpty(request.getTagsId()) + nullToEmpty(request.getType());
    }

    public String getArticleId(final ArticleRequest request) {
        return request.getId() + nullToEmpty(request.getType());
    }

    public String getSportsId() {
        return "sports";
    }

    /**
     * The mask is added, tagged "mask:", only when it is non-empty. Type is joined as is, so a
     * null type becomes the text "null".
     */
    public String getTagsId(final TagsRequest request) {
        return request.getType() + nullToEmpty(request.getSport()) + nullToEmpty(request.getPopular())
                + nullToEmpty(request.getSkip()) + (isNullOrEmpty(request.getMask()) ? "" : "mask:" + request.getMask());
    }

    /**
     * With sport "1" the key is "1" when top is null and "1top:5" when top is 5.
     */
    public String getToursId(TourRequest request) {
        return request.getSport() + "" + (request.getTop() == null ? "" : "top:" + request.getTop());
    }

    public String getStatPlayersId(PlayersStatRequest request) {
        return request.getId() + request.getSport() + request.getType();
    }

    public String getStatHeaderId(StatHeaderRequest request) {
        return request.getId() + request.getSport();
    }

    /**
     * This has the same shape as getStatHeaderId, but ChampionatCacheDB writes the two keys to
     * separate tables.
     */
    public String getMatchProtocolId(MatchProtocolRequest request) {
        return request.getId() + request.getSport();
    }

    /**
     * Sport comes before id here, the reverse of getStatHeaderId and getMatchProtocolId.
     */
    public String getStatId(TourRef request) {
        return request.getSport() + request.getId();
    }

    public String getStatCalendarId(CalendarStatFilter request) {
        return request.getTourRef().getSport() + request.getTourRef().getId() + nullToEmpty(request.getType());
    }

    public String getEmbedId(EmbedRequest request) {
        return request.getUrl() + request.getProviderType();
    }

}
