/*
 * Reports whether the temporary subscription transaction txId has been modified for a given type,
 * or for any type when type is null. It emits exactly one boolean and completes, on the base
 * class's single thread.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import android.support.annotation.Nullable;

import ru.vellavio.championat.domain.model.tags.SubscriptionType;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class HasTempFilterSubscriptionModificationsInteractor extends TempFilterSubscriptionsInteractor<Boolean, HasTempFilterSubscriptionModificationsInteractor.Parameter> {

    public static class Parameter extends TempFilterSubscriptionsInteractor.Parameter {
        @Nullable
        public final Integer type;

        public Parameter(long txId, @Nullable Integer type) {
            super(txId);
            this.type = type;
        }
    }

    private final LocalRepository localRepository;

    public HasTempFilterSubscriptionModificationsInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override public void call(Subscriber<? super Boolean> subscriber) {
                boolean has = false;
                // Types are checked in SubscriptionType.VALUES order, and the loop stops at the
                // first modified one. When nothing matches, false is emitted.
                for (Integer st : SubscriptionType.VALUES) {
                    if ((parameter.type == null || st.equals(parameter.type))
                            && localRepository.isTempFilterSubscriptionsTxModified(st, parameter.txId)) {
                        has = true;
                        break;
                    }
                }
                subscriber.onNext(has);
                subscriber.onCompleted();
            }
        });
    }

}
