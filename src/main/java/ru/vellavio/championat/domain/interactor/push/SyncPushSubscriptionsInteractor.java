/*
 * Reconciles the stored push-subscription tags with the remote subscription service in one of two
 * directions, mixing in tags for bookmarked matches that are not yet played. buildObservable first
 * gathers those bookmark tags into a list. It then runs syncObservable unless a newer build has
 * started, retries through RetryWithDelay, and logs a final failure. The static counter and
 * single-thread executor are shared by all instances, so the staleness check and the scheduler
 * span every instance. The result is the reconciled tag set, wrapped unmodifiable.
 */
package ru.vellavio.championat.domain.interactor.push;

import android.content.Context;
import android.util.Log;

import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import ru.vellavio.championat.domain.interactor.RetryWithDelay;
import ru.vellavio.championat.domain.interactor.StatelessInteractor;
import ru.vellavio.championat.domain.model.bookmark.MatchBookmark;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.presentation.utils.PushUtils;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SyncPushSubscriptionsInteractor extends StatelessInteractor<Set<String>, SyncPushSubscriptionsInteractor.Params> {

    private static final String LOGGER_TAG = "SyncPushSubscriptions";

    /**
     * Schedulers.from over this one-thread executor runs queued work one task at a time, so jobs
     * scheduled on it do not overlap.
     */
    private static final Executor THREAD_POOL = Executors.newSingleThreadExecutor();
    /**
     * Counts builds across all instances, starting at Long.MIN_VALUE so the full long range is
     * available before wrap-around. Each build keeps its own value to detect whether a later build
     * has happened.
     */
    private static final AtomicLong reqIdx = new AtomicLong(Long.MIN_VALUE);

    private final LocalRepository localRepository;
    private final BookmarkRepository bookmarkRepository;
    private final ChampionatRepository championatRepository;
    private final Context context;

    public SyncPushSubscriptionsInteractor(LocalRepository localRepository, BookmarkRepository bookmarkRepository, ChampionatRepository championatRepository, Context context) {
        this.localRepository = localRepository;
        this.bookmarkRepository = bookmarkRepository;
        this.championatRepository = championatRepository;
        this.context = context;
    }

    /**
     * Turns bookmarks into push tags by keeping only match bookmarks, loading each match, dropping
     * played ones and formatting the rest with PushUtils. flatMap may interleave the match loads,
     * so tag order need not follow bookmark order, and any duplicates collapse when the tags are
     * later added to sets.
     */
    private Observable<String> tagsFromBookmarksObservable() {
        return bookmarkRepository.getBookmarks()
                .ofType(MatchBookmark.class)
                .flatMap(new Func1<MatchBookmark, Observable<Match>>() {
                    @Override
                    public Observable<Match> call(MatchBookmark matchBookmark) {
                        return championatRepository.getMatch(matchBookmark.getMatch());
                    }
                })
                .filter(new Func1<Match, Boolean>() {
                    @Override
                    public Boolean call(Match match) {
                        return !match.isPlayed();
                    }
                })
                .map(new Func1<Match, String>() {
                    @Override
                    public String call(Match match) {
                        return PushUtils.formatTag(match);
                    }
                });
    }

    /**
     * Performs the reconciliation for one direction, given the bookmark tags. Every failing step
     * reports onError and returns, so onCompleted is never sent after it. A master that is neither
     * LOCAL nor REMOTE, such as null, emits the stored tags with nothing sent or removed.
     */
    private Observable<Set<String>> syncObservable(final Params parameter, final List<String> bookmarkTags) {
        return Observable.create(new Observable.OnSubscribe<Set<String>>() {
            @Override
            public void call(Subscriber<? super Set<String>> subscriber) {
                Set<String> localTags = Sets.newHashSet();
                try {
                    localRepository.getPushSubscriptionTags(localTags);
                } catch (Exception e) {
                    subscriber.onError(e); return;
                }
                // In the LOCAL direction the remote receives the union of stored and bookmark
                // tags, but local storage is not written. Bookmark tags therefore end up only in
                // the remote and in the emitted set.
                if (parameter.getMaster() == Params.Master.LOCAL) {
                    localTags.addAll(bookmarkTags);
                    try {
                        PushUtils.sendTags(context, localTags);
                    } catch (Exception e) {
                        subscriber.onError(e); return;
                    }
                } else if (parameter.getMaster() == Params.Master.REMOTE) {
                    Set<String> remoteTags;
                    try {
                        remoteTags = PushUtils.getTags(context);
                    } catch (Exception e) {
                        subscriber.onError(e); return;
                    }
                    // Sets.difference returns a live view, so it is copied before the local set is
                    // replaced or changed.
                    Set<String> tagsToRemove = Sets.newHashSet(Sets.difference(localTags, remoteTags));
                    if (!tagsToRemove.isEmpty()) {
                        try {
                            // Stored tags that the remote no longer has are deleted. The set the
                            // repository returns becomes the working set, which then receives the
                            // bookmark and remote tags.
                            localTags = localRepository.removePushSubscriptionTags(tagsToRemove);
                        } catch (Exception e) {
                            subscriber.onError(e); return;
                        }
                    }
                    localTags.addAll(bookmarkTags);
                    // Example: remote {a,b}, local {a,c}, bookmarks {d}: c is removed, local
                    // becomes {a,d}, tagsToAdd is {b}, so {a,b,d} is sent.
                    Set<String> tagsToAdd = Sets.newHashSet(Sets.difference(remoteTags, localTags));
                    localTags.addAll(tagsToAdd);
                    // A send happens only when tagsToAdd is non-empty; tags that came only from
                    // bookmarks do not trigger a send on their own.
                    if (!tagsToAdd.isEmpty()) {
                        try {
                            PushUtils.sendTags(context, localTags);
                        } catch (Exception e) {
                            subscriber.onError(e); return;
                        }
                    }
                }
                try {
                    // The subscriber's onNext runs inside try, so an exception thrown downstream
                    // becomes onError instead of escaping call.
                    subscriber.onNext(Collections.unmodifiableSet(localTags));
                } catch (Exception e) {
                    subscriber.onError(e); return;
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    protected Observable<Set<String>> buildObservable(final Params parameter) {
        // The index is taken when the observable is built, not when it runs, and retries reuse the
        // same value.
        final long idx = reqIdx.incrementAndGet();
        return tagsFromBookmarksObservable()
                .toList()
                .flatMap(new Func1<List<String>, Observable<Set<String>>>() {
                    @Override
                    public Observable<Set<String>> call(List<String> tags) {
                        // Suppose build A gets MIN_VALUE+1 and build B gets MIN_VALUE+2. When A's
                        // bookmark list arrives the counter reads MIN_VALUE+2, which is greater
                        // than MIN_VALUE+1, so A completes empty and only B syncs.
                        return reqIdx.get() > idx ? Observable.<Set<String>>empty() : syncObservable(parameter, tags);
                    }
                })
                .retryWhen(new RetryWithDelay(3, 5000L))
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The message picks "remote --> local" for any master other than LOCAL,
                        // including null.
                        Params.Master master = parameter.getMaster();
                        Log.e(LOGGER_TAG, String.format("Failed to sync push subscriptions in the direction [%s] ",
                                (master == Params.Master.LOCAL) ? "local --> remote" : "remote --> local"), throwable);
                    }
                });
    }

    @Override
    protected final Scheduler getJobScheduler() {
        // Every call wraps the same static executor, so all instances share one worker thread.
        return Schedulers.from(THREAD_POOL);
    }

    /**
     * Chooses which side the sync treats as its source.
     */
    public static class Params {

        public enum Master {
            /**
             * Синхронизация в направлении: локальное хранилище -> удаленный сервис подписки
             */
            LOCAL,
            /**
             * Синхронизация в направлении: удаленный сервис подписки -> локальное хранилище
             */
            REMOTE
        }

        private final Master master;

        public Params(Master master) {
            this.master = master;
        }

        public Master getMaster() {
            return master;
        }
    }
}
