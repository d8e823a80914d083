/*
 * Serves cached Championat data from local tables without any network access. Each read method
 * turns its request into a row key through Mappers.IDS_FABRIC, looks that row up in one Tables
 * entry when the stream is subscribed, and decodes the stored JSON with Mappers.GSON. Most readers
 * delete a row they find expired, and every reader deletes or clears rows whose JSON fails to
 * decode. A miss, an expired row and a bad row all end with onCompleted and no item. Article and
 * match protocol rows outlive their expiry while bookmarkDB holds a bookmark for the request, and
 * updateEmbed is the only write, going through cacheDB.
 */
package ru.vellavio.championat.data.championat.cache;

import com.google.gson.JsonSyntaxException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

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
import rx.Subscriber;
import rx.functions.Func1;

public class ChampionatDataStoreOffline implements ChampionatDataStore {
    /**
     * Used only by updateEmbed; every read goes through the static Tables entries instead.
     */
    private final ChampionatCacheDB cacheDB;
    /**
     * Decides whether a stored DATE value, once parsed to a long, is too old; see isExpired.
     */
    private final CacheTime cacheTime;
    /**
     * Consulted by getArticle, getPhoto and getMatch so that a bookmarked item's row is kept even
     * after it expires.
     */
    private final BookmarkDB bookmarkDB;

    public ChampionatDataStoreOffline(ChampionatCacheDB cacheDB, BookmarkDB bookmarkDB, CacheTime cacheTime) {
        this.cacheDB = cacheDB;
        this.cacheTime = cacheTime;
        this.bookmarkDB = bookmarkDB;
    }

    @Override
    public Observable<List<LentaDto>> getLenta(final LentaItemsRequest request) {
        // The key is computed once, when getLenta is called, so every later subscription to the
        // returned stream reuses it.
        final String id = Mappers.IDS_FABRIC.getLentaItemsId(request);
        // Observable.create defers the table read until subscription, and each new subscriber
        // repeats the lookup and any deletion.
        return Observable.create(new Observable.OnSubscribe<List<LentaDto>>() {
            @Override
            public void call(Subscriber<? super List<LentaDto>> subscriber) {
                // findById yields null when no row has this key; the null check below turns that
                // into an empty, completing stream.
                Map<String, String> map = Tables.LENTA_ITEMS.findById(id);

                if (map != null) {
                    // An expired row is deleted and nothing is emitted, so the next lookup for
                    // this key misses as well.
                    if (isExpired(map.get(Tables.Fields.DATE))) {
                        Tables.LENTA_ITEMS.remove(map.get(Tables.Fields.ID));
                    } else {
                        try {
                            // The JSON column holds a LentaDto array; Arrays.asList wraps it in a
                            // fixed-size list backed by that array.
                            LentaDto[] dto = Mappers.GSON.fromJson(map.get(Tables.Fields.JSON), LentaDto[].class);
                            subscriber.onNext(Arrays.asList(dto));

                        } catch (JsonSyntaxException e) {
                            // A row that no longer parses is deleted instead of raising an error,
                            // so the failure looks to subscribers like a plain miss.
                            Tables.LENTA_ITEMS.remove(map.get(Tables.Fields.ID));
                        }
                    }
                }

                // Reached on every path (hit, miss, expiry or bad JSON), so a JSON syntax error
                // never reaches the subscriber as onError.
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<SportsHolder> getSports() {
        return Observable.create(new Observable.OnSubscribe<SportsHolder>() {
            @Override
            public void call(Subscriber<? super SportsHolder> subscriber) {
                // Sports rows are kept without a request key: every row is read, only the first is
                // used, and its DATE is never checked.
                List<Map<String, String>> result = Tables.SPORTS.selectAll();
                if (!result.isEmpty()) {
                    try {
                        SportsHolder sportsHolder = Mappers.GSON.fromJson(result.get(0).get(Tables.Fields.JSON), SportsHolder.class);
                        subscriber.onNext(sportsHolder);
                    } catch (JsonSyntaxException e) {
                        // Clears the whole table rather than one row, because no key identifies
                        // the bad row here.
                        Tables.SPORTS.clear();
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<TourData> getTournaments(TourRequest request) {
        final String id = Mappers.IDS_FABRIC.getToursId(request);
        return Observable.create(new Observable.OnSubscribe<TourData>() {
            @Override
            public void call(Subscriber<? super TourData> subscriber) {
                // Tour rows are served regardless of age; only a decode failure removes one.
                Map<String, String> result = Tables.TOURS.findById(id);

                if (result != null) {
                    try {
                        TourData tag = Mappers.GSON.fromJson(result.get(Tables.Fields.JSON), TourData.class);
                        subscriber.onNext(tag);
                    } catch (JsonSyntaxException e) {
                        // Deletes by the computed key rather than by the row's own ID column.
                        Tables.TOURS.remove(id);
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<TourData> getTournament(TourRef tourRef) {
        // The offline store has no single-tour source: Observable.never neither emits nor
        // terminates, so callers must not wait on its completion.
        return Observable.never();
    }

    @Override
    public Observable<ArticleDto> getArticle(final ArticleRequest request) {
        final String id = Mappers.IDS_FABRIC.getArticleId(request);
        // The first stage emits the raw row, or completes empty on a miss, so the flatMap below
        // runs only for a found row.
        return Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> subscriber) {
                Map<String, String> map = Tables.ARTICLES.findById(id);
                if (map != null) {
                    subscriber.onNext(map);
                }
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<Map<String, String>, Observable<ArticleDto>>() {
            @Override
            public Observable<ArticleDto> call(final Map<String, String> stored) {
                return Observable
                        .just(isExpired(stored.get(Tables.Fields.DATE)))
                        .map(new Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean isExpired) {
                                // True only when the row is expired and no bookmark exists for
                                // this request; a bookmarked article is served however old it is.
                                return isExpired && bookmarkDB.getById(BookmarkIdsFactory.getId(request)) == null;
                            }
                        })
                        .flatMap(new Func1<Boolean, Observable<ArticleDto>>() {
                            @Override
                            public Observable<ArticleDto> call(Boolean isParsing) {
                                // isParsing being true here means the row is dropped, not decoded.
                                if (isParsing) {
                                    Tables.ARTICLES.remove(stored.get(Tables.Fields.ID));
                                } else {
                                    try {
                                        // The JSON column holds an ArticleDto array;
                                        // Observable.from emits each element as its own item, so
                                        // one row can yield several articles, or none for an empty
                                        // array.
                                        ArticleDto[] dto = Mappers.GSON.fromJson(stored.get(Tables.Fields.JSON), ArticleDto[].class);
                                        return Observable.from(dto);

                                    } catch (Exception e) {
                                        // Unlike the other readers, this catches any Exception, so
                                        // any decode failure removes the row.
                                        Tables.ARTICLES.remove(stored.get(Tables.Fields.ID));
                                    }
                                }
                                // Both the dropped case and the failed case end here with an empty
                                // stream.
                                return Observable.empty();
                            }
                        });
            }
        });
    }

    @Override
    public Observable<List<PhotoDto>> getPhoto(final ArticleRequest request) {
        final String id = Mappers.IDS_FABRIC.getArticleId(request);
        return Observable.create(new Observable.OnSubscribe<List<PhotoDto>>() {
            @Override
            public void call(Subscriber<? super List<PhotoDto>> subscriber) {
                // Reads the ARTICLES table with the article key, the same row getArticle uses,
                // and keeps it past expiry when bookmarked, as getArticle does.
                Map<String, String> map = Tables.ARTICLES.findById(id);

                if (map != null) {
                    if (isExpired(map.get(Tables.Fields.DATE)) && bookmarkDB.getById(BookmarkIdsFactory.getId(request)) == null) {
                        Tables.ARTICLES.remove(map.get(Tables.Fields.ID));
                    } else {
                        try {
                            // The same JSON column that getArticle decodes as ArticleDto[] is
                            // decoded here as a PhotoDto array.
                            PhotoDto[] dto = Mappers.GSON.fromJson(map.get(Tables.Fields.JSON), PhotoDto[].class);
                            subscriber.onNext(Arrays.asList(dto));
                        } catch (JsonSyntaxException e) {
                            Tables.ARTICLES.remove(map.get(Tables.Fields.ID));
                        }
                    }
                }

                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<MatchesHolder> getStatMatch(CalendarStatFilter request) {
        final String id = Mappers.IDS_FABRIC.getStatCalendarId(request);

        // Stat calendar rows follow the getLenta rule: expired or undecodable rows are deleted and
        // nothing is emitted.
        return Observable.create(new Observable.OnSubscribe<MatchesHolder>() {
            @Override
            public void call(Subscriber<? super MatchesHolder> subscriber) {
                Map<String, String> map = Tables.STAT_MATCHES.findById(id);

                if (map != null) {
                    if (isExpired(map.get(Tables.Fields.DATE))) {
                        Tables.STAT_MATCHES.remove(map.get(Tables.Fields.ID));
                    } else {
                        try {
                            MatchesHolder dto = Mappers.GSON.fromJson(map.get(Tables.Fields.JSON), MatchesHolder.class);
                            subscriber.onNext(dto);
                        } catch (JsonSyntaxException e) {
                            Tables.STAT_MATCHES.remove(map.get(Tables.Fields.ID));
                        }
                    }
                }

                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<StatTableDto> getStatTable(TourRef request) {
        // Same read, expire and evict steps as getStatMatch, keyed by getStatId on STAT_TABLES.
        final String id = Mappers.IDS_FABRIC.getStatId(request);
        return Observable.create(new Observable.OnSubscribe<StatTableDto>() {
            @Override
            public void call(Subscriber<? super StatTableDto> subscriber) {
                Map<String, String> map = Tables.STAT_TABLES.findById(id);

                if (map != null) {
                    if (isExpired(map.get(Tables.Fields.DATE))) {
                        Tables.STAT_TABLES.remove(map.get(Tables.Fields.ID));
                    } else {
                        try {
                            StatTableDto dto = Mappers.GSON.fromJson(map.get(Tables.Fields.JSON), StatTableDto.class);
                            subscriber.onNext(dto);
                        } catch (JsonSyntaxException e) {
                            Tables.STAT_TABLES.remove(map.get(Tables.Fields.ID));
                        }
                    }
                }

                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<StatPlayersDto> getStatPlayers(PlayersStatRequest request) {
        // Same steps on STAT_PLAYERS; the JSON decodes into one StatPlayersDto, not an array.
        final String id = Mappers.IDS_FABRIC.getStatPlayersId(request);
        return Observable.create(new Observable.OnSubscribe<StatPlayersDto>() {
            @Override
            public void call(Subscriber<? super StatPlayersDto> subscriber) {
                Map<String, String> map = Tables.STAT_PLAYERS.findById(id);

                if (map != null) {
                    if (isExpired(map.get(Tables.Fields.DATE))) {
                        Tables.STAT_PLAYERS.remove(map.get(Tables.Fields.ID));
                    } else {
                        try {
                            StatPlayersDto dto = Mappers.GSON.fromJson(map.get(Tables.Fields.JSON), StatPlayersDto.class);
                            subscriber.onNext(dto);
                        } catch (JsonSyntaxException e) {
                            Tables.STAT_PLAYERS.remove(map.get(Tables.Fields.ID));
                        }
                    }
                }

                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<StatHeaderDto> getStatHeaders(StatHeaderRequest request) {
        // Same steps on STAT_HEADERS, whose table is named stat_players_headers.
        final String id = Mappers.IDS_FABRIC.getStatHeaderId(request);
        return Observable.create(new Observable.OnSubscribe<StatHeaderDto>() {
            @Override
            public void call(Subscriber<? super StatHeaderDto> subscriber) {
                Map<String, String> map = Tables.STAT_HEADERS.findById(id);

                if (map != null) {
                    if (isExpired(map.get(Tables.Fields.DATE))) {
                        Tables.STAT_HEADERS.remove(map.get(Tables.Fields.ID));
                    } else {
                        try {
                            StatHeaderDto dto = Mappers.GSON.fromJson(map.get(Tables.Fields.JSON), StatHeaderDto.class);
                            subscriber.onNext(dto);
                        } catch (JsonSyntaxException e) {
                            Tables.STAT_HEADERS.remove(map.get(Tables.Fields.ID));
                        }
                    }
                }

                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<MatchesHolder> getMatches(MatchesRequest request) {
        // Match lists have no offline copy; like getTournament, this stream neither emits nor
        // terminates.
        return Observable.never();
    }

    @Override
    public Observable<MatchProtocolHolder> getMatch(final MatchProtocolRequest request) {
        final String id = Mappers.IDS_FABRIC.getMatchProtocolId(request);
        // Same two-stage flow as getArticle, keeping the row past expiry while the request is
        // bookmarked, but the JSON here is a single MatchProtocolHolder and only
        // JsonSyntaxException evicts it.
        return Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> subscriber) {
                Map<String, String> map = Tables.MATCH_PROTOCOLS.findById(id);
                if (map != null) {
                    subscriber.onNext(map);
                }
                subscriber.onCompleted();
            }
        }).flatMap(new Func1<Map<String, String>, Observable<MatchProtocolHolder>>() {
            @Override
            public Observable<MatchProtocolHolder> call(final Map<String, String> stored) {
                return Observable
                        .just(isExpired(stored.get(Tables.Fields.DATE)))
                        .map(new Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean isExpired) {
                                return isExpired && bookmarkDB.getById(BookmarkIdsFactory.getId(request)) == null;
                            }
                        }).flatMap(new Func1<Boolean, Observable<MatchProtocolHolder>>() {
                            @Override
                            public Observable<MatchProtocolHolder> call(Boolean isParsing) {
                                if (isParsing) {
                                    Tables.MATCH_PROTOCOLS.remove(stored.get(Tables.Fields.ID));
                                } else {
                                    try {
                                        MatchProtocolHolder dto = Mappers.GSON.fromJson(stored.get(Tables.Fields.JSON), MatchProtocolHolder.class);
                                        // A decodable row yields exactly one holder.
                                        return Observable.just(dto);
                                    } catch (JsonSyntaxException e) {
                                        Tables.MATCH_PROTOCOLS.remove(stored.get(Tables.Fields.ID));
                                    }
                                }
                                return Observable.empty();
                            }
                        });
            }
        });
    }

    @Override
    public Observable<TagsHolder> getTags(TagsRequest request) {
        final String id = Mappers.IDS_FABRIC.getTagsId(request);
        // Tag rows are read, expired and evicted just as in getLenta.
        return Observable.create(new Observable.OnSubscribe<TagsHolder>() {
            @Override
            public void call(Subscriber<? super TagsHolder> subscriber) {
                Map<String, String> tags = Tables.TAGS.findById(id);

                if (tags != null) {
                    if (isExpired(tags.get(Tables.Fields.DATE))) {
                        Tables.TAGS.remove(tags.get(Tables.Fields.ID));
                    } else {
                        try {
                            TagsHolder tag = Mappers.GSON.fromJson(tags.get(Tables.Fields.JSON), TagsHolder.class);
                            subscriber.onNext(tag);
                        } catch (JsonSyntaxException e) {
                            // Removes by the computed key, while the expiry branch above removes
                            // by the row's ID column.
                            Tables.TAGS.remove(id);
                        }
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<BaseEmbed> getEmbed(EmbedRequest request) {
        final String id = Mappers.IDS_FABRIC.getEmbedId(request);
        return Observable.create(new Observable.OnSubscribe<BaseEmbed>() {
            @Override
            public void call(Subscriber<? super BaseEmbed> subscriber) {
                Map<String, String> embeds = Tables.EMBEDS.findById(id);

                if (embeds != null) {
                    if (isExpired(embeds.get(Tables.Fields.DATE))) {
                        Tables.EMBEDS.remove(embeds.get(Tables.Fields.ID));
                    } else {
                        try {
                            // The row holds a single embed object, not an array.
                            BaseEmbed embed = Mappers.GSON.fromJson(embeds.get(Tables.Fields.JSON), BaseEmbed.class);
                            subscriber.onNext(embed);
                        } catch (JsonSyntaxException e) {
                            Tables.EMBEDS.remove(id);
                        }
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Void> updateEmbed(final UpdateEmbedRequest request) {
        // The write runs at subscription time, so nothing is stored until the stream is
        // subscribed.
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // Both the request and the embed it carries are handed to cacheDB.
                cacheDB.cacheEmbed(request, request.getEmbed());
                // Completes without emitting any item, since the stream's type is Void.
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Parses the DATE text as a decimal long and lets cacheTime judge it; a stored "42", for
     * example, becomes 42L. The parse sits outside every try block, so a missing or non-numeric
     * DATE throws NumberFormatException instead of leading to row removal.
     */
    private boolean isExpired(String timestampStr) {
        final long timestamp = Long.parseLong(timestampStr);
        return cacheTime.isExpired(timestamp);
    }

}
