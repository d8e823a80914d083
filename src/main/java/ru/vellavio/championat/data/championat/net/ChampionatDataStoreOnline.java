/*
 * Fetches sports data over the network through the api client and exposes each call as a cold
 * RxJava Observable, so the blocking request runs only when something subscribes. Every fetch
 * method wraps its request in Observable.create, emits the response once and completes, and passes
 * any thrown exception through errorHandler before sending it to onError. Most methods then add a
 * doOnNext step that hands the emitted value, with the request that produced it, to cacheWriter,
 * so a successful response is written to the cache before the subscriber receives it. Embeds come
 * from the separate oembed client rather than from api.
 */
package ru.vellavio.championat.data.championat.net;

import java.util.List;

import ru.vellavio.championat.data.championat.ChampionatDataStore;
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
import ru.vellavio.championat.data.championat.dto.mapper.ArticleRequestMapper;
import ru.vellavio.championat.data.championat.dto.mapper.LentaMapper;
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
import ru.vellavio.championat.data.common.exception.ApiErrorHandler;
import ru.vellavio.championat.data.oembed.ApiOembed;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.stat.CalendarStatFilter;
import ru.vellavio.championat.domain.model.tour.TourRef;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Holds no mutable state beyond its final collaborators, and no scheduler is applied here, so each
 * request runs on whatever thread the caller subscribes on.
 */
public class ChampionatDataStoreOnline implements ChampionatDataStore {

    /**
     * Used only by getLenta, where it turns each mapped feed entry into the ArticleRequest under
     * which that entry's partial article is cached.
     */
    private final ArticleRequestMapper articleRequestMapper = new ArticleRequestMapper();
    private final ApiChampionatInterface api;
    private final ApiOembed apiOembed;
    private final ApiErrorHandler errorHandler;
    /**
     * Receives successful responses from every method except getMatches, getTournament and
     * updateEmbed, always together with the request or filter object that produced them.
     */
    private final ChampionatCacheWriter cacheWriter;

    /**
     * Stores the collaborators as given without null checks, so a missing dependency only shows up
     * when a subscription first reaches it.
     */
    public ChampionatDataStoreOnline(ApiChampionatInterface api, ApiOembed apiOembed,
                                     ApiErrorHandler errorHandler, ChampionatCacheWriter cacheWriter) {
        this.api = api;
        this.apiOembed = apiOembed;
        this.errorHandler = errorHandler;
        this.cacheWriter = cacheWriter;
    }

    @Override
    public Observable<List<LentaDto>> getLenta(final LentaItemsRequest request) {
        // The body runs again for every subscription, so two subscribers to the same returned
        // Observable cause two network calls and two cache writes.
        return Observable.create(new Observable.OnSubscribe<List<LentaDto>>() {
            @Override
            public void call(Subscriber<? super List<LentaDto>> subscriber) {
                try {
                    // The request fields are passed by position, so their order must match the
                    // parameter order of api.getLenta.
                    subscriber.onNext(
                            api.getLenta(request.getBeforeId(),
                                         request.getSports(),
                                         request.getSportSections(),
                                         request.getTagsId(),
                                         request.getOnMain(),
                                         request.getType()));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // onCompleted is not reached on this path, so the subscriber sees either one
                    // list followed by completion or a single error mapped by errorHandler.
                    subscriber.onError(errorHandler.handleError(e));
                }
            }
        }).doOnNext(new Action1<List<LentaDto>>() {
            @Override
            public void call(List<LentaDto> dtos) {
                // The whole list is cached first, keyed by the full request including beforeId, so
                // each page of the feed is stored under its own key.
                cacheWriter.cacheLenta(request, dtos);
                //Кэшируем сразу все заголовки статей, полученные при запросе списка
                for (LentaDto dto : dtos) {
                    LentaItem lentaItem = LentaMapper.getLentaItem(dto);
                    // Entries that LentaMapper cannot map return null and are skipped, so they are
                    // cached only as part of the list; an empty response caches the empty list and
                    // nothing else.
                    if (lentaItem != null) {
                        ArticleRequest articleRequest = articleRequestMapper.transform(lentaItem);
                        // The raw feed dto is stored as a partial article, so an article screen
                        // can show the header cached here before getArticle fetches the full body.
                        cacheWriter.cachePartialArticle(articleRequest, dto);
                    }
                }
            }
        });
    }

    @Override
    public Observable<SportsHolder> getSports() {
        return Observable.create(new Observable.OnSubscribe<SportsHolder>() {
            @Override
            public void call(Subscriber<? super SportsHolder> subscriber) {
                try {
                    subscriber.onNext(api.getSports());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(errorHandler.handleError(e));
                }
            }
        }).doOnNext(new Action1<SportsHolder>() {
            @Override
            public void call(SportsHolder sportsHolder) {
                cacheWriter.cacheSports(sportsHolder);
            }
        });
    }

    @Override
    public Observable<ArticleDto> getArticle(final ArticleRequest request) {
        return Observable.create(new Observable.OnSubscribe<ArticleDto>() {
            @Override
            public void call(Subscriber<? super ArticleDto> subscriber) {
                try {
                    List<ArticleDto> articleDtos = api.getArticle(request.getId(), request.getType());
                    // A null or empty response completes without emitting anything, so the
                    // subscriber gets only onCompleted and the doOnNext below never writes to the
                    // cache; when several articles come back, only the one at index 0 is used.
                    if (articleDtos != null && articleDtos.size() >= 1) {
                        subscriber.onNext(articleDtos.get(0));
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(errorHandler.handleError(e));
                }
            }
        }).doOnNext(new Action1<ArticleDto>() {
            @Override
            public void call(ArticleDto articleDto) {
                // Called only when an article was actually emitted, with the same request that was
                // used to fetch it.
                cacheWriter.cacheArticle(request, articleDto);
            }
        });
    }

    @Override
    public Observable<List<PhotoDto>> getPhoto(final ArticleRequest request) {
        return Observable.create(new Observable.OnSubscribe<List<PhotoDto>>() {
            @Override
            public void call(Subscriber<? super List<PhotoDto>> subscriber) {
                try {
                    subscriber.onNext(api.getPhoto(request.getId()));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(errorHandler.handleError(e));
                }
            }
        }).doOnNext(new Action1<List<PhotoDto>>() {
            @Override
            public void call(List<PhotoDto> dtos) {
                // The photo list is cached even when it is empty, since no size check is made
                // here.
                cacheWriter.cachePhoto(request, dtos);
            }
        });
    }

    @Override
    public Observable<MatchesHolder> getMatches(final MatchesRequest request) {
        return Observable.create(new Observable.OnSubscribe<MatchesHolder>() {
            @Override
            public void call(Subscriber<? super MatchesHolder> subscriber) {
                try {
                    // This method has no doOnNext step, so match lists fetched here are returned
                    // but never written to the cache.
                    subscriber.onNext(api.getMatches(request.getDate(), request.getPeriod(), request.getSport(), request.getClubIds()));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(errorHandler.handleError(e));
                }
            }
        });
    }

    @Override
    public Observable<MatchProtocolHolder> getMatch(final MatchProtocolRequest request) {
        return Observable.create(new Observable.OnSubscribe<MatchProtocolHolder>() {
            @Override
            public void call(Subscriber<? super MatchProtocolHolder> subscriber) {
                try {
                    subscriber.onNext(api.getMatch(request.getId(),request.getSport()));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(errorHandler.handleError(e));
                }
            }
        }).doOnNext(new Action1<MatchProtocolHolder>() {
            @Override
            public void call(MatchProtocolHolder matchProtocolHolder) {
                // The protocol is cached under the request carrying both match id and sport.
                cacheWriter.cacheMatch(request, matchProtocolHolder);
            }
        });
    }

    @Override
    public Observable<TourData> getTournaments(final TourRequest request) {
        return Observable.create(new Observable.OnSubscribe<TourData>() {
            @Override
            public void call(Subscriber<? super TourData> subscriber) {
                try {
                    subscriber.onNext(api.getTour(request.getSport(),"",request.getTop()));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(errorHandler.handleError(e));
                }
            }
        }).doOnNext(new Action1<TourData>() {
            @Override
            public void call(TourData tourData) {
                // Tournament lists are cached per request, so different sport or top values
                // produce separate cache entries.
                cacheWriter.cacheTours(request, tourData);
            }
        });
    }

    @Override
    public Observable<TourData> getTournament(final TourRef tourRef) {
        return Observable.create(new Observable.OnSubscribe<TourData>() {
            @Override
            public void call(Subscriber<? super TourData> subscriber) {
                try {
                    // The sport is turned into a string with toString, the same form getStatMatch
                    // and getStatTable send; unlike getTournaments, this single-tournament fetch
                    // adds no cache step.
                    subscriber.onNext(api.getTour(tourRef.getSport().toString(),tourRef.getId(),null));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(errorHandler.handleError(e));
                }
            }
        });
    }

    @Override
    public Observable<MatchesHolder> getStatMatch(final CalendarStatFilter request) {
        return Observable.create(new Observable.OnSubscribe<MatchesHolder>() {
            @Override
            public void call(Subscriber<? super MatchesHolder> subscriber) {
                try {
                    // Sport and id both come from the filter's tour reference; a filter without
                    // one throws NullPointerException inside the try, so the subscriber receives
                    // it after errorHandler maps it.
                    subscriber.onNext(api.getStatMatch(request.getTourRef().getSport().toString(), request.getTourRef().getId(), request.getType()));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(errorHandler.handleError(e));
                }
            }
        }).doOnNext(new Action1<MatchesHolder>() {
            @Override
            public void call(MatchesHolder matchesHolder) {
                // Keyed by the whole filter, so the same tour fetched with a different type value
                // is cached separately.
                cacheWriter.cacheStatMatch(request, matchesHolder);
            }
        });
    }

    @Override
    public Observable<StatPlayersDto> getStatPlayers(final PlayersStatRequest request) {
        return Observable.create(new Observable.OnSubscribe<StatPlayersDto>() {
            @Override
            public void call(Subscriber<? super StatPlayersDto> subscriber) {
                try {
                    // The helper runs inside the try, so its exceptions, including a dereference
                    // of a null api response, reach the subscriber through errorHandler.
                    subscriber.onNext(getStatPlayerDto(request));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(errorHandler.handleError(e));
                }
            }
        }).doOnNext(new Action1<StatPlayersDto>() {
            @Override
            public void call(StatPlayersDto statPlayersDto) {
                cacheWriter.cacheStatPlayers(request, statPlayersDto);
            }
        });
    }

    /**
     * Returns the api response with playersType set to the requested type, so the emitted and
     * cached dto carry the type they were fetched for; a null response throws NullPointerException
     * at the assignment.
     */
    private StatPlayersDto getStatPlayerDto(PlayersStatRequest request) {
        StatPlayersDto dto = api.getStatPlayers(request.getSport(), request.getId(), request.getType());
        dto.playersType = request.getType();
        return dto;
    }

    @Override
    public Observable<StatTableDto> getStatTable(final TourRef request) {
        return Observable.create(new Observable.OnSubscribe<StatTableDto>() {
            @Override
            public void call(Subscriber<? super StatTableDto> subscriber) {
                try {
                    // The tour reference serves both as the request parameters and as the cache
                    // key below.
                    subscriber.onNext(api.getStatTable(request.getSport().toString(),request.getId()));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(errorHandler.handleError(e));
                }
            }
        }).doOnNext(new Action1<StatTableDto>() {
            @Override
            public void call(StatTableDto statTableDto) {
                cacheWriter.cacheStatTable(request, statTableDto);
            }
        });
    }

    @Override
    public Observable<StatHeaderDto> getStatHeaders(final StatHeaderRequest request) {
        return Observable.create(new Observable.OnSubscribe<StatHeaderDto>() {
            @Override
            public void call(Subscriber<? super StatHeaderDto> subscriber) {
                try {
                    // Headers come from the players header endpoint, using the sport and id
                    // carried by the request.
                    subscriber.onNext(api.getStatPlayerHeaders(request.getSport(),request.getId()));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(errorHandler.handleError(e));
                }
            }
        }).doOnNext(new Action1<StatHeaderDto>() {
            @Override
            public void call(StatHeaderDto statHeaderDto) {
                // Stored under the header request so it can be matched with player statistics
                // fetched for the same sport and id.
                cacheWriter.cacheHeaders(request, statHeaderDto);
            }
        });
    }

    @Override
    public Observable<TagsHolder> getTags(final TagsRequest request) {
        return Observable.create(new Observable.OnSubscribe<TagsHolder>() {
            @Override
            public void call(Subscriber<? super TagsHolder> subscriber) {
                try {
                    subscriber.onNext(api.getTags(request.getType(),
                                                  request.getPopular(),
                                                  request.getSport(),
                                                  request.getMask(),
                                                  request.getSkip()));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(errorHandler.handleError(e));
                }
            }
        }).doOnNext(new Action1<TagsHolder>() {
            @Override
            public void call(TagsHolder tagsHolder) {
                // A holder that is null, has null data or has zero-length data is still emitted to
                // the subscriber, but this call writes nothing to the cache for it; only a result
                // with at least one tag is cached.
                if (tagsHolder != null && tagsHolder.data != null && tagsHolder.data.length > 0) {
                    cacheWriter.cacheTags(request, tagsHolder);
                }
            }
        });
    }

    @Override
    public Observable<BaseEmbed> getEmbed(final EmbedRequest request) {
        // The oembed client already returns an Observable, so no create wrapper is needed; its
        // errors reach the subscriber directly, without passing through errorHandler as the
        // api-backed methods do.
        return apiOembed.getOembed(request).doOnNext(new Action1<BaseEmbed>() {
            @Override
            public void call(BaseEmbed embed) {
                // Each embed emitted by the oembed Observable is cached under the request, before
                // it reaches the subscriber.
                cacheWriter.cacheEmbed(request, embed);
            }
        });
    }

    @Override
    public Observable<Void> updateEmbed(final UpdateEmbedRequest request) {
        return Observable.never();
    }
}
