/*
 * Drives the match protocol screen. It loads one match by its reference, shows it, and lets the
 * user bookmark it; for upcoming football and hockey matches, bookmarking also adds or removes a
 * local push subscription and syncs the subscription set. setRef must be called before initialize,
 * which loads the match, stores it and, on completion, queries the bookmark status and whether to
 * show the push tutorial. changeSubscriptionStatus and the nested subscribers all read that stored
 * match, so they can act only after a load has emitted one. onStop clears the pending local push
 * changes together with the interactors' own subscriptions.
 */
package ru.vellavio.championat.presentation.presenters.match;

import android.content.Context;
import android.widget.Toast;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.interactor.bookmark.AddMatchBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveMatchBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.match.GetMatchProtocolInteractor;
import ru.vellavio.championat.domain.interactor.match.IsSubscribedOnMatchInteractor;
import ru.vellavio.championat.domain.interactor.push.AddLocalPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.push.HadPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.push.PushSubscriptionTutorialClosedByUserInteractor;
import ru.vellavio.championat.domain.interactor.push.RemoveLocalPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.push.SyncPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.DefaultSubscriber;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.utils.PushUtils;
import ru.vellavio.championat.presentation.views.interfaces.MatchProtocolView;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

@FragmentScope
public class MatchProtocolPresenter extends Presenter<MatchProtocolView, MainRouter> {

    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000, which still fits in int
     * arithmetic before widening to long.
     */
    private static final long SUBSCRIPTION_TTL_MILLIS = 7 * 24 * 60 * 60 * 1000;

    /**
     * Set by setRef and passed to the protocol and subscription-status interactors; initialize
     * reads it as is, so it must be set first.
     */
    private MatchRef matchRef;
    /**
     * Null until the load emits, and both support checks return false while it is null.
     */
    private Match match;

    @Inject
    Context context;

    /**
     * Holds the local add and remove push operations so onStop can cancel them together; clear
     * leaves the composite usable for later adds, unlike unsubscribe.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    AddMatchBookmarkInteractor addMatchBookmarkInteractor;

    @Inject
    RemoveMatchBookmarkInteractor removeMatchBookmarkInteractor;

    @Inject
    @Named("getMatchProtocolInteractor")
    GetMatchProtocolInteractor getMatchProtocolInteractor;

    @Inject
    IsSubscribedOnMatchInteractor isSubscribedOnMatchInteractor;

    @Inject
    @Named("HAD_PUSH_SUBSCRIPTIONS")
    HadPushSubscriptionsInteractor hadPushSubscriptionsInteractor;

    @Inject
    @Named("PUSH_SUBSCRIPTION_TUTORIAL_CLOSED_BY_USER")
    PushSubscriptionTutorialClosedByUserInteractor pushSubscriptionTutorialClosedByUserInteractor;

    @Inject
    @Named("SYNC_PUSH_SUBSCRIPTIONS")
    SyncPushSubscriptionsInteractor syncPushSubscriptionsInteractor;

    @Inject
    @Named("REMOVE_LOCAL_PUSH_SUBSCRIPTIONS")
    RemoveLocalPushSubscriptionsInteractor removeLocalPushSubscriptionsInteractor;

    @Inject
    @Named("ADD_LOCAL_PUSH_SUBSCRIPTIONS")
    AddLocalPushSubscriptionsInteractor addLocalPushSubscriptionsInteractor;

    @Inject
    public MatchProtocolPresenter() {

    }

    public void setRef(MatchRef ref) {
        this.matchRef = ref;
    }

    /**
     * Push applies only to a loaded match that is not yet played and is football or hockey; for
     * example, a finished hockey match gives false here but true for bookmarks.
     */
    private boolean isPushSupportedForMatch() {
        return match != null && !match.isPlayed() && (match.getSport() == Sport.FOOTBALL ||
                match.getSport() == Sport.HOCKEY);
    }

    /**
     * Uses the same sports rule as push but without the played check, so past matches can still be
     * bookmarked.
     */
    private boolean isBookmarkSupported() {
        return match != null && (match.getSport() == Sport.FOOTBALL ||
                match.getSport() == Sport.HOCKEY);
    }

    /**
     * With no loaded match or an unsupported sport, the view gets the failure callback and no
     * interactor runs; otherwise the match is set as the parameter before execute.
     */
    public void changeSubscriptionStatus(boolean isSubscribe) {
        if (!isBookmarkSupported()) {
            getView().onFailedSubscribeToMatch();
        } else if (isSubscribe) {
            addMatchBookmarkInteractor.updateParameter(match);
            addMatchBookmarkInteractor.execute(new AddBookmarkSubscriber());
        } else {
            removeMatchBookmarkInteractor.updateParameter(match);
            removeMatchBookmarkInteractor.execute(new RemoveBookmarkSubscriber());
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Stops the loading and status queries, then cancels any pending local push changes held
        // in subscriptions.
        getMatchProtocolInteractor.unsubscribe();
        hadPushSubscriptionsInteractor.unsubscribe();
        pushSubscriptionTutorialClosedByUserInteractor.unsubscribe();
        isSubscribedOnMatchInteractor.unsubscribe();
        subscriptions.clear();
    }

    @Override
    public void initialize() {
        // Progress stays on until a later step stops it: the status query does so when bookmarks
        // or push apply, and the else branch does so when neither applies.
        view.startProgress();
        getMatchProtocolInteractor.updateParameter(matchRef);
        getMatchProtocolInteractor.execute(new Subscriber<Match>() {
            @Override
            public void onCompleted() {
                view.hideLayoutWithInformation();
                // isBookmarkSupported is true whenever push is supported, so the status query
                // always runs when push applies; the tutorial check is added only for unplayed
                // matches.
                if (isBookmarkSupported() || isPushSupportedForMatch()) {
                    resolveSubscriptionStatus();

                    if (isPushSupportedForMatch()) {
                        hadPushSubscriptionsInteractor.execute(new HadPushSubscriptionsSubscriber());
                    }
                } else {
                    getView().stopProgress();
                }
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(Match match) {
                // Stored before inflating so that the support checks in onCompleted and the
                // bookmark handlers see it.
                MatchProtocolPresenter.this.match = match;
                view.inflateData(match);
            }

            private void resolveSubscriptionStatus() {
                // Queries by matchRef rather than the loaded match; the emitted flag sets the
                // subscribed toggle, and completion ends the progress started in initialize.
                isSubscribedOnMatchInteractor.updateParameter(matchRef);
                isSubscribedOnMatchInteractor.execute(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        getView().stopProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(Boolean isSubscribed) {
                        getView().setSubscribedToMatch(isSubscribed);
                    }
                });
            }
        });
    }

    /**
     * After a bookmark is added, creates a local push subscription tagged for the match when push
     * applies, and attaches a SyncSubscriber that rolls it back if the sync fails.
     */
    private class AddBookmarkSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onCompleted() {
            if (isPushSupportedForMatch()) {
                String tag = PushUtils.formatTag(match);
                // Expiry falls one week after the match timestamp: for a match at time T it is T +
                // 604,800,000 ms.
                long expiresAt = match.isPlayed() ?
                        System.currentTimeMillis() + SUBSCRIPTION_TTL_MILLIS :
                        match.getTimestamp() + SUBSCRIPTION_TTL_MILLIS;
                // The add result goes to ChangeSubscriptionSubscriber, which marks the toggle
                // active and starts a LOCAL-master sync only if the local set changed.
                subscriptions.add(addLocalPushSubscriptionsInteractor.execute(new AddLocalPushSubscriptionsInteractor.Params(tag, expiresAt), new ChangeSubscriptionSubscriber(new SyncSubscriber(context, removeLocalPushSubscriptionsInteractor, syncPushSubscriptionsInteractor, tag, match), true)));
            }
        }

        @Override
        public void onNext(Boolean isBookmarked) {
            getView().setSubscribedToMatch(isBookmarked);
        }
    }

    /**
     * Mirrors the add path, but the removal drops the local push subscription with no rollback
     * subscriber attached.
     */
    private class RemoveBookmarkSubscriber extends DefaultSubscriber<Boolean> {
        @Override
        public void onCompleted() {
            if (isPushSupportedForMatch()) {
                String tag = PushUtils.formatTag(match);
                subscriptions.add(removeLocalPushSubscriptionsInteractor.execute(new RemoveLocalPushSubscriptionsInteractor.Params(tag), new ChangeSubscriptionSubscriber(false)));
            }
        }

        @Override
        public void onNext(Boolean isRemoved) {
            // A true removal result shows the match as not subscribed.
            getView().setSubscribedToMatch(!isRemoved);
        }
    }

    /**
     * Reports a local subscription change to the view, then, if the set was modified, pushes it
     * with the local side as master and the optional SyncSubscriber as observer.
     */
    private class ChangeSubscriptionSubscriber extends LocalSubscriptionsChangeSubscriber {

        private boolean active;

        private final SyncSubscriber syncSubscriber;

        ChangeSubscriptionSubscriber(boolean active) {
            this(null, active);
        }

        ChangeSubscriptionSubscriber(SyncSubscriber syncSubscriber, boolean active) {
            this.syncSubscriber = syncSubscriber;
            this.active = active;
        }

        @Override
        public void onCompleted(boolean modified) {
            // The toggle and snackbar show the requested state even when nothing changed locally.
            getView().setSubscribedToMatch(active);
            getView().showSnackbar(context.getString(active ?
                    R.string.match_subscribed_to_push_snackbar :
                    R.string.match_unsubscribed_from_push_snackbar));

            if (modified) {
                SyncPushSubscriptionsInteractor.Params.Master master = SyncPushSubscriptionsInteractor.Params.Master.LOCAL;
                syncPushSubscriptionsInteractor.execute(new SyncPushSubscriptionsInteractor.Params(master), syncSubscriber);
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed local change only reports failure; the toggle keeps whatever the bookmark
            // step set.
            getView().onFailedSubscribeToMatch();
        }
    }

    /**
     * Captures the last boolean emitted by a local add or remove and hands it to
     * onCompleted(boolean); if nothing is emitted, modified stays false and no sync starts.
     */
    private abstract static class LocalSubscriptionsChangeSubscriber extends Subscriber<Boolean> {

        private boolean modified;

        @Override
        public final void onCompleted() {
            onCompleted(modified);
        }

        protected abstract void onCompleted(boolean modified);

        @Override
        public final void onNext(Boolean modified) {
            // Overwritten on each emission, so only the final value counts.
            this.modified = modified;
        }
    }

    /**
     * Static and given its dependencies explicitly, so it holds no reference to the presenter; it
     * acts only on sync failure.
     */
    private static class SyncSubscriber extends Subscriber<Set<String>> {

        private final Context context;

        private final RemoveLocalPushSubscriptionsInteractor removeLocalPushSubscriptionsInteractor;

        private final SyncPushSubscriptionsInteractor syncPushSubscriptionsInteractor;

        private final String tag;

        private final Match match;

        public SyncSubscriber(Context context, RemoveLocalPushSubscriptionsInteractor removeLocalPushSubscriptionsInteractor, SyncPushSubscriptionsInteractor syncPushSubscriptionsInteractor, String tag, Match match) {
            this.context = context;
            this.removeLocalPushSubscriptionsInteractor = removeLocalPushSubscriptionsInteractor;
            this.syncPushSubscriptionsInteractor = syncPushSubscriptionsInteractor;
            this.tag = tag;
            this.match = match;
        }

        @Override
        public void onCompleted() {
        }

        // The sync failed: drop the local subscription again and resync if it changed
        @Override
        public void onError(Throwable e) {
            // The toast needs the match title, so it is skipped when no match was captured; the
            // rollback below runs in either case.
            if (match != null) {
                String message = context.getString(R.string.failed_complete_match_subscribe_operation_toast, match.getMatchTitle());
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
            // This removal is not added to the presenter's subscriptions, and its errors are
            // ignored.
            removeLocalPushSubscriptionsInteractor.execute(new RemoveLocalPushSubscriptionsInteractor.Params(tag), new LocalSubscriptionsChangeSubscriber() {
                @Override
                protected void onCompleted(boolean modified) {
                    if (modified) {
                        // The resync gets no observer, so its outcome is not reported.
                        syncPushSubscriptionsInteractor.execute(new SyncPushSubscriptionsInteractor.Params(SyncPushSubscriptionsInteractor.Params.Master.LOCAL));
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }

        @Override
        public void onNext(Set<String> strings) {
        }
    }

    /**
     * Records that the user closed the tutorial; the SET parameter selects write mode, and no
     * observer is passed.
     */
    public void onSubscriptionTutorialClose() {
        pushSubscriptionTutorialClosedByUserInteractor.updateParameter(PushSubscriptionTutorialClosedByUserInteractor.Params.SET);
        pushSubscriptionTutorialClosedByUserInteractor.execute(null);
    }

    /**
     * Shows the push tutorial only when the user has never had push subscriptions and has not
     * closed the tutorial before, chaining a GET query of the closed flag.
     */
    private class HadPushSubscriptionsSubscriber extends Subscriber<Boolean> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            handleError(e);
        }

        @Override
        public void onNext(Boolean hadPush) {
            if (!hadPush) {
                // Reuses the same interactor as onSubscriptionTutorialClose, so its parameter is
                // switched to GET before execute.
                pushSubscriptionTutorialClosedByUserInteractor.updateParameter(PushSubscriptionTutorialClosedByUserInteractor.Params.GET);
                pushSubscriptionTutorialClosedByUserInteractor.execute(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(Boolean closedByUser) {
                        if (!closedByUser)
                            getView().showSubscriptionTutorial();
                    }
                });
            }
        }
    }
}
