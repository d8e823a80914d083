/*
 * Tells whether the user follows a match, through a bookmark or through a push subscription. The
 * bookmark lookup runs first. If it emits nothing, the result comes from checking whether the
 * match's push tag is among the locally stored push subscription tags.
 */
package ru.vellavio.championat.domain.interactor.match;

import com.google.common.collect.Sets;

import java.util.Set;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.bookmark.MatchBookmark;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.presentation.utils.PushUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class IsSubscribedOnMatchInteractor extends Interactor<Boolean, MatchRef> {
    private BookmarkRepository bookmarkRepository;
    private LocalRepository localRepository;

    public IsSubscribedOnMatchInteractor(BookmarkRepository bookmarkRepository, LocalRepository localRepository) {
        this.bookmarkRepository = bookmarkRepository;
        this.localRepository = localRepository;
    }

    /**
     * The tag is formatted from the parameter when the observable is built, not at subscription
     * time.
     */
    private Observable<Boolean> getIsPushSubscriptionObservable() {
        final String tag = PushUtils.formatTag(parameter);
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    Set<String> localTags = Sets.newHashSet();
                    // The repository fills the given set in place.
                    localRepository.getPushSubscriptionTags(localTags);
                    subscriber.onNext(localTags.contains(tag));
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }
                // Completion is sent only after a value was emitted without error.
                subscriber.onCompleted();
            }
        });
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        // An emitted bookmark maps to true and a null bookmark maps to false. The push tag check
        // runs only when the bookmark source completes without emitting anything.
        return bookmarkRepository.getMatchBookmark(parameter)
                .map(new Func1<MatchBookmark, Boolean>() {
                    @Override
                    public Boolean call(MatchBookmark matchBookmark) {
                        return matchBookmark != null;
                    }
                })
                .switchIfEmpty(getIsPushSubscriptionObservable());
    }
}
