/*
 * Base for the temporary filter subscription interactors. A single static single-thread executor
 * is shared by every subclass and installed as the job scheduler in the constructor. As a result,
 * jobs from all these interactors run one at a time in submission order. Parameter carries the
 * temporary transaction id txId.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import ru.vellavio.championat.domain.interactor.Interactor;

import rx.schedulers.Schedulers;

/**
 * Все обращения к базе данных выполняются на одном потоке.
 */
public abstract class TempFilterSubscriptionsInteractor<ResultType, ParameterType extends TempFilterSubscriptionsInteractor.Parameter> extends Interactor<ResultType, ParameterType> {

    /**
     * Static, so one thread serves all subclasses and all their instances.
     */
    private static final Executor THREAD_POOL = Executors.newSingleThreadExecutor();

    public static class Parameter {
        public final long txId;
        public Parameter(long txId) {
            this.txId = txId;
        }
    }

    public TempFilterSubscriptionsInteractor() {
        setJobScheduler(Schedulers.from(THREAD_POOL));
    }

}
