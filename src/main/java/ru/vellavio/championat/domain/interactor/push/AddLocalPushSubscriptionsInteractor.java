/*
 * Records one push-subscription tag in local storage unless it is already stored, and reports
 * through a single Boolean whether anything was written. On each subscription the stored tags are
 * read into a fresh set. The interactor then either emits false, or stores the tag with its
 * expiration, flags that subscriptions existed, and emits true.
 */
package ru.vellavio.championat.domain.interactor.push;

import com.google.common.collect.Sets;

import java.util.Set;

import ru.vellavio.championat.domain.interactor.StatelessInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class AddLocalPushSubscriptionsInteractor extends StatelessInteractor<Boolean, AddLocalPushSubscriptionsInteractor.Params> {

    private final LocalRepository localRepository;

    public AddLocalPushSubscriptionsInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Boolean> buildObservable(final Params parameter) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    Set<String> tags = Sets.newHashSet();
                    localRepository.getPushSubscriptionTags(tags);
                    // A duplicate tag gives false and leaves storage untouched, so calling twice
                    // with the same tag writes only once.
                    if (tags.contains(parameter.getTag())) {
                        subscriber.onNext(false);
                    } else {
                        localRepository.addPushSubscriptionTags(parameter.getExpirationTimestamp(), parameter.getTag());
                        // Reached only after a successful add, so the flag is set only when a new
                        // tag was stored.
                        localRepository.setHadPushSubscriptions();
                        subscriber.onNext(true);
                    }
                } catch (Exception e) {
                    // Returning here skips onCompleted, keeping the Rx rule that no terminal event
                    // follows onError.
                    subscriber.onError(e); return;
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Immutable input holding the tag to store and the expiration value passed to the repository
     * with it.
     */
    public static class Params {
        private final String tag;
        private final long expirationTimestamp;

        public Params(String tag, long expirationTimestamp) {
            this.tag = tag;
            this.expirationTimestamp = expirationTimestamp;
        }

        public String getTag() {
            return tag;
        }

        public long getExpirationTimestamp() {
            return expirationTimestamp;
        }
    }

}
