/*
 * Supplies the presentation layer's interactors by overriding protected create hooks declared in
 * BasePresentationModule, each hook building a fresh instance from the repositories or Context
 * handed to it. Most interactors need only LocalRepository. The push-sync interactor also takes
 * ChampionatRepository, BookmarkRepository and Context, and the remove-all interactor is built on
 * a sync interactor passed in. The three notification interactors take no dependencies, and this
 * class holds no state of its own.
 */
package ru.vellavio.championat.presentation.di;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Module;
import ru.vellavio.championat.domain.interactor.auth.AuthLogoutInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.LentaBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.MatchBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.HasMyFeedFilterInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.TempFilterSubscriptionsRemovalNotificationInteractor;
import ru.vellavio.championat.domain.interactor.push.AddLocalPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.push.RemoveAllPushSubscriptionAndSyncInteractor;
import ru.vellavio.championat.domain.interactor.push.RemoveLocalPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.push.SyncPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

@Module
public class PresentationModule extends BasePresentationModule {

    @Override
    @NonNull
    protected AuthLogoutInteractor createAuthLogoutInteractor(LocalRepository localRepository) {
        return new AuthLogoutInteractor(localRepository);
    }

    @Override
    @NonNull
    protected SyncPushSubscriptionsInteractor createSyncPushSubscriptionsInteractor(Context context,
                                                                                    LocalRepository localRepository,
                                                                                    ChampionatRepository championatRepository,
                                                                                    BookmarkRepository bookmarkRepository) {
        // The constructor's parameter order differs from this method's: LocalRepository, then
        // BookmarkRepository, then ChampionatRepository, with Context last. Any change here must
        // follow the constructor, not the method signature.
        return new SyncPushSubscriptionsInteractor(localRepository, bookmarkRepository, championatRepository, context);
    }

    @Override
    @NonNull
    protected AddLocalPushSubscriptionsInteractor createAddLocalPushSubscriptionsInteractor(LocalRepository localRepository) {
        return new AddLocalPushSubscriptionsInteractor(localRepository);
    }

    @Override
    @NonNull
    protected RemoveLocalPushSubscriptionsInteractor createRemoveLocalPushSubscriptionsInteractor(LocalRepository localRepository) {
        return new RemoveLocalPushSubscriptionsInteractor(localRepository);
    }

    @Override
    @NonNull
    protected HasMyFeedFilterInteractor createHasMyFeedFilterInteractor(LocalRepository localRepository) {
        return new HasMyFeedFilterInteractor(localRepository);
    }

    @Override
    @NonNull
    protected RemoveAllPushSubscriptionAndSyncInteractor createRemoveAllPushSubscriptionAndSyncInteractor(SyncPushSubscriptionsInteractor syncPushSubscriptionsInteractor, LocalRepository localRepository) {
        // The sync interactor arrives as an argument rather than being created here, so the
        // remove-all interactor works with whichever instance the caller supplies. The constructor
        // takes the repository first and the interactor second.
        return new RemoveAllPushSubscriptionAndSyncInteractor(localRepository, syncPushSubscriptionsInteractor);
    }

    @Override
    @NonNull
    protected LentaBookmarkChangedNotificationInteractor createLentaBookmarkChangedNotificationInteractor() {
        // The three notification interactors take no constructor arguments, so each call yields an
        // independent instance with nothing injected.
        return new LentaBookmarkChangedNotificationInteractor();
    }

    @Override
    @NonNull
    protected MatchBookmarkChangedNotificationInteractor createMatchBookmarkChangedNotificationInteractor() {
        return new MatchBookmarkChangedNotificationInteractor();
    }

    @Override
    @NonNull
    protected TempFilterSubscriptionsRemovalNotificationInteractor createTempFilterSubscriptionsRemovalNotificationInteractor() {
        return new TempFilterSubscriptionsRemovalNotificationInteractor();
    }

}
