/*
 * Shares one published result stream among any number of registered observers. The constructor
 * builds the stream once, doing the work on the computation scheduler and delivering on the
 * Android main thread. addObserver hands out an id, execute subscribes every stored observer and
 * then connects, and unsubscribe drops an id so later execute calls skip it.
 */
package ru.vellavio.championat.domain.interactor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;

public abstract class ConnectableInteractor<ResultType> {

    public static final String LOGOUT_USER_INTERACTOR = "GetLogoutUserInteractor";

    /**
     * Static, so ids are unique across all instances; the first id returned is 1002 because
     * incrementAndGet runs before the value is used.
     */
    private static AtomicInteger lastObserverId = new AtomicInteger(1001);

    private final Map<Integer, Observer<ResultType>> observers = new HashMap<>();

    private ConnectableObservable<ResultType> connectableObservable = Observable.<ResultType>empty().publish();

    private Subscription connection;

    /**
     * The published stream is fixed here, so buildObservable runs once per instance, not once per
     * execute.
     */
    public ConnectableInteractor() {
        connectableObservable = buildObservable()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .publish();
    }

    public int addObserver(Observer<ResultType> observer) {
        int observerId = lastObserverId.incrementAndGet();
        observers.put(observerId, observer);
        return observerId;
    }

    /**
     * Every registered observer is subscribed before connect so none misses early items; the same
     * published stream is connected again on each call once the previous connection has finished.
     */
    public void execute() {
        if (connection != null && !connection.isUnsubscribed()) {
            return;
        }
        for (Observer observer : observers.values()) {
            connectableObservable.subscribe(observer);
        }
        connection = connectableObservable.connect();
    }


    protected abstract Observable<ResultType> buildObservable();

    public void unsubscribe(int observerId) {
        observers.remove(observerId);
    }
}
