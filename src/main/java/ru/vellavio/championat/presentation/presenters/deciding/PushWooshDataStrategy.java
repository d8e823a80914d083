/*
 * Offers a route built from the Bundle. The injected factory builds a helper from the data, and
 * decide returns that helper's route operation stream, or null when no helper is built, so that
 * the presenter moves on.
 */
package ru.vellavio.championat.presentation.presenters.deciding;

import android.os.Bundle;

import javax.inject.Inject;

import ru.vellavio.championat.presentation.BasePlatformRouter;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.BaseRouter;
import ru.vellavio.championat.presentation.push.PushHelper;
import ru.vellavio.championat.presentation.push.PushHelperFactory;

import rx.Observable;

@FragmentScope
public class PushWooshDataStrategy implements DecisionStrategy {

    @Inject
    PushHelperFactory pushHelperFactory;

    private PushHelper helper;

    @Inject
    public PushWooshDataStrategy() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        stopHelper();
    }

    @Override
    public Observable<? extends BasePlatformRouter.Operation> decide(BaseRouter router, Bundle data) {
        stopHelper();
        // When the factory returns null for this Bundle, decide yields null, and the base
        // presenter asks the next strategy or the default.
        PushHelper pushHelper = pushHelperFactory.createPushHelper(data);

        return pushHelper == null ? null : pushHelper.getRouteOperation(router, true);
    }

    /**
     * Stops and forgets the held helper if there is one, so repeated calls do nothing.
     */
    private void stopHelper() {
        if (helper != null) {
            helper.stop();
            helper = null;
        }
    }
}
