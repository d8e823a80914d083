/*
 * Declares the data source that repositories read from. Each method takes a request object,
 * tournament reference or filter and returns an RxJava Observable of raw DTOs that are still to be
 * converted into domain models. OlympicRepositoryImpl, for example, chains getMatches, getMatch
 * and getStatTable with its own conversion code. The interface itself fixes no order between
 * calls.
 */
package ru.vellavio.championat.data.championat;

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
import ru.vellavio.championat.data.championat.dto.request.MatchesRequest;
import ru.vellavio.championat.data.championat.dto.request.PlayersStatRequest;
import ru.vellavio.championat.data.championat.dto.request.StatHeaderRequest;
import ru.vellavio.championat.data.championat.dto.request.TagsRequest;
import ru.vellavio.championat.data.championat.dto.request.TourRequest;
import ru.vellavio.championat.data.championat.dto.request.UpdateEmbedRequest;
import ru.vellavio.championat.domain.model.stat.CalendarStatFilter;
import ru.vellavio.championat.domain.model.tour.TourRef;

import rx.Observable;

public interface ChampionatDataStore {

    /**
     * Interface fields are implicitly public static final, so every implementation shares these
     * two string constants; no method signature here refers to them.
     */
    String ONLINE = "ONLINE";
    String OFFLINE = "OFFLINE";

    Observable<SportsHolder> getSports();

    Observable<List<LentaDto>> getLenta(final LentaItemsRequest request);

    Observable<List<PhotoDto>> getPhoto(final ArticleRequest request);

    Observable<MatchesHolder> getMatches(final MatchesRequest request);

    /**
     * Takes a TourRef directly, while getTournaments takes a TourRequest; both emit the same
     * TourData type.
     */
    Observable<TourData> getTournament(TourRef tournamentId);

    Observable<MatchProtocolHolder> getMatch(final MatchProtocolRequest request);

    Observable<BaseEmbed> getEmbed(final EmbedRequest request);

    /**
     * Emits Void, so a subscriber learns only that the update completed or failed, never a
     * payload.
     */
    Observable<Void> updateEmbed(final UpdateEmbedRequest request);

    Observable<ArticleDto> getArticle(final ArticleRequest request);

    Observable<StatHeaderDto> getStatHeaders(StatHeaderRequest request);

    Observable<StatPlayersDto> getStatPlayers(PlayersStatRequest request);

    /**
     * OlympicRepositoryImpl calls this with a fixed tournament id to build its medal table.
     */
    Observable<StatTableDto> getStatTable(TourRef tourRef);

    Observable<TourData> getTournaments(TourRequest request);

    Observable<MatchesHolder> getStatMatch(CalendarStatFilter request);

    Observable<TagsHolder> getTags(TagsRequest request);

}
