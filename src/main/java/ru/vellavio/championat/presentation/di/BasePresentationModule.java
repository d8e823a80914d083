/*
 * Declares app-scoped Dagger bindings for the logout, push subscription, my-feed filter and
 * change-notification interactors, and leaves each concrete construction to a subclass. Every
 * @Provides method is final and forwards its injected arguments to a matching abstract create
 * method. The binding, its @AppScope and any @Named qualifier are therefore fixed here, and only
 * construction varies. The one binding that depends on another is the remove-all-and-sync
 * interactor, which takes the sync interactor registered under the SYNC_PUSH_SUBSCRIPTIONS name.
 */
package ru.vellavio.championat.presentation.di;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Provides;

import javax.inject.Named;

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

@dagger.Module
public abstract class BasePresentationModule {

    @AppScope
    @NonNull
    @Provides
    @Named("GetLogoutUserInteractor")
    public final AuthLogoutInteractor provideAuthLogoutInteractor(
            LocalRepository localRepository) {
        return createAuthLogoutInteractor(localRepository);
    }

    /**
     * Needs an Android Context plus three repositories from the graph. Besides direct injection
     * under SYNC_PUSH_SUBSCRIPTIONS, this same scoped instance is what the remove-all binding
     * below receives.
     */
    @AppScope
    @NonNull
    @Provides
    @Named("SYNC_PUSH_SUBSCRIPTIONS")
    public final SyncPushSubscriptionsInteractor provideSyncPushSubscriptionsInteractor(
            Context context,
            LocalRepository localRepository,
            ChampionatRepository championatRepository,
            BookmarkRepository bookmarkRepository
    ) {
        return createSyncPushSubscriptionsInteractor(context, localRepository, championatRepository, bookmarkRepository);
    }

    /**
     * Only injection points qualified with ADD_LOCAL_PUSH_SUBSCRIPTIONS receive this binding.
     */
    @AppScope
    @NonNull
    @Provides
    @Named("ADD_LOCAL_PUSH_SUBSCRIPTIONS")
    public final AddLocalPushSubscriptionsInteractor provideAddLocalPushSubscriptionsInteractor(
            LocalRepository localRepository) {
        return createAddLocalPushSubscriptionsInteractor(localRepository);
    }

    /**
     * Only injection points qualified with REMOVE_LOCAL_PUSH_SUBSCRIPTIONS receive this binding.
     */
    @AppScope
    @NonNull
    @Provides
    @Named("REMOVE_LOCAL_PUSH_SUBSCRIPTIONS")
    public final RemoveLocalPushSubscriptionsInteractor provideRemoveLocalPushSubscriptionsInteractor(
            LocalRepository localRepository
    ) {
        return createRemoveLocalPushSubscriptionsInteractor(localRepository);
    }

    /**
     * Unqualified, so a plain HasMyFeedFilterInteractor request resolves here.
     */
    @AppScope
    @NonNull
    @Provides
    public final HasMyFeedFilterInteractor provideHasMyFeedFilterInteractor(
            LocalRepository localRepository
    ) {
        return createHasMyFeedFilterInteractor(localRepository);
    }

    @AppScope
    @NonNull
    @Provides
    public final RemoveAllPushSubscriptionAndSyncInteractor provideRemoveAllPushSubscriptionAndSyncInteractor(
            @Named("SYNC_PUSH_SUBSCRIPTIONS")
                    SyncPushSubscriptionsInteractor syncPushSubscriptionsInteractor,
            LocalRepository localRepository
    ) {
        return createRemoveAllPushSubscriptionAndSyncInteractor(syncPushSubscriptionsInteractor, localRepository);
    }

    /**
     * Takes no dependencies. Being app-scoped, it hands the same object to every consumer in a
     * component of that scope.
     */
    @AppScope
    @NonNull
    @Provides
    public final LentaBookmarkChangedNotificationInteractor provideLentaBookmarkChangedNotificationInteractor() {
        return createLentaBookmarkChangedNotificationInteractor();
    }

    /**
     * Same sharing as the lenta notification binding above, but for match bookmarks.
     */
    @AppScope
    @NonNull
    @Provides
    public final MatchBookmarkChangedNotificationInteractor provideMatchBookmarkChangedNotificationInteractor() {
        return createMatchBookmarkChangedNotificationInteractor();
    }

    /**
     * App-scoped and without dependencies, so every consumer in the component shares one instance.
     */
    @AppScope
    @NonNull
    @Provides
    public final TempFilterSubscriptionsRemovalNotificationInteractor provideTempFilterSubscriptionsRemovalNotificationInteractor() {
        return createTempFilterSubscriptionsRemovalNotificationInteractor();
    }


    @NonNull
    protected abstract AuthLogoutInteractor createAuthLogoutInteractor(
            LocalRepository localRepository);

    @NonNull
    protected abstract SyncPushSubscriptionsInteractor createSyncPushSubscriptionsInteractor(
            Context context,
            LocalRepository localRepository,
            ChampionatRepository championatRepository,
            BookmarkRepository bookmarkRepository);

    @NonNull
    protected abstract AddLocalPushSubscriptionsInteractor createAddLocalPushSubscriptionsInteractor(
            LocalRepository localRepository);

    @NonNull
    protected abstract RemoveLocalPushSubscriptionsInteractor createRemoveLocalPushSubscriptionsInteractor(
            LocalRepository localRepository);

    @NonNull
    protected abstract HasMyFeedFilterInteractor createHasMyFeedFilterInteractor(LocalRepository localRepository);

    /**
     * Receives the sync interactor already resolved from the named binding, the same scoped object
     * that other consumers of that binding hold.
     */
    @NonNull
    abstract protected RemoveAllPushSubscriptionAndSyncInteractor createRemoveAllPushSubscriptionAndSyncInteractor(
                SyncPushSubscriptionsInteractor syncPushSubscriptionsInteractor,
                LocalRepository localRepository
    );

    @NonNull
    abstract protected LentaBookmarkChangedNotificationInteractor createLentaBookmarkChangedNotificationInteractor();

    @NonNull
    abstract protected MatchBookmarkChangedNotificationInteractor createMatchBookmarkChangedNotificationInteractor();

    @NonNull
    abstract protected TempFilterSubscriptionsRemovalNotificationInteractor createTempFilterSubscriptionsRemovalNotificationInteractor();

}
