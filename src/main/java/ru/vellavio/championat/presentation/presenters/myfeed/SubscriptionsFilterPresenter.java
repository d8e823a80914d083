/*
 * Edits a set of filter subscriptions held in a temporary transaction (txId), which is either
 * confirmed into externalTxId or rolled back. The four setters must be called before initialize or
 * any action, because every interactor parameter is built from txId, externalTxId,
 * subscriptionType and sport. initialize calls reload, which fills the view and recounts; a
 * selected count of zero makes the recount load popular suggestions. Each user action sets one
 * interactor's parameter with updateParameter and then calls execute, and its callback updates the
 * view or the router. onStop unsubscribes all nine interactors.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.interactor.myfeed.AddTempFilterSubscriptionInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.ConfirmTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.CountTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.FilterSubscriptionsLimitExceededException;
import ru.vellavio.championat.domain.interactor.myfeed.GetPopularFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.GetTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.HasTempFilterSubscriptionModificationsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemoveTempFilterSubscriptionInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RollbackTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.SearchFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.domain.model.tags.TagFilter;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.DefaultObserver;
import ru.vellavio.championat.presentation.presenters.DefaultSubscriber;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.SnackbarActionDef;
import ru.vellavio.championat.presentation.views.interfaces.SubscriptionsFilterView;

import rx.Observer;
import rx.Subscriber;

@FragmentScope
public class SubscriptionsFilterPresenter extends Presenter<SubscriptionsFilterView, SubscriptionsRouter> {

    /**
     * Interactors are set by field injection after the empty constructor runs, so none of them can
     * be used inside the constructor.
     */
    @Inject AddTempFilterSubscriptionInteractor addTempFilterSubscriptionInteractor;
    @Inject ConfirmTempFilterSubscriptionsInteractor confirmTempFilterSubscriptionsInteractor;
    @Inject CountTempFilterSubscriptionsInteractor countTempFilterSubscriptionsInteractor;
    @Inject GetPopularFilterSubscriptionsInteractor getPopularFilterSubscriptionsInteractor;
    @Inject GetTempFilterSubscriptionsInteractor getTempFilterSubscriptionsInteractor;
    @Inject HasTempFilterSubscriptionModificationsInteractor hasTempFilterSubscriptionModificationsInteractor;
    @Inject RemoveTempFilterSubscriptionInteractor removeTempFilterSubscriptionInteractor;
    @Inject RollbackTempFilterSubscriptionsInteractor rollbackTempFilterSubscriptionsInteractor;
    @Inject SearchFilterSubscriptionsInteractor searchFilterSubscriptionsInteractor;
    /**
     * Used only to resolve strings and plurals for snackbars and toasts.
     */
    @Inject Context context;

    /**
     * txId is passed to add, remove, count, rollback, reset and confirm; externalTxId goes to the
     * temporary list query, confirm and the router. Both stay 0 until their setters are called.
     */
    private long txId, externalTxId;
    private int subscriptionType;
    /**
     * May be null; a null sport skips the second, per-sport count so that total and selected
     * counts are equal.
     */
    private Sport sport;

    @Inject
    public SubscriptionsFilterPresenter() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Unsubscribes each of the nine interactors this presenter executes, including those
        // started from nested callbacks.
        getTempFilterSubscriptionsInteractor.unsubscribe();
        getPopularFilterSubscriptionsInteractor.unsubscribe();
        rollbackTempFilterSubscriptionsInteractor.unsubscribe();
        searchFilterSubscriptionsInteractor.unsubscribe();
        addTempFilterSubscriptionInteractor.unsubscribe();
        removeTempFilterSubscriptionInteractor.unsubscribe();
        countTempFilterSubscriptionsInteractor.unsubscribe();
        hasTempFilterSubscriptionModificationsInteractor.unsubscribe();
        confirmTempFilterSubscriptionsInteractor.unsubscribe();
    }

    @Override
    public void initialize() {
        // Progress is stopped here only when the temporary list is non-empty; otherwise the
        // popular-filters request stops it in its onCompleted.
        getView().startProgress();
        reload(new DefaultObserver<List<FilterSubscription>>() {
            @Override
            public void onNext(List<FilterSubscription> filterSubscriptions) {
                if (filterSubscriptions.isEmpty()) {
                    resolvedPopularFilterSubscriptions();
                } else {
                    getView().stopProgress();
                }
            }
        });

    }

    private void resolvedPopularFilterSubscriptions() {
        // Suggestions depend on subscriptionType and sport, so both must be set before this runs.
        getPopularFilterSubscriptionsInteractor.updateParameter(new GetPopularFilterSubscriptionsInteractor.Parameter(subscriptionType, sport));
        getPopularFilterSubscriptionsInteractor.execute(new DefaultSubscriber<List<String>>() {
            @Override
            public void onCompleted() {
                // Progress stops on completion, after inflatePopularFilters has received the
                // emitted lists.
                getView().stopProgress();
            }

            @Override
            public void onNext(List<String> popularFilters) {
                getView().inflatePopularFilters(popularFilters);
            }
        });
    }

    private void resolvedCountFilterSubscriptions() {
        // The first count passes a null sport, so it covers the whole transaction for this type.
        countTempFilterSubscriptionsInteractor.updateParameter(new CountTempFilterSubscriptionsInteractor.Parameter(txId, subscriptionType, null));
        countTempFilterSubscriptionsInteractor.execute(new DefaultSubscriber<Integer>() {
            @Override
            public void onError(Throwable throwable) {
                // On failure both counts become 0, and setCountFilterSubscriptions then also loads
                // popular suggestions.
                handleErrorAsToast(throwable);
                setCountFilterSubscriptions(0, 0);
            }

            @Override
            public void onNext(final Integer countFilterSubscriptions) {

                // Unboxed into a final local so that the nested callback can capture the total.
                final int totalCount = countFilterSubscriptions;
                if (sport == null) {
                    setCountFilterSubscriptions(totalCount, totalCount);
                } else {
                    // Reuses the same interactor from inside its own onNext; updateParameter swaps
                    // in the sport-specific parameter before the second execute.
                    countTempFilterSubscriptionsInteractor.updateParameter(new CountTempFilterSubscriptionsInteractor.Parameter(txId, subscriptionType, sport));
                    countTempFilterSubscriptionsInteractor.execute(new DefaultSubscriber<Integer>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // If the per-sport count fails, the selected count falls back to the
                            // total, with no toast.
                            setCountFilterSubscriptions(totalCount, totalCount);
                        }

                        @Override
                        public void onNext(Integer selectedCount) {
                            // Example: 5 subscriptions in total and 0 for the chosen sport give
                            // (5, 0), which triggers popular suggestions.
                            setCountFilterSubscriptions(totalCount, selectedCount);
                        }
                    });
                }
            }

            void setCountFilterSubscriptions(int totalCount, int selectedCount) {
                // Any zero selected count, including the (0, 0) error case, requests popular
                // suggestions before the view gets the numbers.
                if (selectedCount == 0) {
                    resolvedPopularFilterSubscriptions();
                }
                getView().setCountFilterSubscriptions(totalCount, selectedCount);
            }

        });
    }

    /**
     * skip is the paging offset passed to TagFilter; isFirstRequest on that filter decides whether
     * results replace the list or are appended to it.
     */
    public void onSearch(String searchText, int skip) {
        final TagFilter tagFilter = new TagFilter(subscriptionType)
                .withMask(searchText)
                .withSport(sport)
                .setSkip(skip);
        // Cancels any search still running before the new parameter is applied.
        searchFilterSubscriptionsInteractor.unsubscribe();
        searchFilterSubscriptionsInteractor.updateParameter(tagFilter);
        searchFilterSubscriptionsInteractor.execute(new FilterSubscriptionsSubscriber() {
            @Override
            public void onStart() {
                getView().startProgress();
            }

            @Override
            public void onCompleted(final List<FilterSubscription> foundFilterSubscriptions) {
                if (foundFilterSubscriptions.size() > 0) {
                    // With results found, the temporary list is loaded so that markChecked can
                    // pair it with the found list.
                    getTempFilterSubscriptionsInteractor.updateParameter(new GetTempFilterSubscriptionsInteractor.Parameter(txId, externalTxId, subscriptionType, sport));
                    getTempFilterSubscriptionsInteractor.execute(new FilterSubscriptionsSubscriber() {
                        @Override
                        public void onError(Throwable throwable) {
                            completed();
                        }

                        @Override
                        public void onCompleted(List<FilterSubscription> filterSubscriptions) {
                            List<CheckedViewModel<FilterSubscription>> list = CheckedViewModel.markChecked(filterSubscriptions, foundFilterSubscriptions);
                            inflateFoundFilterSubscriptions(list);
                        }
                    });
                } else {
                    // No results: wrapAll with false wraps the (empty) list as unchecked without
                    // querying the temporary list.
                    inflateFoundFilterSubscriptions(CheckedViewModel.wrapAll(foundFilterSubscriptions, false));
                }
            }

            void inflateFoundFilterSubscriptions(List<CheckedViewModel<FilterSubscription>> foundFilterSubscriptions) {
                // Both branches end here, so progress is always stopped once results are shown.
                getView().stopProgress();
                if (tagFilter.isFirstRequest()) {
                    getView().inflateFoundFilterSubscriptions(foundFilterSubscriptions);
                } else {
                    getView().addFoundFilterSubscriptions(foundFilterSubscriptions);
                }
            }

        });
    }

    public void onAddSubscription(final FilterSubscription filterSubscription) {
        addTempFilterSubscriptionInteractor.updateParameter(new AddTempFilterSubscriptionInteractor.Parameter(txId, filterSubscription));
        addTempFilterSubscriptionInteractor.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onError(Throwable e) {
                // Goes through this class's handleError, so an exceeded limit shows a toast naming
                // players or teams.
                handleError(e);
            }

            @Override
            public void onCompleted() {
                getView().addFilterSubscription(filterSubscription);
                // Counts are refreshed after every successful add, which can in turn load popular
                // suggestions.
                resolvedCountFilterSubscriptions();
            }
        });
    }

    /**
     * observer may be null, as in the snackbar undo path; it receives the list after the count
     * request has been started.
     */
    public void reload(final Observer<List<FilterSubscription>> observer) {
        getTempFilterSubscriptionsInteractor.updateParameter(new GetTempFilterSubscriptionsInteractor.Parameter(txId, externalTxId, subscriptionType, sport));
        getTempFilterSubscriptionsInteractor.execute(new FilterSubscriptionsSubscriber() {
            @Override
            public void onCompleted(List<FilterSubscription> filterSubscriptions) {
                // An empty result leaves the view's current list untouched instead of clearing it.
                if (!filterSubscriptions.isEmpty()) {
                    getView().inflateFilterSubscriptions(filterSubscriptions);
                }
                resolvedCountFilterSubscriptions();
                if (observer != null) {
                    observer.onNext(filterSubscriptions);
                }
            }
        });
    }

    public void onRemoveSubscription(final FilterSubscription filterSubscription) {
        removeTempFilterSubscriptionInteractor.updateParameter(new RemoveTempFilterSubscriptionInteractor.Parameter(txId, filterSubscription));
        removeTempFilterSubscriptionInteractor.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onError(Throwable e) {
                handleErrorAsToast(e);
            }

            @Override
            public void onCompleted() {
                getView().removeFilterSubscriptions(filterSubscription);
                resolvedCountFilterSubscriptions();
                // The removed subscription is stored as the snackbar payload so that
                // onSnackbarAction can add it back.
                SnackbarActionDef actionDef = new SnackbarActionDef(FILTER_SUBSCRIPTION_REMOVE_SNACKBAR_ACTION_ID, context.getString(R.string.fun_zone_subscriptions_removed_snackbar_action_text), filterSubscription);
                // Type 1 shows the team text and type 2 the player text; any other type removes
                // the item without showing a snackbar.
                if (filterSubscription.getType() == 1) {
                    getView().showSnackbar(context.getString(R.string.fun_zone_subscriptions_team_removed_snackbar_text), actionDef);
                } else if (filterSubscription.getType() == 2) {
                    getView().showSnackbar(context.getString(R.string.fun_zone_subscriptions_player_removed_snackbar_text), actionDef);
                }
            }
        });
    }

    public void onRollback() {
        rollbackTempFilterSubscriptionsInteractor.updateParameter(new RollbackTempFilterSubscriptionsInteractor.Parameter(txId, subscriptionType));
        rollbackTempFilterSubscriptionsInteractor.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onCompleted() {
                // The view goes back only after the temporary changes have been discarded
                // successfully.
                getView().onBack();
            }

            @Override
            public void onError(Throwable e) {
                handleErrorAsToast(e);
            }
        });
    }

    public void onNext() {
        // Confirm needs both ids; on success the router receives externalTxId.
        confirmTempFilterSubscriptionsInteractor.updateParameter(new ConfirmTempFilterSubscriptionsInteractor.Parameter(txId, externalTxId, subscriptionType));
        confirmTempFilterSubscriptionsInteractor.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onError(Throwable e) {
                // Uses handleError rather than a plain toast, so limit errors raised during
                // confirm are also reported with a count.
                handleError(e);
            }

            @Override
            public void onCompleted() {
                getRouter().routeToSubscriptions(externalTxId);
            }
        });

    }

    public void onReset() {
        // A null second parameter is passed here, while add and remove pass a subscription.
        hasTempFilterSubscriptionModificationsInteractor.updateParameter(new HasTempFilterSubscriptionModificationsInteractor.Parameter(txId, null));
        hasTempFilterSubscriptionModificationsInteractor.execute(new Subscriber<Boolean>() {
            // Starts false, so a stream that completes without emitting leads to onBack.
            private boolean has;

            @Override
            public void onCompleted() {
                if (!has) {
                    getView().onBack();
                } else {
                    // When changes exist, the view asks for confirmation instead of leaving.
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

    public void setSubscriptionType(int subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public void setSport(Sport sport) {
        this.sport = sport;
    }

    public void setExternalTxId(long externalTxId) {
        this.externalTxId = externalTxId;
    }

    public void setTxId(long txId) {
        this.txId = txId;
    }

    public void onSnackbarAction(SnackbarActionDef actionDef) {
        // Only id 1, the removal undo, is handled; the cast relies on onRemoveSubscription having
        // set a FilterSubscription as payload.
        if (actionDef.getId() == FILTER_SUBSCRIPTION_REMOVE_SNACKBAR_ACTION_ID) {
            addTempFilterSubscriptionInteractor.updateParameter(new AddTempFilterSubscriptionInteractor.Parameter(txId, (FilterSubscription) actionDef.getPayload()));
            addTempFilterSubscriptionInteractor.execute(new DefaultSubscriber<Void>() {
                @Override
                public void onCompleted() {
                    // Reloads with a null observer to refresh both the list and the counts after
                    // the undo.
                    reload(null);
                }

                @Override
                public void onError(Throwable e) {
                    handleErrorAsToast(e);
                }
            });
        }
    }

    @Override
    public void handleError(Throwable throwable) {
        if (throwable instanceof FilterSubscriptionsLimitExceededException) {
            FilterSubscriptionsLimitExceededException exception = ((FilterSubscriptionsLimitExceededException) throwable);
            int pluralRes;
            // Type 2 uses the players plural and every other type uses teams. Example: limit 10
            // with type 2 formats the players plural for quantity 10 into the toast string.
            if (exception.getType() == 2) {
                pluralRes = R.plurals.players;
            } else {
                pluralRes = R.plurals.teams;
            }
            String toast = context.getString(R.string.my_lenta_tags_limit_reached_toast, context.getResources().getQuantityString(pluralRes, exception.getLimit(), exception.getLimit()));
            getView().showToast(toast);
        } else {
            // All other errors go to the base presenter's handling.
            super.handleError(throwable);
        }
    }

    private static final int FILTER_SUBSCRIPTION_REMOVE_SNACKBAR_ACTION_ID = 1;

    /**
     * Collects each emitted FilterSubscription into one list and hands the whole list to
     * onCompleted(List) once the stream ends.
     */
    abstract class FilterSubscriptionsSubscriber extends Subscriber<FilterSubscription> {

        private final ArrayList<FilterSubscription> list = new ArrayList<>();

        @Override
        public void onCompleted() {
            completed();
        }

        @Override
        public void onError(Throwable throwable) {
            // On error the partial list is discarded, so subclasses receive an empty list before
            // the toast is shown.
            list.clear();
            completed();
            handleErrorAsToast(throwable);
        }

        @Override
        public void onNext(FilterSubscription filterSubscription) {
            list.add(filterSubscription);
        }

        void completed() {
            onCompleted(list);
        }

        public abstract void onCompleted(List<FilterSubscription> filterSubscriptions);
    }
}
