package ru.vellavio.championat.presentation.presenters.myfeed;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.Toast;

import javax.inject.Inject;
import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.interactor.myfeed.RemoveAllTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.DefaultSubscriber;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;

/**
 * Removes the teams, the players or all subscriptions of an edit transaction; the subscriptions
 * screen hears of it through the removal notification. The sheet is gone by then, so an error is
 * a toast on the application context.
 */
public class RemoveAllFilterSubscriptionsPresenter extends Presenter<BaseView, SubscriptionsRouter> {

    @Inject
    RemoveAllTempFilterSubscriptionsInteractor removeAllTempFilterSubscriptionsInteractor;

    /**
     * Used only for the error toast.
     */
    @Inject
    Context context;

    @Inject
    public RemoveAllFilterSubscriptionsPresenter() {
    }

    /**
     * A null type removes every type.
     */
    public void removeSubscriptions(long txId, @Nullable Integer type) {
        // The transaction id and type go in as one parameter, set again before every execute.
        removeAllTempFilterSubscriptionsInteractor.updateParameter(new RemoveAllTempFilterSubscriptionsInteractor.Parameter(txId, type));
        // Success needs no handling here; only an error is shown, as a long toast.
        removeAllTempFilterSubscriptionsInteractor.execute(new DefaultSubscriber<Void>() {
            @Override
            public void onError(Throwable e) {
                Toast.makeText(context, context.getString(R.string.toast_error_unknown), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * No lifecycle work: the removal runs only when removeSubscriptions is called.
     */
    @Override
    public void initialize() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
