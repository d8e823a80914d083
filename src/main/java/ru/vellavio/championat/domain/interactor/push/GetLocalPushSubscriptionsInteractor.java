/*
 * Reads the locally stored push-subscription tags, emits them once as a set and then completes.
 * The repository fills a HashSet created per subscription, so the read is repeated on every
 * subscription and each subscriber gets its own set.
 */
package ru.vellavio.championat.domain.interactor.push;

import com.google.common.collect.Sets;

import java.util.Set;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class GetLocalPushSubscriptionsInteractor extends Interactor<Set<String>, Void> {

    private final LocalRepository localRepository;

    public GetLocalPushSubscriptionsInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Set<String>> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<Set<String>>() {
            @Override
            public void call(Subscriber<? super Set<String>> subscriber) {
                try {
                    Set<String> localTags = Sets.newHashSet();
                    localRepository.getPushSubscriptionTags(localTags);
                    subscriber.onNext(localTags);
                } catch (Exception e) {
                    // Returning here means onCompleted is never sent after an error from the
                    // repository read.
                    subscriber.onError(e); return;
                }
                subscriber.onCompleted();
            }
        });
    }

}
