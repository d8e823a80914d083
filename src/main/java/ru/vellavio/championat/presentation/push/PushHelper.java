/*
 * Contract for handling one push: produce the navigation operation it leads to, give an optional
 * notification tag, and release resources through stop.
 */
package ru.vellavio.championat.presentation.push;

import android.support.annotation.Nullable;

import ru.vellavio.championat.presentation.BasePlatformRouter;
import ru.vellavio.championat.presentation.navigation.BaseRouter;

import rx.Observable;

public interface PushHelper {

    Observable<? extends BasePlatformRouter.Operation> getRouteOperation(BaseRouter router, boolean makeRoot);

    @Nullable
    String getNotificationTag();

    void stop();
}
