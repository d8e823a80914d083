/*
 * Drives the "my feed" subscriptions screen, where the user's team and player filter subscriptions
 * are edited inside a temporary transaction identified by txId. Each user action sets a Parameter
 * carrying txId on one interactor and executes it with a subscriber that updates the view or
 * routes away. onDone confirms the transaction, reset rolls it back, and onReset first asks
 * whether anything changed before choosing between exiting and asking for confirmation. setTxId
 * must be called before initialize or any action, because every Parameter reads the field. onStart
 * listens for a removal notification that reloads the list, and onStop unsubscribes every
 * interactor.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.interactor.myfeed.AddTempFilterSubscriptionInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.ConfirmTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.FilterSubscriptionsLimitExceededException;
import ru.vellavio.championat.domain.interactor.myfeed.GetTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.HasTempFilterSubscriptionModificationsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemoveTempFilterSubscriptionInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RollbackTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.TempFilterSubscriptionsRemovalNotificationInteractor;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.DefaultObserver;
import ru.vellavio.championat.presentation.presenters.DefaultSubscriber;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.SnackbarActionDef;
import ru.vellavio.championat.presentation.views.interfaces.SubscriptionsView;

import rx.Observer;
import rx.Subscriber;

@FragmentScope
public class SubscriptionsPresenter extends Presenter<SubscriptionsView, SubscriptionsRouter> {

    /**
     * These package-visible fields are filled by a MembersInjector after construction, so they are
     * still null inside the constructor.
     */
    @Inject
    GetTempFilterSubscriptionsInteractor getTempFilterSubscriptionsInteractor;
    @Inject
    AddTempFilterSubscriptionInteractor addTempFilterSubscriptionInteractor;
    @Inject
    RemoveTempFilterSubscriptionInteractor removeTempFilterSubscriptionInteractor;
    @Inject
    ConfirmTempFilterSubscriptionsInteractor confirmTempFilterSubscriptionsInteractor;
    @Inject
    RollbackTempFilterSubscriptionsInteractor rollbackTempFilterSubscriptionsInteractor;
    /**
     * A notification source rather than a one-shot call. subscribe returns an id, and that id is
     * the only way to detach the observer later.
     */
    @Inject
    TempFilterSubscriptionsRemovalNotificationInteractor removeAllNotificationInteractor;
    @Inject
    HasTempFilterSubscriptionModificationsInteractor hasTempFilterSubscriptionModificationsInteractor;

    @Inject
    Context context;

    /**
     * Stays 0 until setTxId is called, and every interactor Parameter below is built from it.
     */
    private long txId;

    @Inject
    public SubscriptionsPresenter() {
    }

    public void setTxId(long txId) {
        this.txId = txId;
    }

    /**
     * Null until onStart runs, then holds the id that onStop passes back to unsubscribe.
     */
    private Integer removeAllNotificationId;

    /**
     * Tags the undo snackbar created in onRemoveSubscription, so that onSnackbarAction can tell
     * its own action apart from any other.
     */
    private static final int FILTER_SUBSCRIPTION_REMOVE_SNACKBAR_ACTION_ID = 1;

    @Override
    public void onStart() {
        // The emitted value is ignored. Any notification triggers a plain reload with no observer,
        // so no progress indicator is shown for it.
        removeAllNotificationId = removeAllNotificationInteractor.subscribe(new DefaultObserver<Integer>() {
            @Override
            public void onNext(@Nullable Integer type) {
                reload(null);
            }
        });
    }

    @Override
    public void onStop() {
        // Cancels any request still running for each interactor, so no callback reaches the view
        // after the screen stops.
        getTempFilterSubscriptionsInteractor.unsubscribe();
        addTempFilterSubscriptionInteractor.unsubscribe();
        removeTempFilterSubscriptionInteractor.unsubscribe();
        removeAllNotificationInteractor.unsubscribe(removeAllNotificationId);
        confirmTempFilterSubscriptionsInteractor.unsubscribe();
        rollbackTempFilterSubscriptionsInteractor.unsubscribe();
        hasTempFilterSubscriptionModificationsInteractor.unsubscribe();
    }

    @Override
    public void initialize() {
        // The progress indicator is started here and stopped only when the wrapped observer's
        // onCompleted fires after the first load.
        getView().startProgress();
        reload(new DefaultObserver() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                getView().stopProgress();
            }
        });
    }

    /**
     * Gathers each emitted FilterSubscription into a local list and hands the whole list to the
     * view in one inflateData call when the stream completes. For example, three emissions give
     * one call with three items. The observer is optional and only receives the completion or
     * error.
     */
    private void reload(final Observer observer) {
        // The parameter is reset on every call, so each reload reads the current transaction.
        getTempFilterSubscriptionsInteractor.updateParameter(new GetTempFilterSubscriptionsInteractor.Parameter(txId, null));
        getTempFilterSubscriptionsInteractor.execute(new Subscriber<FilterSubscription>() {
            private final ArrayList<FilterSubscription> list = new ArrayList<>();

            @Override
            public void onCompleted() {
                getView().inflateData(list);
                list.clear();
                if (observer != null)
                    observer.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // Drops any items received before the failure, so a partial list never reaches the
                // view.
                list.clear();
                handleErrorAsToast(e);
                if (observer != null)
                    observer.onError(e);
            }

            @Override
            public void onNext(FilterSubscription filterSubscription) {
                list.add(filterSubscription);
            }
        });
    }

    /**
     * Commits the temporary edits of this transaction and leaves the screen only if the commit
     * succeeds. On failure the user stays on the screen with a toast.
     */
    public void onDone() {
        confirmTempFilterSubscriptionsInteractor.updateParameter(new ConfirmTempFilterSubscriptionsInteractor.Parameter(txId, null, null));
        confirmTempFilterSubscriptionsInteractor.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onCompleted() {
                getRouter().routeToSubscriptionsExit();
            }

            @Override
            public void onError(Throwable e) {
                // A limit error gets a specific message; every other error takes the generic toast
                // path. For example, getType() 2 with getLimit() 5 calls
                // getQuantityString(R.plurals.players, 5, 5). The first 5 chooses the plural form
                // and the second is formatted into it, and the result fills the limit toast
                // string.
                if (e instanceof FilterSubscriptionsLimitExceededException) {
                    FilterSubscriptionsLimitExceededException exception = (FilterSubscriptionsLimitExceededException) e;
                    int pluralRes;
                    // type 2 is players, anything else counts as teams
                    if (exception.getType() == 2) {
                        pluralRes = R.plurals.players;
                    } else {
                        pluralRes = R.plurals.teams;
                    }
                    String toast = context.getString(R.string.my_lenta_tags_limit_reached_toast, context.getResources().getQuantityString(pluralRes, exception.getLimit(), exception.getLimit()));
                    getView().showToast(toast);
                } else {
                    handleErrorAsToast(e);
                }
            }
        });
    }

    /**
     * Exits straight away when nothing was modified; otherwise it asks the view to confirm. The
     * has field starts false, so a stream that completes without a value counts as unmodified. If
     * several values arrive, the last one wins.
     */
    public void onReset() {
        hasTempFilterSubscriptionModificationsInteractor.updateParameter(new HasTempFilterSubscriptionModificationsInteractor.Parameter(txId, null));
        hasTempFilterSubscriptionModificationsInteractor.execute(new Subscriber<Boolean>() {
            private boolean has;

            @Override
            public void onCompleted() {
                if (!has) {
                    getRouter().routeToSubscriptionsExit();
                } else {
                    getView().showResetConfirmation();
                }
            }

            @Override
            public void onError(Throwable e) {
                handleErrorAsToast(e);
            }

            @Override
            public void onNext(Boolean has) {
                this.has = has;
            }
        });
    }

    /**
     * Reached after the user confirms the reset. It discards the transaction's edits and exits; on
     * error the user stays on the screen.
     */
    public void reset() {
        rollbackTempFilterSubscriptionsInteractor.updateParameter(new RollbackTempFilterSubscriptionsInteractor.Parameter(txId, null));
        rollbackTempFilterSubscriptionsInteractor.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onCompleted() {
                getRouter().routeToSubscriptionsExit();
            }

            @Override
            public void onError(Throwable e) {
                handleErrorAsToast(e);
            }
        });
    }

    /**
     * After a successful removal, shows an undo snackbar whose payload is the removed subscription
     * itself, so onSnackbarAction can add it back. Only types 1 and 2 get a snackbar; any other
     * type is removed silently.
     */
    public void onRemoveSubscription(final FilterSubscription filterSubscription) {
        removeTempFilterSubscriptionInteractor.updateParameter(new RemoveTempFilterSubscriptionInteractor.Parameter(txId, filterSubscription));
        removeTempFilterSubscriptionInteractor.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onCompleted() {
                SnackbarActionDef actionDef = new SnackbarActionDef(FILTER_SUBSCRIPTION_REMOVE_SNACKBAR_ACTION_ID, context.getString(R.string.fun_zone_subscriptions_removed_snackbar_action_text), filterSubscription);
                // type 1 is a team, type 2 a player
                if (filterSubscription.getType() == 1) {
                    getView().showSnackbar(context.getString(R.string.fun_zone_subscriptions_team_removed_snackbar_text), actionDef);
                } else if (filterSubscription.getType() == 2) {
                    getView().showSnackbar(context.getString(R.string.fun_zone_subscriptions_player_removed_snackbar_text), actionDef);
                }
            }

            @Override
            public void onError(Throwable e) {
                handleErrorAsToast(e);
            }
        });
    }

    /**
     * Only the removal action id is handled, and any other id is ignored. The payload is cast back
     * to FilterSubscription, re-added to the same transaction, and the list is reloaded so the
     * restored item appears.
     */
    public void onSnackbarAction(@NonNull SnackbarActionDef actionDef) {
        if (actionDef.getId() == FILTER_SUBSCRIPTION_REMOVE_SNACKBAR_ACTION_ID) {
            addTempFilterSubscriptionInteractor.updateParameter(new AddTempFilterSubscriptionInteractor.Parameter(txId, (FilterSubscription) actionDef.getPayload()));
            addTempFilterSubscriptionInteractor.execute(new DefaultSubscriber<Void>() {
                @Override
                public void onCompleted() {
                    reload(null);
                }

                @Override
                public void onError(Throwable e) {
                    handleErrorAsToast(e);
                }
            });
        }
    }

    /**
     * Type 1 opens the sports selection and type 2 the players selection, both given the current
     * txId. Any other value does nothing.
     */
    public void onAddSubscription(int subscriptionType) {
        if (subscriptionType == 1) {
            getRouter().routeToSubscriptionsSports(txId);
        } else if (subscriptionType == 2) {
            getRouter().routeToSubscriptionsPlayers(txId);
        }
    }

}
