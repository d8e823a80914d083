/*
 * Implements ChampionatRepository by pairing two ChampionatDataStore instances, one for the
 * network and one for the cache, with a RequestFactory that turns domain filters and refs into
 * request objects and a MapperFactory that turns the returned DTOs into domain models. Most reads
 * hand the same request to both stores and join them with onlineOrCached. Mappers that can yield
 * null are followed by NOT_NULL, so a missing item ends the stream empty instead of emitting null.
 * Both stores' methods are invoked while a chain is built, before anyone subscribes.
 */
package ru.vellavio.championat.data.championat;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.vellavio.championat.data.championat.cache.CacheTime;
import ru.vellavio.championat.data.championat.dto.ArticleDto;
import ru.vellavio.championat.data.championat.dto.request.ArticleRequest;
import ru.vellavio.championat.data.championat.dto.request.EmbedRequest;
import ru.vellavio.championat.data.championat.dto.request.LentaItemsRequest;
import ru.vellavio.championat.data.championat.dto.request.MatchProtocolRequest;
import ru.vellavio.championat.data.championat.dto.request.PlayersStatRequest;
import ru.vellavio.championat.data.championat.dto.request.StatHeaderRequest;
import ru.vellavio.championat.data.championat.dto.request.TagsRequest;
import ru.vellavio.championat.data.championat.dto.request.TourRequest;
import ru.vellavio.championat.domain.model.lenta.Article;
import ru.vellavio.championat.domain.model.lenta.Author;
import ru.vellavio.championat.domain.model.lenta.LentaFilter;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.domain.model.lenta.PhotoArticle;
import ru.vellavio.championat.domain.model.lenta.body.ArticleBody;
import ru.vellavio.championat.domain.model.lenta.body.Embed;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.MatchFilter;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.model.stat.CalendarStatFilter;
import ru.vellavio.championat.domain.model.stat.StatHeader;
import ru.vellavio.championat.domain.model.stat.StatPlayersFilter;
import ru.vellavio.championat.domain.model.stat.StatPlayersVO;
import ru.vellavio.championat.domain.model.stat.StatTableVO;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.domain.model.tags.TagFilter;
import ru.vellavio.championat.domain.model.tour.TourRef;
import ru.vellavio.championat.domain.model.tour.TourType;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import rx.Observable;
import rx.functions.Func1;

/**
 * Content from the content API, with the cache behind it: the server is asked first and, when it
 * fails, the cache answers; the error goes on only when the cache has nothing either. Full
 * articles and embeds are read from the cache first, since they do not change. Live matches and
 * single tournaments are never cached.
 */
public class ChampionatDataRepository implements ChampionatRepository {

    /**
     * The cache store: read as the fallback and, for full articles and embeds, read first.
     */
    private final ChampionatDataStore offline;
    /**
     * The network store, and the only source for live matches and single tournaments.
     */
    private final ChampionatDataStore online;
    private final MapperFactory mapperFactory;
    private final RequestFactory requestFactory;

    public ChampionatDataRepository(ChampionatDataStore offline, ChampionatDataStore online, MapperFactory mapperFactory,
                                    RequestFactory requestFactory, CacheTime cacheTime) {
        this.offline = offline;
        this.online = online;
        this.mapperFactory = mapperFactory;
        this.requestFactory = requestFactory;
    }

    @Override
    public Observable<List<SportModel>> getSports() {
        return onlineOrCached(online.getSports(), offline.getSports())
                .map(mapperFactory.getSportsMapper());
    }

    @Override
    public Observable<FilterSubscription> getTags(TagFilter tagFilter) {
        TagsRequest request = requestFactory.getTagsRequest(tagFilter);
        return onlineOrCached(online.getTags(request), offline.getTags(request))
                .map(mapperFactory.getTagsMapper())
                .flatMapIterable(new Func1<List<FilterSubscription>, Iterable<FilterSubscription>>() {
                    @Override
                    public Iterable<FilterSubscription> call(List<FilterSubscription> filterSubscriptions) {
                        return filterSubscriptions;
                    }
                });
    }

    @Override
    public Observable<Map<TourType, List<Tournament>>> getTournaments(Sport sportFilter) {
        TourRequest request = requestFactory.getTourRequest(sportFilter);
        return onlineOrCached(online.getTournaments(request), offline.getTournaments(request))
                .map(mapperFactory.getTournamentMapper());
    }

    @Override
    public Observable<Tournament> getTournament(TourRef tourRef) {
        // Online only: a server error reaches the subscriber as it is, and a null mapping yields
        // no item.
        return online.getTournament(tourRef)
                .map(mapperFactory.getTournamentSingleMapper())
                .filter(NOT_NULL);
    }

    @Override
    public Observable<List<LentaItem>> getLenta(LentaFilter filter) {
        LentaItemsRequest request = requestFactory.getLentaItemsRequest(filter);
        return onlineOrCached(online.getLenta(request), offline.getLenta(request))
                .map(mapperFactory.getLentaMapper());
    }

    @Override
    public Observable<Article> getArticle(LentaItemRef articleRef) {
        return getArticle(articleRef, false);
    }

    /**
     * A full article in the cache is taken as it is; a partial one (cached with the feed) is shown
     * only when the server fails. With includePhotos a photo gallery comes as an article without
     * body.
     */
    @Override
    public Observable<Article> getArticle(LentaItemRef articleRef, boolean includePhotos) {
        // Only a photo ref with includePhotos takes this branch; the one-argument overload passes
        // false, so there a photo ref is read through the article request like any other.
        if (includePhotos && articleRef.getType() == LentaItemType.PHOTO) {
            return getPhoto(articleRef).map(new Func1<PhotoArticle, Article>() {
                @Override
                public Article call(PhotoArticle photoArticle) {
                    // The gallery is wrapped as an Article with the empty author, a null, an empty
                    // LentaItem list and an empty body list.
                    return new Article(photoArticle, Author.EMPTY, null,
                            Collections.<LentaItem>emptyList(), Collections.<ArticleBody>emptyList());
                }
            });
        }
        ArticleRequest request = requestFactory.getArticleRequest(articleRef);
        // The same cache Observable serves two roles: filtered to full articles as the first
        // answer, and unfiltered as the fallback when the server fails.
        Observable<ArticleDto> cached = offline.getArticle(request);
        // Trace: the cache holds a full article, so it is emitted and the server is never asked;
        // the cache holds a partial one or nothing, so the server is asked; if the server then
        // fails, the partial cached copy is emitted, or with an empty cache the server's error.
        return cached.filter(new Func1<ArticleDto, Boolean>() {
            @Override
            public Boolean call(ArticleDto articleDto) {
                return !articleDto.partial;
            }
        }).switchIfEmpty(onlineOrCached(online.getArticle(request), cached))
                .map(mapperFactory.getArticleMapper())
                .filter(NOT_NULL);
    }

    @Override
    public Observable<PhotoArticle> getPhoto(LentaItemRef articleRef) {
        ArticleRequest request = requestFactory.getArticleRequest(articleRef);
        return onlineOrCached(online.getPhoto(request), offline.getPhoto(request))
                .map(mapperFactory.getPhotoMapper())
                .filter(NOT_NULL);
    }

    @Override
    public Observable<List<Match>> getMatches(MatchFilter filter) {
        // Matches are always fetched live, with no cache fallback, so errors pass straight
        // through.
        return online.getMatches(requestFactory.getMatchesRequest(filter))
                .map(mapperFactory.getMatchesMapper());
    }

    @Override
    public Observable<Match> getMatch(MatchRef matchRef) {
        MatchProtocolRequest request = requestFactory.getMatchProtocolRequest(matchRef);
        return onlineOrCached(online.getMatch(request), offline.getMatch(request))
                .map(mapperFactory.getMatchProtocolMapper())
                .filter(NOT_NULL);
    }

    @Override
    public Observable<List<StatHeader>> getStatHeaders(TourRef tourRef) {
        StatHeaderRequest request = requestFactory.getStatHeaderRequest(tourRef);
        return onlineOrCached(online.getStatHeaders(request), offline.getStatHeaders(request))
                .map(mapperFactory.getStatPlayerHeadersMapper());
    }

    @Override
    public Observable<List<Match>> getStatMatch(CalendarStatFilter calendarFilter) {
        // The calendar filter goes to both stores as it is, without a RequestFactory request.
        return onlineOrCached(online.getStatMatch(calendarFilter), offline.getStatMatch(calendarFilter))
                .map(mapperFactory.getMatchesMapper());
    }

    @Override
    public Observable<StatTableVO> getStatTable(TourRef tourRef) {
        return onlineOrCached(online.getStatTable(tourRef), offline.getStatTable(tourRef))
                .map(mapperFactory.getStatTableMapper());
    }

    @Override
    public Observable<List<StatPlayersVO>> getStatPlayers(StatPlayersFilter filter) {
        PlayersStatRequest request = requestFactory.getStatRequest(filter);
        return onlineOrCached(online.getStatPlayers(request), offline.getStatPlayers(request))
                .map(mapperFactory.getStatPlayersMapper());
    }

    /**
     * The site's own, KHL and NHL videos are embedded by URL; other media (YouTube, Instagram,
     * tweets) are asked from their provider once and then kept in the cache. Media of other kinds
     * give no embed.
     */
    @Override
    public Observable<Embed> getEmbed(MediaBody mediaBody) {
        // An embed the mapper can build from the media body alone needs no request at all.
        Embed embed = mapperFactory.getArticleBodyEmbedMapper().call(mediaBody);
        if (embed != null) {
            return Observable.just(embed);
        }
        EmbedRequest request = requestFactory.getEmbedRequest(mediaBody);
        // A null request means this media kind has no embed, so the stream completes empty.
        if (request == null) {
            return Observable.empty();
        }
        // Cache first; the provider is asked only when the cache completes without items. A cache
        // error is not caught here.
        return offline.getEmbed(request).switchIfEmpty(online.getEmbed(request))
                .map(mapperFactory.getEmbedMapper());
    }

    @Override
    public Observable<Void> updateEmbed(MediaBody mediaBody) {
        // Goes to the cache store only; nothing is sent to the network.
        return offline.updateEmbed(requestFactory.getUpdateEmbedRequest(mediaBody));
    }

    /**
     * Passes the online items through; on an online error it subscribes to cached, and if that
     * completes empty it re-emits the original error. Items the online stream emitted before
     * failing stay emitted, so cached items then follow them, and an error from the cache replaces
     * the online one. Example: the server times out while the cache holds the feed, so the cached
     * feed arrives; with the cache empty too, the timeout error arrives.
     */
    private static <T> Observable<T> onlineOrCached(Observable<T> online, final Observable<T> cached) {
        return online.onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
            @Override
            public Observable<T> call(Throwable throwable) {
                return cached.switchIfEmpty(Observable.<T>error(throwable));
            }
        });
    }

    /**
     * Typed on Object so one instance filters any element type; RxJava's filter takes a Func1 on a
     * supertype of the element.
     */
    private static final Func1<Object, Boolean> NOT_NULL = new Func1<Object, Boolean>() {
        @Override
        public Boolean call(Object o) {
            return o != null;
        }
    };
}
