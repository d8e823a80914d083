/*
 * Runs a subclass-built result stream with a stored parameter, doing the work on a job scheduler
 * and delivering on a UI scheduler, and tracks every resulting subscription so one call can cancel
 * them all. Callers set the parameter with updateParameter and then call execute; subclasses read
 * the protected parameter field inside buildObservable. compose wraps an interactor so its stream
 * passes through a transformer while sharing the same subscription group.
 */
package ru.vellavio.championat.domain.interactor;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class Interactor<ResultType extends Object, ParameterType> extends BaseInteractor<ResultType, ParameterType> {
    /**
     * String identifiers; nothing in this class reads them.
     */
    public static final String LENTA = "getLentaInteractor";
    public static final String MATCHES = "getMatchesInteractor";
    public static final String MATCH_SPORTS_FILTER = "getSportsInteractor";
    public static final String STAT_HEADERS = "getStatHeadersInteractor";
    public static final String STAT_TABLE = "getStatTableInteractor";
    public static final String STAT_MATCH = "getStatMatchInteractorNew";
    public static final String MATCH_PROTOCOL = "getMatchProtocolInteractor";
    public static final String ARTICLE = "getArticleInteractor";
    public static final String PHOTO = "getPhotoInteractor";
    public static final String CREATE_ACCOUNT_INTERACTOR = "createAccountInteractor";
    public static final String AUTH_BY_TWITTER_INTERACTOR = "CreateTwitterAccountInteractor";
    public static final String AUTH_BY_LOGIN_INTERACTOR = "authByLoginInteractor";
    public static final String CURRENT_USER_INTERACTOR = "GetCurrentUserInteractor";
    public static final String AUTH_BY_SOCIAL_INTERACTOR = "authBySocialInteractor";
    public static final String GET_TWITTER_TOKEN = "TwitterTokenInteractor";
    public static final String AUTH_GET_SOURCE_INTERACTOR = "AuthGetSourceInteractor";
    public static final String GET_CAPTCHA_INTERACTOR = "getCaptchaInteractor";
    public static final String COMMENTS = "getCommentsInteractor";
    public static final String POST_COMMENT = "PostLentaCommentInteractor";
    public static final String COMMENT_RATING = "SetLentaCommentsRatingInteractor";
    public static final String WATCHED_TOUR = "getWatchedTourInteractor";
    public static final String MY_FEED_MATCHES = "getMyFeedMatchesInteractor";
    public static final String TOURNAMENT = "getTournamentInteractor";
    public static final String TOUR = "getTourInteractor";
    public static final String SET_LENTA_ITEM_READ = "setLentaItemReadInteractor";
    public static final String PHOTO_COMMENTS_COUNT = "GetPhotoCommentsCountInteractor";
    public static final String DECISION_STRATEGIES = "decisionStrategies";
    public static final String HAS_LENTA_FILTER = "hasLentaFilterInteractor";

    public static final String GET_LOCAL_PUSH_SUBSCRIPTIONS = "GET_LOCAL_PUSH_SUBSCRIPTIONS";
    public static final String HAD_PUSH_SUBSCRIPTIONS = "HAD_PUSH_SUBSCRIPTIONS";
    public static final String PUSH_SUBSCRIPTION_TUTORIAL_CLOSED_BY_USER = "PUSH_SUBSCRIPTION_TUTORIAL_CLOSED_BY_USER";

    /**
     * Defaults are the computation scheduler for work and the Android main thread for delivery;
     * the setters replace them for this instance only, so a composed interactor keeps its own
     * defaults.
     */
    private Scheduler jobScheduler = Schedulers.computation();
    private Scheduler iuScheduler = AndroidSchedulers.mainThread();

    /**
     * Shared with every ComposedInteractor built from this instance, so clearing it here also
     * cancels their work, and the reverse.
     */
    protected final CompositeSubscription subscriptions;
    protected ParameterType parameter;

    /**
     * Private so that only ComposedInteractor can pass in an existing subscription group; public
     * construction always gets a fresh one.
     */
    private Interactor(final CompositeSubscription subscriptions) {
        this.subscriptions = subscriptions;
    }

    public Interactor() {
        this(new CompositeSubscription());
    }

    protected abstract Observable<ResultType> buildObservable();

    protected Scheduler getJobScheduler() {
        return jobScheduler;
    }

    protected Scheduler getUiScheduler() {
        return iuScheduler;
    }

    public void setJobScheduler(final Scheduler jobScheduler) {
        this.jobScheduler = jobScheduler;
    }

    public void setIuScheduler(final Scheduler iuScheduler) {
        this.iuScheduler = iuScheduler;
    }

    @SuppressWarnings({"unchecked"})
    public void execute(Subscriber<ResultType> UseCaseSubscriber) {
        // A null subscriber becomes a no-op one, so results are discarded and errors are swallowed
        // instead of reaching RxJava's missing-onError handling.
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
        // Each call builds a new stream and adds its subscription to the group, so calling execute
        // twice runs the work twice, and unsubscribe cancels both runs together.
        subscriptions.add(buildObservable()
                .subscribeOn(getJobScheduler())
                .observeOn(getUiScheduler())
                .subscribe(UseCaseSubscriber));
    }

    public void unsubscribe() {
        // clear unsubscribes every tracked subscription but keeps the group open, so execute can
        // still be called afterwards.
        subscriptions.clear();
    }

    public void updateParameter(ParameterType parameter) {
        this.parameter = parameter;
    }


    /**
     * The wrapper's own parameter field is separate: buildObservable delegates to the wrapped
     * instance, which reads its own parameter, so updateParameter has to be called on the original
     * interactor to take effect.
     */
    @Override
    public <NewResultType> Interactor<NewResultType, ParameterType> compose(Observable.Transformer<ResultType, NewResultType> transformer) {
        return new ComposedInteractor<>(this, transformer);
    }

    private static class ComposedInteractor<PreviousResultType, ResultType, ParameterType> extends Interactor<ResultType, ParameterType> {

        private final Interactor<PreviousResultType, ParameterType> previous;
        private final Observable.Transformer<PreviousResultType, ResultType> transformer;

        public ComposedInteractor(Interactor<PreviousResultType, ParameterType> previous, Observable.Transformer<PreviousResultType, ResultType> transformer) {
            super(previous.subscriptions);

            this.previous = previous;
            this.transformer = transformer;
        }

        @Override
        protected Observable<ResultType> buildObservable() {
            // Rebuilds the wrapped stream on every execute and applies the transformer, so each
            // run sees the wrapped interactor's current parameter.
            return previous.buildObservable().compose(transformer);
        }
    }
}
