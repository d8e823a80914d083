/*
 * Counts the subscriptions held in a temporary filter subscription transaction. Every known
 * subscription type is visited, and only those matching the optional type are counted. Each
 * matching temp store contributes either its whole count or, when a sport is given, the entries
 * whose sport matches by name. Any exception goes to the subscriber's error channel instead of a
 * count.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import android.support.annotation.Nullable;

import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.domain.model.tags.SubscriptionType;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class CountTempFilterSubscriptionsInteractor extends TempFilterSubscriptionsInteractor<Integer, CountTempFilterSubscriptionsInteractor.Parameter> {

    private final LocalRepository localRepository;

    public CountTempFilterSubscriptionsInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Integer> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                try {
                    int count = 0;
                    for (Integer st : SubscriptionType.VALUES) {
                        // A null type counts every subscription type in SubscriptionType.VALUES.
                        if (parameter.type == null || st.equals(parameter.type)) {
                            LocalRepository.FilterSubscriptionsDao temp = localRepository.getTempFilterSubscriptionsDao(st, parameter.txId);
                            // Without a sport, the store's own count is used. With a sport, every
                            // entry is loaded and matched. For example, 3 football entries plus 2
                            // hockey entries and sport football give 3.
                            if (parameter.sport == null) {
                                count += temp.count();
                            } else {
                                for (FilterSubscription fs : temp.getAll()) {
                                    if (parameter.sport.equalsName(fs.getSport())) {
                                        count++;
                                    }
                                }
                            }
                        }
                    }
                    subscriber.onNext(count);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Adds an optional subscription type and an optional sport to the transaction id from the base
     * parameter; null means no restriction.
     */
    public static class Parameter extends TempFilterSubscriptionsInteractor.Parameter {
        @Nullable
        public final Integer type;
        @Nullable
        public final Sport sport;

        public Parameter(long txId, @Nullable Integer type, @Nullable Sport sport) {
            super(txId);
            this.type = type;
            this.sport = sport;
        }
    }
}
