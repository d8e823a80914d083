/*
 * Declares how domain-side filters, references and content items are turned into the request DTOs
 * that ChampionatDataStore methods accept. Each method maps one domain input to one request type,
 * so a caller builds the request here, then passes it to the matching data-store call.
 * OlympicRepositoryImpl builds its match requests with separate mapper classes instead.
 */
package ru.vellavio.championat.data.championat;

import ru.vellavio.championat.data.championat.dto.request.ArticleRequest;
import ru.vellavio.championat.data.championat.dto.request.EmbedRequest;
import ru.vellavio.championat.data.championat.dto.request.LentaItemsRequest;
import ru.vellavio.championat.data.championat.dto.request.MatchProtocolRequest;
import ru.vellavio.championat.data.championat.dto.request.MatchesRequest;
import ru.vellavio.championat.data.championat.dto.request.PlayersStatRequest;
import ru.vellavio.championat.data.championat.dto.request.StatHeaderRequest;
import ru.vellavio.championat.data.championat.dto.request.TagsRequest;
import ru.vellavio.championat.data.championat.dto.request.TourRequest;
import ru.vellavio.championat.data.championat.dto.request.UpdateEmbedRequest;
import ru.vellavio.championat.domain.model.lenta.LentaFilter;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.domain.model.match.MatchFilter;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.stat.StatPlayersFilter;
import ru.vellavio.championat.domain.model.tags.TagFilter;
import ru.vellavio.championat.domain.model.tour.TourRef;

public interface RequestFactory {

    LentaItemsRequest getLentaItemsRequest(LentaFilter items);

    MatchesRequest getMatchesRequest(MatchFilter filter);

    MatchProtocolRequest getMatchProtocolRequest(MatchRef matchRef);

    TagsRequest getTagsRequest(TagFilter filter);

    /**
     * A tour request is derived from a Sport alone, with no further filter.
     */
    TourRequest getTourRequest(Sport sport);

    ArticleRequest getArticleRequest(LentaItemRef itemRef);

    /**
     * getEmbedRequest and getUpdateEmbedRequest both start from a MediaBody; the results feed
     * getEmbed and updateEmbed respectively.
     */
    EmbedRequest getEmbedRequest(MediaBody item);

    UpdateEmbedRequest getUpdateEmbedRequest(MediaBody item);

    StatHeaderRequest getStatHeaderRequest(TourRef tourRef);

    PlayersStatRequest getStatRequest(final StatPlayersFilter filter);

}
