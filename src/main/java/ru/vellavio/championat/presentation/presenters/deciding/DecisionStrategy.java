/*
 * Contract for one navigation choice: decide returns null to pass, or a stream of operations to
 * run, and onStart and onStop bracket its use.
 */
package ru.vellavio.championat.presentation.presenters.deciding;

import android.os.Bundle;

import ru.vellavio.championat.presentation.BasePlatformRouter;
import ru.vellavio.championat.presentation.navigation.BaseRouter;

import rx.Observable;

public interface DecisionStrategy {

    void onStart();

    void onStop();

    Observable<? extends BasePlatformRouter.Operation> decide(BaseRouter router, Bundle data);

}
