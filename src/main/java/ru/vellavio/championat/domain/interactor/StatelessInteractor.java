/*
 * Runs a subclass-built stream for a parameter passed in on each call, keeping no state between
 * calls beyond the two schedulers. Each execute builds a new stream, does the work on the job
 * scheduler, delivers on the UI scheduler and returns the subscription, which the caller owns and
 * cancels. compose wraps an instance so its stream passes through a transformer.
 */
package ru.vellavio.championat.domain.interactor;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class StatelessInteractor<ResultType, ParameterType> extends BaseInteractor<ResultType, ParameterType> {

    public static final String SYNC_PUSH_SUBSCRIPTIONS = "SYNC_PUSH_SUBSCRIPTIONS";
    public static final String REMOVE_LOCAL_PUSH_SUBSCRIPTIONS = "REMOVE_LOCAL_PUSH_SUBSCRIPTIONS";
    public static final String ADD_LOCAL_PUSH_SUBSCRIPTIONS = "ADD_LOCAL_PUSH_SUBSCRIPTIONS";

    private Scheduler jobScheduler = Schedulers.computation();
    private Scheduler uiScheduler = AndroidSchedulers.mainThread();

    @Override
    public <NewResultType> StatelessInteractor<NewResultType, ParameterType> compose(Observable.Transformer<ResultType, NewResultType> transformer) {
        return new ComposedInteractor<>(this, transformer);
    }

    public Subscription execute(final ParameterType parameter, Subscriber<ResultType> UseCaseSubscriber) {
        // A null subscriber becomes a no-op one, so results are dropped and errors swallowed.
        if (UseCaseSubscriber == null) {
            UseCaseSubscriber = new Subscriber<ResultType>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(ResultType resultType) {
                }
            };
        }
        // observeOn with delayError set to true lets items already queued for the UI scheduler be
        // delivered before an error, instead of the error cutting ahead of them.
        return buildObservable(parameter)
                .subscribeOn(getJobScheduler())
                .observeOn(getUiScheduler(), true)
                .subscribe(UseCaseSubscriber);
    }

    public Subscription execute(final ParameterType parameter) {
        return execute(parameter, null);
    }

    /**
     * Passes a null parameter, so any subclass whose buildObservable is reached this way has to
     * accept null.
     */
    public Subscription execute(Subscriber<ResultType> UseCaseSubscriber) {
        return execute(null, UseCaseSubscriber);
    }

    protected abstract Observable<ResultType> buildObservable(final ParameterType parameter);

    protected Scheduler getJobScheduler() {
        return jobScheduler;
    }

    protected Scheduler getUiScheduler() {
        return uiScheduler;
    }

    public void setUiScheduler(Scheduler uiScheduler) {
        this.uiScheduler = uiScheduler;
    }

    public void setJobScheduler(Scheduler jobScheduler) {
        this.jobScheduler = jobScheduler;
    }


    /**
     * Unlike the wrapper in Interactor, this one hands the parameter straight through to the
     * wrapped buildObservable. The schedulers it uses are its own, not any set on the wrapped
     * instance.
     */
    private static class ComposedInteractor<PreviousResultType, ResultType, ParameterType> extends StatelessInteractor<ResultType, ParameterType> {

        private final StatelessInteractor<PreviousResultType, ParameterType> previous;
        private final Observable.Transformer<PreviousResultType, ResultType> transformer;

        public ComposedInteractor(StatelessInteractor<PreviousResultType, ParameterType> previous, Observable.Transformer<PreviousResultType, ResultType> transformer) {
            this.previous = previous;
            this.transformer = transformer;
        }

        @Override
        protected Observable<ResultType> buildObservable(ParameterType parameter) {
            return previous.buildObservable(parameter).compose(transformer);
        }
    }
}
