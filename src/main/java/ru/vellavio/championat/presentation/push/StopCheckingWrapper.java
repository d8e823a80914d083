/*
 * Wraps a PushHelper so that, once stop has been called, getRouteOperation and getNotificationTag
 * throw IllegalStateException instead of reaching the delegate. stop itself is never blocked: each
 * call marks the wrapper stopped and forwards to the delegate.
 */
package ru.vellavio.championat.presentation.push;

import android.support.annotation.Nullable;

import ru.vellavio.championat.presentation.BasePlatformRouter;
import ru.vellavio.championat.presentation.navigation.BaseRouter;

import rx.Observable;

class StopCheckingWrapper implements PushHelper {

    private final PushHelper delegate;
    /**
     * Only stop sets this and nothing clears it, so a stopped wrapper cannot be used again.
     */
    private boolean stopped;

    public StopCheckingWrapper(PushHelper delegate) {
        this.delegate = delegate;
    }

    private void checkStopped() {
        if (stopped) {
            throw new IllegalStateException("This helper is already stopped; try to create a new one.");
        }
    }

    @Override
    public Observable<? extends BasePlatformRouter.Operation> getRouteOperation(BaseRouter router, boolean makeRoot) {
        checkStopped();
        return delegate.getRouteOperation(router, makeRoot);
    }

    @Nullable
    @Override
    public String getNotificationTag() {
        checkStopped();
        return delegate.getNotificationTag();
    }

    @Override
    public void stop() {
        stopped = true;
        delegate.stop();
    }
}
