/*
 * Runs the bulk bookmark removals offered by the clean-up screen and reports failures as long
 * toasts. Both Lenta removals, of read items or of all items, share RemoveSubscriber. Removing
 * match bookmarks uses RemoveMatchSubscriber, which after a successful removal also runs the
 * interactor that removes all push subscriptions. The subscribers are static classes holding only
 * the injected Context, not the presenter.
 */
package ru.vellavio.championat.presentation.presenters.bookmarks;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import javax.inject.Inject;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveAllReadLentaBookmarksInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveMatchBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.push.RemoveAllPushSubscriptionAndSyncInteractor;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.BaseRouter;
import ru.vellavio.championat.presentation.presenters.DefaultSubscriber;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;

@FragmentScope
public class CleanUpBookmarksPresenter extends Presenter<BaseView, BaseRouter> {

    @Inject RemoveLentaBookmarkInteractor removeLentaBookmarkInteractor;
    @Inject RemoveMatchBookmarkInteractor removeMatchBookmarkInteractor;
    @Inject RemoveAllReadLentaBookmarksInteractor removeAllReadLentaBookmarksInteractor;
    @Inject RemoveAllPushSubscriptionAndSyncInteractor removeAllPushSubscriptionAndSyncInteractor;
    /**
     * Used only to build toasts in the subscribers.
     */
    @Inject Context context;

    @Inject
    public CleanUpBookmarksPresenter() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void initialize() {
    }

    public void onRemoveAllReadLenta() {
        removeAllReadLentaBookmarksInteractor.execute(new RemoveSubscriber(context));
    }

    public void onRemoveAllLenta() {
        removeLentaBookmarkInteractor.execute(new RemoveSubscriber(context));
    }

    public void onRemoveAllMatches() {
        // The push interactor is passed into the subscriber because a static nested class can't
        // reach the presenter's fields.
        removeMatchBookmarkInteractor.execute(
                new RemoveMatchSubscriber(
                        context,
                        removeAllPushSubscriptionAndSyncInteractor
                )
        );
    }

    /**
     * Treats both an error and a false result as failure and shows the unknown-error toast; a true
     * result shows nothing.
     */
    private static class RemoveSubscriber extends DefaultSubscriber<Boolean> {
        private final Context context;

        public RemoveSubscriber(Context context) {
            this.context = context;
        }

        @Override
        public void onError(Throwable e) {
            showToast(R.string.toast_error_unknown);
        }

        @Override
        public void onNext(Boolean removedBookmarks) {

            if (!removedBookmarks)
                showToast(R.string.toast_error_unknown);
        }

        protected void showToast(@StringRes int stringId) {
            // Uses the stored Context rather than a view, since this static class holds no view
            // reference.
            Toast.makeText(context, context.getString(stringId), Toast.LENGTH_LONG).show();
        }
    }

    private static class RemoveMatchSubscriber extends RemoveSubscriber {
        private final RemoveAllPushSubscriptionAndSyncInteractor removeAllPushSubscriptionAndSyncInteractor;

        public RemoveMatchSubscriber(Context context, RemoveAllPushSubscriptionAndSyncInteractor removeAllPushSubscriptionAndSyncInteractor) {
            super(context);
            this.removeAllPushSubscriptionAndSyncInteractor = removeAllPushSubscriptionAndSyncInteractor;
        }

        @Override
        public void onNext(Boolean removedBookmarks) {
            // Calling super keeps the toast for a false result; the push step below runs only for
            // true.
            super.onNext(removedBookmarks);

            // after match bookmarks are removed, drop their push subscriptions too
            if (removedBookmarks) {
                // Only onError is overridden here, so a successful push removal shows no toast.
                removeAllPushSubscriptionAndSyncInteractor.execute(new DefaultSubscriber<Void>() {
                    @Override public void onError(Throwable e) {
                        showToast(R.string.failed_complete_match_unsubscribe_operation_toast);
                    }
                });
            }
        }
    }
}
