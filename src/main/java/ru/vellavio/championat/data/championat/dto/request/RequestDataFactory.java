/*
 * Implements RequestFactory by turning domain filters and references into request DTOs. Each
 * method hands its argument to one dedicated Mapper held in a final field and returns that
 * mapper's transform result unchanged. All conversion rules therefore live in the mapper classes.
 * The mappers are created once per factory instance when it is constructed and are reused on every
 * call. The factory keeps no other state, so its methods can be called in any order.
 */
package ru.vellavio.championat.data.championat.dto.request;

import ru.vellavio.championat.data.championat.RequestFactory;
import ru.vellavio.championat.data.championat.dto.mapper.ArticleRequestMapper;
import ru.vellavio.championat.data.championat.dto.mapper.EmbedRequestMapper;
import ru.vellavio.championat.data.championat.dto.mapper.LentaItemsRequestMapper;
import ru.vellavio.championat.data.championat.dto.mapper.MatchProtocolRequestMapper;
import ru.vellavio.championat.data.championat.dto.mapper.MatchesRequestMapper;
import ru.vellavio.championat.data.championat.dto.mapper.StatHeaderRequestMapper;
import ru.vellavio.championat.data.championat.dto.mapper.StatRequestMapper;
import ru.vellavio.championat.data.championat.dto.mapper.TagsRequestMapper;
import ru.vellavio.championat.data.championat.dto.mapper.TourRequestMapper;
import ru.vellavio.championat.data.championat.dto.mapper.UpdateEmbedRequestMapper;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.lenta.LentaFilter;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.domain.model.match.MatchFilter;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.stat.StatPlayersFilter;
import ru.vellavio.championat.domain.model.tags.TagFilter;
import ru.vellavio.championat.domain.model.tour.TourRef;

public class RequestDataFactory implements RequestFactory {

    /**
     * Used only by getTagsRequest to map a TagFilter onto the five string fields of TagsRequest.
     */
    private final Mapper<TagFilter, TagsRequest> teamTasRequestMapper = new TagsRequestMapper();
    private final Mapper<LentaFilter, LentaItemsRequest> lentaItemsRequestMapper = new LentaItemsRequestMapper();
    private final Mapper<MatchFilter, MatchesRequest> matchesRequestMapper = new MatchesRequestMapper();
    private final Mapper<LentaItemRef, ArticleRequest> articleRequestMapper = new ArticleRequestMapper();
    private final Mapper<MatchRef, MatchProtocolRequest> matchProtocolRequestMapper = new MatchProtocolRequestMapper();
    /**
     * The tour mapper's input is a bare Sport rather than a filter object, so a tour request can
     * only depend on the sport.
     */
    private final Mapper<Sport, TourRequest> tourRequestMapper = new TourRequestMapper();
    private final Mapper<StatPlayersFilter, PlayersStatRequest> statRequestMapper = new StatRequestMapper();
    private final Mapper<TourRef, StatHeaderRequest> statHeaderRequestMapper = new StatHeaderRequestMapper();
    /**
     * Both embed mappers read the same MediaBody. This one yields the plain provider-type-and-URL
     * request, and the next one yields the subclass that also carries a BaseEmbed.
     */
    private final Mapper<MediaBody,EmbedRequest> oembedRequestMapper = new EmbedRequestMapper();
    private final Mapper<MediaBody,UpdateEmbedRequest> updateEmbedRequestMapper = new UpdateEmbedRequestMapper();

    @Override
    public LentaItemsRequest getLentaItemsRequest(LentaFilter filter) {
        return lentaItemsRequestMapper.transform(filter);
    }

    @Override
    public TagsRequest getTagsRequest(TagFilter filter) {
        return teamTasRequestMapper.transform(filter);
    }

    @Override
    public ArticleRequest getArticleRequest(LentaItemRef ref) {
        return articleRequestMapper.transform(ref);
    }

    @Override
    public MatchesRequest getMatchesRequest(MatchFilter filter) {
        return matchesRequestMapper.transform(filter);
    }

    @Override
    public MatchProtocolRequest getMatchProtocolRequest(MatchRef ref) {
        return matchProtocolRequestMapper.transform(ref);
    }

    /**
     * The parameter is named filter but is a Sport; the returned TourRequest requires a non-null
     * sport string.
     */
    @Override
    public TourRequest getTourRequest(Sport filter) {
        return tourRequestMapper.transform(filter);
    }

    /**
     * Returns a PlayersStatRequest, which is also a StatHeaderRequest and adds a type field to its
     * id and sport.
     */
    @Override
    public PlayersStatRequest getStatRequest(StatPlayersFilter filter) {
        return statRequestMapper.transform(filter);
    }

    /**
     * Built from a TourRef rather than a filter, so the header request reflects a single tour
     * reference.
     */
    @Override
    public StatHeaderRequest getStatHeaderRequest(TourRef ref) {
        return statHeaderRequestMapper.transform(ref);
    }

    @Override
    public EmbedRequest getEmbedRequest(MediaBody mediaBody) {
        return oembedRequestMapper.transform(mediaBody);
    }

    /**
     * Takes the same input as getEmbedRequest. Callers choose this variant when they also need the
     * BaseEmbed the mapper attaches.
     */
    @Override
    public UpdateEmbedRequest getUpdateEmbedRequest(MediaBody mediaBody) {
        return updateEmbedRequestMapper.transform(mediaBody);
    }
}
