/*
 * Removes one push-subscription tag from local storage if it is present. It emits true when the
 * tag was removed and false when it was not stored. Each subscription reads the current tags into
 * a fresh set before deciding, mirroring the check in the add interactor.
 */
package ru.vellavio.championat.domain.interactor.push;

import com.google.common.collect.Sets;

import java.util.Set;

import ru.vellavio.championat.domain.interactor.StatelessInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class RemoveLocalPushSubscriptionsInteractor extends StatelessInteractor<Boolean, RemoveLocalPushSubscriptionsInteractor.Params> {

    private final LocalRepository localRepository;

    public RemoveLocalPushSubscriptionsInteractor(LocalRepository localRepository) {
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
                    // An absent tag emits false and makes no repository write call.
                    if (!tags.contains(parameter.getTag())) {
                        subscriber.onNext(false);
                    } else {
                        localRepository.removePushSubscriptionTag(parameter.getTag());
                        subscriber.onNext(true);
                    }
                } catch (Exception e) {
                    // A failure while reading or removing is reported through onError, and the
                    // return prevents a following onCompleted.
                    subscriber.onError(e); return;
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Carries only the tag to remove.
     */
    public static class Params {
        private final String tag;

        public Params(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

}
