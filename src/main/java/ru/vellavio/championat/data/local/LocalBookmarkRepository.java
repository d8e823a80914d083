/*
 * Stores bookmarks locally as JSON strings in a BookmarkDB and exposes them as lazy RxJava
 * observables of domain bookmark models. Writes map a domain Bookmark to a BookmarkDto with the
 * mapper factory, serialize it with the shared Gson instance and key it by the DTO id. Reads fetch
 * rows, parse each row's "json" entry back into a BookmarkDto and map it to the domain type.
 * Nothing touches the database until a subscriber subscribes. A row whose JSON cannot be parsed is
 * deleted during the read and skipped, so it is absent from later results.
 */
package ru.vellavio.championat.data.local;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import ru.vellavio.championat.data.championat.MapperFactory;
import ru.vellavio.championat.data.championat.cache.BookmarkDB;
import ru.vellavio.championat.data.championat.cache.BookmarkIdsFactory;
import ru.vellavio.championat.data.championat.cache.Mappers;
import ru.vellavio.championat.data.championat.dto.BookmarkDto;
import ru.vellavio.championat.domain.model.bookmark.Bookmark;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmark;
import ru.vellavio.championat.domain.model.bookmark.MatchBookmark;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.repository.BookmarkRepository;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class LocalBookmarkRepository implements BookmarkRepository {

    /**
     * Backing store; the reads below expect each row as a map with a "json" entry and, for bulk
     * reads, an "id" entry.
     */
    private BookmarkDB bookmarkDB;
    private MapperFactory mapperFactory;


    public LocalBookmarkRepository(BookmarkDB bookmarkDB, MapperFactory mapperFactory) {
        this.bookmarkDB = bookmarkDB;
        this.mapperFactory = mapperFactory;
    }

    @Override
    public Observable<Bookmark> getBookmarks() {
        // Emits one Bookmark for each stored row that parses, in the order getAll returns them,
        // then completes; a null or empty table gives a plain completion.
        return getBookmarksObservable()
                .map(mapperFactory.getBookmarkMapper());
    }

    @Override
    public Observable<LentaBookmark> getLentaBookmark(LentaItemRef lentaItemRef) {
        // Turns the item reference into its storage id, loads that single row and maps it; if no
        // row exists or its JSON is unreadable, the stream completes without an item. The final
        // cast signals onError if the stored bookmark maps to a type other than LentaBookmark.
        return Observable.just(lentaItemRef)
                .map(new Func1<LentaItemRef, String>() {
                    @Override
                    public String call(LentaItemRef lentaItemRef) {
                        return BookmarkIdsFactory.getId(lentaItemRef);
                    }
                })
                .flatMap(new Func1<String, Observable<BookmarkDto>>() {
                    @Override
                    public Observable<BookmarkDto> call(String id) {
                        return getBookmarkObservable(id);
                    }
                })
                .map(mapperFactory.getBookmarkMapper())
                .cast(LentaBookmark.class);
    }

    @Override
    public Observable<MatchBookmark> getMatchBookmark(MatchRef matchRef) {
        // Same single-row lookup as getLentaBookmark, but keyed by a match reference and cast to
        // MatchBookmark.
        return Observable.just(matchRef)
                .map(new Func1<MatchRef, String>() {
                    @Override
                    public String call(MatchRef matchRef) {
                        return BookmarkIdsFactory.getId(matchRef);
                    }
                })
                .flatMap(new Func1<String, Observable<BookmarkDto>>() {
                    @Override
                    public Observable<BookmarkDto> call(String id) {
                        return getBookmarkObservable(id);
                    }
                })
                .map(mapperFactory.getBookmarkMapper())
                .cast(MatchBookmark.class);
    }

    @Override
    public Observable<Boolean> addBookmark(final Bookmark bookmark) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Any failure in mapping, serializing or saving becomes onError, and the early
                // return keeps onCompleted from following the error; on success exactly one true
                // is emitted.
                try {
                    BookmarkDto bookmarkDto = mapperFactory.getBookmarkDtoMapper().call(bookmark);
                    bookmarkDB.save(bookmarkDto.getId(), Mappers.GSON.toJson(bookmarkDto));
                    subscriber.onNext(true);
                } catch (Exception ex) {
                    subscriber.onError(ex);
                    return;
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> removeBookmark(final Bookmark bookmark) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // The id comes from the same DTO mapper that addBookmark uses, so removal
                    // targets the key the bookmark was saved under.
                    BookmarkDto bookmarkDto = mapperFactory.getBookmarkDtoMapper().call(bookmark);
                    bookmarkDB.remove(bookmarkDto.getId());
                    subscriber.onNext(true);
                } catch (Exception ex) {
                    subscriber.onError(ex);
                    return;
                }
                subscriber.onCompleted();
            }
        });
    }

    private Observable<BookmarkDto> getBookmarkObservable(final String id) {
        return Observable.create(new Observable.OnSubscribe<BookmarkDto>() {
            @Override
            public void call(Subscriber<? super BookmarkDto> subscriber) {
                Map<String, String> mapBookmark = bookmarkDB.getById(id);
                if (mapBookmark != null) {
                    try {
                        BookmarkDto bookmark = Mappers.GSON.fromJson(mapBookmark.get("json"), BookmarkDto.class);
                        subscriber.onNext(bookmark);
                    } catch (Exception e) {
                        // Deletes the unreadable row so later lookups of this id complete empty
                        // instead of failing to parse again; an empty id is never passed to
                        // remove.
                        if (!TextUtils.isEmpty(id)) {
                            bookmarkDB.remove(id);
                        }
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    private Observable<BookmarkDto> getBookmarksObservable() {
        return Observable.create(new Observable.OnSubscribe<BookmarkDto>() {
            @Override
            public void call(Subscriber<? super BookmarkDto> subscriber) {
                List<Map<String, String>> listMapBookmarks = bookmarkDB.getAll();
                if (listMapBookmarks != null) {
                    for (Map<String, String> mapBookmark : listMapBookmarks) {
                        try {
                            BookmarkDto bookmark = Mappers.GSON.fromJson(mapBookmark.get("json"), BookmarkDto.class);
                            subscriber.onNext(bookmark);
                        } catch (Exception e) {
                            // A row that fails to parse is removed by its own "id" column, and the
                            // loop moves on to the next row, so one bad row does not end the
                            // stream.
                            String id = mapBookmark.get("id");
                            if (!TextUtils.isEmpty(id)) {
                                bookmarkDB.remove(id);
                            }
                        }
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

}
