/*
 * A java.util.Observable that holds its observers only weakly. Each observer is wrapped in a
 * WeakObserver, which is registered with the parent and also kept in a local list. The wrappers of
 * collected observers are pruned from both places whenever an observer is deleted or observers are
 * notified. The parent still decides whether a notification happens, based on setChanged.
 */
package ru.vellavio.championat.presentation.utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class WeakObservable extends Observable {

    private List<WeakObserver> weakObservers = new ArrayList<>();

    public WeakObservable() {
        super();
    }

    @Override
    public void addObserver(Observer observer) {
        // Each call makes a new wrapper, so adding the same observer twice registers it twice; the
        // parent's duplicate check compares wrappers, not observers.
        WeakObserver weak = new WeakObserver(observer);
        weakObservers.add(weak);
        super.addObserver(weak);
    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        WeakObserver weak = null;
        List<WeakObserver> deadObservers = new ArrayList<>();
        for (WeakObserver weakObserver : weakObservers) {
            Observer someObs = weakObserver.get();
            if (someObs == null) {
                deadObservers.add(weakObserver);
            } else if (weakObserver.get() == observer) {
                weak = weakObserver;
            }
        }
        for (WeakObserver deadObserver : deadObservers) {
            weakObservers.remove(deadObserver);
            super.deleteObserver(deadObserver);
        }
        if (weak != null) {
            weakObservers.remove(weak);
            // The parent holds the wrapper, not the original observer.
            super.deleteObserver(weak);
        }
    }

    @Override
    public synchronized void deleteObservers() {
        // Both the local list and the parent are cleared, so no wrapper is left behind in either.
        weakObservers.clear();
        super.deleteObservers();
    }

    @Override
    public void notifyObservers(Object data) {
        List<WeakObserver> deadObservers = new ArrayList<>();
        for (WeakObserver weakObserver : weakObservers) {
            Observer observer = weakObserver.get();
            if (observer == null) {
                deadObservers.add(weakObserver);
            }
        }
        for (WeakObserver deadObserver : deadObservers) {
            weakObservers.remove(deadObserver);
            super.deleteObserver(deadObserver);
        }

        super.notifyObservers(data);
    }

    private static class WeakObserver extends WeakReference<Observer> implements Observer {
        WeakObserver(Observer observer) {
            super(observer);
        }

        @Override
        public void update(Observable observable, Object data) {
            // The referent may be collected between pruning and dispatch; the update is then
            // skipped.
            Observer observer = get();
            if (observer != null) {
                observer.update(observable, data);
            }
        }
    }
}
