/*
 * Streams the temporary filter subscriptions held under a transaction id. The results can be
 * narrowed to one subscription type and one sport, and can optionally come from a source
 * transaction. The work runs on the shared single-thread scheduler set up by the base class.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import android.support.annotation.Nullable;

import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.domain.model.tags.SubscriptionType;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class GetTempFilterSubscriptionsInteractor extends TempFilterSubscriptionsInteractor<FilterSubscription, GetTempFilterSubscriptionsInteractor.Parameter> {

    /**
     * type null means every type in SubscriptionType.VALUES, and sport null means every sport.
     * When sourceTxId is given, the DAO is opened with both ids instead of txId alone.
     */
    public static class Parameter extends TempFilterSubscriptionsInteractor.Parameter {
        @Nullable
        public final Long sourceTxId;
        @Nullable
        public final Integer type;
        @Nullable
        public final Sport sport;

        public Parameter(long txId, @Nullable Integer type) {
            this(txId, null, type, null);
        }

        public Parameter(long txId, @Nullable Long sourceTxId, @Nullable Integer type, @Nullable Sport sport) {
            super(txId);
            this.sourceTxId = sourceTxId;
            this.type = type;
            this.sport = sport;
        }
    }

    private final LocalRepository localRepository;

    public GetTempFilterSubscriptionsInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

        @Override
        protected Observable<FilterSubscription> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<FilterSubscription>() {
            @Override public void call(Subscriber<? super FilterSubscription> subscriber) {
                for (Integer st : SubscriptionType.VALUES) {
                    if (parameter.type == null || st.equals(parameter.type)) {
                        LocalRepository.FilterSubscriptionsDao dao = parameter.sourceTxId == null
                                ? localRepository.getTempFilterSubscriptionsDao(st, parameter.txId)
                                : localRepository.getTempFilterSubscriptionsDao(st, parameter.sourceTxId, parameter.txId);
                        for (FilterSubscription fs : dao.getAll()) {
                            // Sport matching uses equalsName on the stored sport value rather than
                            // enum identity.
                            if (parameter.sport == null || parameter.sport.equalsName(fs.getSport())) {
                                // Items are pushed without checking downstream requests. The
                                // buffer added below holds them when the consumer is slower.
                                subscriber.onNext(fs);
                            }
                        }
                    }
                }
                subscriber.onCompleted();
            }
        }).onBackpressureBuffer(Long.MAX_VALUE);
    }

}
