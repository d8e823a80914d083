/*
 * Loads the news feed for a filter, marks bookmarked items, adds comment counts and read flags,
 * and prefetches full articles when on fast Wi-Fi. buildObservable returns an empty list for a "my
 * feed" filter with no teams and no players, without calling the repository. Otherwise the chain
 * is repository feed, bookmark marking, optional background article prefetch, then counts and read
 * flags. An offline first request has a NetworkConnectionException appended. resolveFilter and
 * isFilterChanged build a filter from, and compare it with, the preferences saved in
 * LocalRepository.
 */
package ru.vellavio.championat.domain.interactor.lenta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.vellavio.championat.data.common.exception.NetworkConnectionException;
import ru.vellavio.championat.domain.NetworkInfoManager;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmark;
import ru.vellavio.championat.domain.model.lenta.Article;
import ru.vellavio.championat.domain.model.lenta.LentaFilter;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.presentation.utils.OperatorThrottleError;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class GetLentaInteractor extends BaseLentaItemInteractor<List<LentaItem>, LentaFilter> {
    private final static long DELAY_ERROR_LOAD_MILLISECONDS = 1000L;
    private final ChampionatRepository repository;
    private final NetworkInfoManager networkInfoManager;
    /**
     * Assigned only in the constructor, though not final.
     */
    private BookmarkRepository bookmarkRepository;

    public GetLentaInteractor(ChampionatRepository repository, CommentsRepository commentsRepository, LocalRepository localRepository, BookmarkRepository bookmarkRepository, NetworkInfoManager networkInfoManager) {
        super(commentsRepository, localRepository);
        this.repository = repository;
        this.bookmarkRepository = bookmarkRepository;
        this.networkInfoManager = networkInfoManager;
    }

    @Override
    protected Observable<List<LentaItem>> buildObservable(final LentaFilter parameter) {
        Observable<List<LentaItem>> lentaObservable;
        // E.g. "my feed" with no teams and no players yields an empty list at once, since there is
        // nothing to filter on.
        if (parameter.isMyFeed() && parameter.getPlayers().isEmpty() && parameter.getTeams().isEmpty()) {
            lentaObservable = Observable.just(Collections.<LentaItem>emptyList());
        } else {
            lentaObservable = loadLentaAndCacheLentaItemDetail(parameter);
            if (parameter.isFirstRequest()) {
                // On an offline first request, the error is appended after the repository's own
                // emissions, so anything it emits is delivered before the
                // NetworkConnectionException.
                if (!networkInfoManager.isConnected()) {
                    lentaObservable = lentaObservable.concatWith(Observable.<List<LentaItem>>error(new NetworkConnectionException()))
                            .lift(new OperatorThrottleError<List<LentaItem>>(DELAY_ERROR_LOAD_MILLISECONDS, TimeUnit.MILLISECONDS, getJobScheduler()));
                }
            } else {
                // Non-first requests are always throttled, whatever the connection state.
                lentaObservable = lentaObservable.lift(new OperatorThrottleError<List<LentaItem>>(DELAY_ERROR_LOAD_MILLISECONDS, TimeUnit.MILLISECONDS, getJobScheduler()));
            }
        }
        return lentaObservable;
    }

    private Observable<List<LentaItem>> loadLentaAndCacheLentaItemDetail(final LentaFilter parameter) {
        // Bookmark flags are applied first, so the prefetch side effect and the count and read
        // enrichment both see marked items.
        Observable<List<LentaItem>> lentaObservable = addBookmarkedsObservable(
                repository.getLenta(parameter)
        );
        return addCommentsAndMarkRead(
                lentaObservable.doOnNext(new Action1<List<LentaItem>>() {
                    @Override
                    public void call(final List<LentaItem> lentaItems) {
                        // Background caching articles
                        if (networkInfoManager.isConnectedWifi() && networkInfoManager.isConnectedFast()) {
                            // The prefetch is added to subscriptions so unsubscribe cancels it;
                            // flatMap fires every getArticle call, onErrorResumeNext stops the
                            // whole prefetch quietly on the first error, and the empty subscribe()
                            // discards the articles.
                            subscriptions.add(Observable.from(lentaItems)
                                    .flatMap(new Func1<LentaItem, Observable<Article>>() {
                                        @Override
                                        public Observable<Article> call(LentaItem lentaItem) {
                                            return repository.getArticle(lentaItem);
                                        }
                                    })
                                    .onErrorResumeNext(Observable.<Article>empty())
                                    .subscribeOn(getJobScheduler())
                                    .observeOn(getJobScheduler())
                                    .subscribe());
                        }
                    }
                })
        );
    }

    private Observable<List<LentaItem>> addBookmarkedsObservable(Observable<List<LentaItem>> lentaObservable) {
        // Lists are flattened into items, checked one by one in order, and gathered by toList into
        // one list emitted when the source completes; e.g. emissions [A,B] then [C] become the
        // single list [A,B,C].
        return lentaObservable.concatMap(new Func1<List<LentaItem>, Observable<LentaItem>>() {
            @Override
            public Observable<LentaItem> call(List<LentaItem> lentaItems) {
                return Observable.from(lentaItems);
            }
        }).concatMap(new Func1<LentaItem, Observable<LentaItem>>() {
            @Override
            public Observable<LentaItem> call(final LentaItem lentaItem) {
                // A found bookmark sets the flag; an empty result or an error still emits the item
                // unflagged, so lookup failures never drop feed items.
                return bookmarkRepository.getLentaBookmark(lentaItem)
                        .doOnNext(new Action1<LentaBookmark>() {
                            @Override
                            public void call(LentaBookmark lentaBookmark) {
                                lentaItem.setBookmarked(true);
                            }
                        }).switchMap(new Func1<LentaBookmark, Observable<LentaItem>>() {
                            @Override
                            public Observable<LentaItem> call(LentaBookmark lentaBookmark) {
                                return Observable.just(lentaItem);
                            }
                        }).defaultIfEmpty(lentaItem)
                        .onErrorResumeNext(Observable.just(lentaItem));
            }
        }).toList();
    }

    public LentaFilter resolveFilter(LentaFilter parameter) {
        // Teams, players and sports are all cleared first, so only the currently saved preferences
        // end up in the result.
        LentaFilter result = parameter.withPlayers(Collections.<Player>emptyList())
                .withSports(Collections.<SportModel>emptyList())
                .withTeams(Collections.<Team>emptyList());
        if (parameter.isMyFeed()) {
            List<Team> teamFilter = localRepository.getTeamFilter();
            List<Player> playerFilter = localRepository.getPlayerFilter();
            // If both saved lists are empty, the filter keeps empty teams and players, which
            // buildObservable turns into an empty feed.
            if (!teamFilter.isEmpty() || !playerFilter.isEmpty()) {
                result = result.withTeams(teamFilter).withPlayers(playerFilter);
            }
        } else {
            // Outside "my feed" only sports come from preferences; teams and players stay empty.
            result = result.withSports(localRepository.getSportsForLentaFilter());
        }
        return result;
    }

    public boolean isFilterChanged(LentaFilter lentaFilter) {
        boolean result;
        if (lentaFilter.isMyFeed()) {
            List<Team> teamFilter = localRepository.getTeamFilter();
            List<Player> playerFilter = localRepository.getPlayerFilter();
            // The copies into ArrayList make List.equals compare element by element, so order
            // matters: saved [A,B] against a filter with [B,A] counts as changed.
            List<Team> savedTeamFilter = new ArrayList<>(teamFilter);
            List<Player> savedPlayerFilter = new ArrayList<>(playerFilter);
            List<Team> oldTeamFilter = new ArrayList<>(lentaFilter.getTeams());
            List<Player> oldPlayerFilter = new ArrayList<>(lentaFilter.getPlayers());
            // E.g. saved teams [A,B] and filter teams [A] give true, so the filter is reported as
            // changed.
            result = !savedTeamFilter.equals(oldTeamFilter) || !savedPlayerFilter.equals(oldPlayerFilter);
        } else {
            List<SportModel> sportFilter = localRepository.getSportsForLentaFilter();
            List<SportModel> savedFilterSports = new ArrayList<>(sportFilter);
            List<SportModel> oldFilterSports = new ArrayList<>(lentaFilter.getSports());
            result = !savedFilterSports.equals(oldFilterSports);
        }
        return result;
    }
}
