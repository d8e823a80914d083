/*
 * Commits a temporary filter subscription transaction into either the confirmed store or another
 * temp transaction. For teams (type 1) and players (type 2), a type takes part only if it is in
 * scope and its transaction is flagged as modified. Limits for every modified type are checked
 * before anything is written. Each modified type is then synced by id into the target, and the
 * subscriber completes. Afterwards the temp data and transaction records for both types are
 * removed; failures there are only logged.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import android.support.annotation.Nullable;
import android.util.Log;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class ConfirmTempFilterSubscriptionsInteractor extends TempFilterSubscriptionsInteractor<Void, ConfirmTempFilterSubscriptionsInteractor.Parameter> {

    private static final String LOGGER_TAG = "ConfirmTempFilterSubs";

    private final LocalRepository localRepository;

    public ConfirmTempFilterSubscriptionsInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Void> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // subscription type 1 — teams, 2 — players
                LocalRepository.FilterSubscriptionsDao tempTeams = localRepository.getTempFilterSubscriptionsDao(1, parameter.txId);
                LocalRepository.FilterSubscriptionsDao tempPlayers = localRepository.getTempFilterSubscriptionsDao(2, parameter.txId);

                // Not in scope, or in scope but unmodified, means this type is neither checked nor
                // copied.
                boolean teamsModified = isSubscriptionOfType(1) && localRepository.isTempFilterSubscriptionsTxModified(1, parameter.txId);
                boolean playersModified = isSubscriptionOfType(2) && localRepository.isTempFilterSubscriptionsTxModified(2, parameter.txId);

                // Types that are not modified get an empty map, which is never read.
                Map<String, FilterSubscription> teams = teamsModified ? toMap(tempTeams.getAll()) : Collections.<String, FilterSubscription>emptyMap();
                Map<String, FilterSubscription> players = playersModified ? toMap(tempPlayers.getAll()) : Collections.<String, FilterSubscription>emptyMap();

                // Both checks run before any copy, so exceeding either limit writes nothing to the
                // target.
                try {
                    if (teamsModified) {
                        Utils.checkLimit(teams.values().size(), 1);
                    }
                    if (playersModified) {
                        Utils.checkLimit(players.values().size(), 2);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }

                if (teamsModified) {
                    copy(1, teams);
                }
                if (playersModified) {
                    copy(2, players);
                }
                // Completion is signalled before cleanup, so the subscriber does not see cleanup
                // errors.
                subscriber.onCompleted();

                try {
                    // Temp data for both types is removed whatever the scope or modified flags
                    // were.
                    tempTeams.removeAll();
                    localRepository.removeTempFilterSubscriptionsTx(1, parameter.txId);
                    tempPlayers.removeAll();
                    localRepository.removeTempFilterSubscriptionsTx(2, parameter.txId);
                } catch (Exception e) {
                    Log.e(LOGGER_TAG, "Failed to remove temp data", e);
                }

            }
        });
    }

    /**
     * A null subscription type in the parameter means both types are in scope.
     */
    private boolean isSubscriptionOfType(int subscriptionType) {
        return parameter.subscriptionType == null || parameter.subscriptionType == subscriptionType;
    }

    /**
     * Entries are keyed by id, and a later subscription with the same id replaces an earlier one.
     */
    private HashMap<String, FilterSubscription> toMap(Collection<FilterSubscription> list) {
        HashMap<String, FilterSubscription> result = new HashMap<>();
        for (FilterSubscription fs : list) {
            result.put(fs.getId(), fs);
        }
        return result;
    }

    /**
     * Makes the target hold exactly the ids in the temp map. The target is the confirmed store
     * when targetTxId is null, or another temp transaction otherwise. For example, target {a,b}
     * and temp {b,c} remove a and add c, while b keeps its existing target object.
     */
    private void copy(int type, Map<String, FilterSubscription> tempMap) {
        LocalRepository.FilterSubscriptionsDao target;
        if (parameter.targetTxId == null) {
            target = localRepository.getConfirmedFilterSubscriptionsDao(type);
        } else {
            target = localRepository.getTempFilterSubscriptionsDao(type, parameter.targetTxId);
        }
        HashMap<String, FilterSubscription> targetMap = toMap(target.getAll());
        for (String id : Sets.difference(targetMap.keySet(), tempMap.keySet())) {
            target.remove(targetMap.get(id));
        }
        for (String id : Sets.difference(tempMap.keySet(), targetMap.keySet())) {
            target.add(tempMap.get(id));
        }
    }

    /**
     * A null targetTxId commits to the confirmed store, and a null subscriptionType covers both
     * types.
     */
    public static class Parameter extends TempFilterSubscriptionsInteractor.Parameter {
        @Nullable
        public final Long targetTxId;
        @Nullable
        public final Integer subscriptionType;

        public Parameter(long txId, @Nullable Long targetTxId, @Nullable Integer subscriptionType) {
            super(txId);
            this.targetTxId = targetTxId;
            this.subscriptionType = subscriptionType;
        }
    }
}
