/*
 * Builds and holds the app's object graph on three nested levels: one app-wide component, one per
 * activity and one per fragment. The app level wires caches, data stores, repositories,
 * interactors and push helpers from modules passed through the Builder, and wraps most of them in
 * caching providers so each object is made once per component. The activity and fragment
 * components are inner classes that read the outer provider fields directly, so their presenters
 * reuse the app-level objects while keeping their own scoped ones. Every provider field is set by
 * initialize methods run from the constructors, in an order where each provider exists before
 * anything that takes it.
 */
package ru.vellavio.championat.presentation.di;

import android.app.Activity;
import android.content.Context;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import dagger.MembersInjector;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import retrofit.RestAdapter;

import ru.vellavio.championat.data.auth.net.NetworkCall;
import ru.vellavio.championat.data.championat.ChampionatDataStore;
import ru.vellavio.championat.data.championat.MapperFactory;
import ru.vellavio.championat.data.championat.RequestFactory;
import ru.vellavio.championat.data.championat.cache.BookmarkDB;
import ru.vellavio.championat.data.championat.cache.CacheTime;
import ru.vellavio.championat.data.championat.cache.CacheTime_Factory;
import ru.vellavio.championat.data.championat.cache.ChampionatCacheDB;
import ru.vellavio.championat.data.championat.net.ApiChampionatInterface;
import ru.vellavio.championat.data.championat.net.ChampionatCacheWriter;
import ru.vellavio.championat.data.comments.CommentsDataStore;
import ru.vellavio.championat.data.comments.CommentsMapperFactory;
import ru.vellavio.championat.data.comments.net.ApiCommentsInterface;
import ru.vellavio.championat.data.common.exception.ApiErrorHandler;
import ru.vellavio.championat.data.di.DataModule;
import ru.vellavio.championat.data.di.DataModule_CacheWriterFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideApiChampionatInterfaceFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideApiCommentsInterfaceFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideApiEmbedTweetProviderFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideApiErrorHandlerFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideApiOembedInstagramProviderFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideApiOembedYouTubeProviderFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideBookmarkDBFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideBookmarkRepositoryFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideChampionatCacheDBFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideChampionatDataStoreOfflineFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideChampionatDataStoreOnlineFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideCommentsDataStoreOnlineFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideCommentsMapperFactoryFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideLocalRepositoryFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideMapperFactoryFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideNetworkCallFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideRequestFactoryFactory;
import ru.vellavio.championat.data.di.DataModule_ProvideRetrofitLogLevelFactory;
import ru.vellavio.championat.data.oembed.ApiOembed;
import ru.vellavio.championat.data.oembed.ApiOembedProvider;
import ru.vellavio.championat.data.oembed.ApiOembed_Factory;
import ru.vellavio.championat.domain.NetworkInfoManager;
import ru.vellavio.championat.domain.di.DomainModule;
import ru.vellavio.championat.domain.di.DomainModule_GetChampionatRepositoryFactory;
import ru.vellavio.championat.domain.di.DomainModule_GetCommentsRepositoryFactory;
import ru.vellavio.championat.domain.di.DomainModule_GetOlympicRepositoryFactory;
import ru.vellavio.championat.domain.di.DomainModule_ProvideNetworkInfoManagerFactory;
import ru.vellavio.championat.domain.di.DomainModule_ProvideRamblerIdRepositoryFactory;
import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.interactor.auth.AuthByLoginInteractor;
import ru.vellavio.championat.domain.interactor.auth.AuthBySocialInteractor;
import ru.vellavio.championat.domain.interactor.auth.AuthGetSourceInteractor;
import ru.vellavio.championat.domain.interactor.auth.AuthLogoutInteractor;
import ru.vellavio.championat.domain.interactor.auth.CreateAccountInteractor;
import ru.vellavio.championat.domain.interactor.auth.CreateTwitterAccountInteractor;
import ru.vellavio.championat.domain.interactor.auth.GetCaptchaInteractor;
import ru.vellavio.championat.domain.interactor.auth.GetCurrentUserInteractor;
import ru.vellavio.championat.domain.interactor.auth.TwitterTokenInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.AddLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.AddMatchBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.GetLentaBookmarksInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.GetMatchBookmarksInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.HasBookmarksInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.HasLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.LentaBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.MatchBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveAllReadLentaBookmarksInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveMatchBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.lenta.GetArticleInteractor;
import ru.vellavio.championat.domain.interactor.lenta.GetCommentsInteractor;
import ru.vellavio.championat.domain.interactor.lenta.GetLentaInteractor;
import ru.vellavio.championat.domain.interactor.lenta.GetPhotoCommentsCountInteractor;
import ru.vellavio.championat.domain.interactor.lenta.GetPhotoInteractor;
import ru.vellavio.championat.domain.interactor.lenta.HasLentaFilterInteractor;
import ru.vellavio.championat.domain.interactor.lenta.PostLentaCommentInteractor;
import ru.vellavio.championat.domain.interactor.lenta.SaveEmbedInteractor;
import ru.vellavio.championat.domain.interactor.lenta.SetLentaCommentsRatingInteractor;
import ru.vellavio.championat.domain.interactor.lenta.SetLentaItemReadInteractor;
import ru.vellavio.championat.domain.interactor.lenta.filter.SaveSportsFilterInteractor;
import ru.vellavio.championat.domain.interactor.lenta.filter.SportsCheckDifferencesInteractor;
import ru.vellavio.championat.domain.interactor.lenta.filter.SportsFilterInteractor;
import ru.vellavio.championat.domain.interactor.match.GetMatchProtocolInteractor;
import ru.vellavio.championat.domain.interactor.match.GetMatchSportFilterInteractor;
import ru.vellavio.championat.domain.interactor.match.GetMatchesInteractor;
import ru.vellavio.championat.domain.interactor.match.IsSubscribedOnMatchInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.AddTempFilterSubscriptionInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.ConfirmTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.CountTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.GetMyFeedMatchesInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.GetPopularFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.GetTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.HasMyFeedFilterInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.HasTempFilterSubscriptionModificationsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemoveAllTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemoveTempFilterSubscriptionInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RollbackTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.SearchFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.TempFilterSubscriptionsRemovalNotificationInteractor;
import ru.vellavio.championat.domain.interactor.olympic.GetMatchOlympicProtocolInteractor;
import ru.vellavio.championat.domain.interactor.olympic.OlympicMatchesInteractor;
import ru.vellavio.championat.domain.interactor.olympic.OlympicMedalsInteractor;
import ru.vellavio.championat.domain.interactor.push.AddLocalPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.push.HadPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.push.PushSubscriptionTutorialClosedByUserInteractor;
import ru.vellavio.championat.domain.interactor.push.RemoveAllPushSubscriptionAndSyncInteractor;
import ru.vellavio.championat.domain.interactor.push.RemoveLocalPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.push.SyncPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.stat.GetStatHeadersInteractor;
import ru.vellavio.championat.domain.interactor.stat.GetStatMatchInteractor;
import ru.vellavio.championat.domain.interactor.stat.GetStatPlayersInteractor;
import ru.vellavio.championat.domain.interactor.stat.GetStatTableInteractor;
import ru.vellavio.championat.domain.interactor.tour.GetTourInteractor;
import ru.vellavio.championat.domain.interactor.tour.GetTournamentInteractor;
import ru.vellavio.championat.domain.interactor.tour.GetWatchedTourInteractor;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.domain.repository.OlympicRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;
import ru.vellavio.championat.presentation.MainActivity;
import ru.vellavio.championat.presentation.MainActivity_MembersInjector;
import ru.vellavio.championat.presentation.analytics.Analytical;
import ru.vellavio.championat.presentation.presenters.NavigationBlockPresenter;
import ru.vellavio.championat.presentation.presenters.NavigationBlockPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.NavigationBlockPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.auth.AuthCreatePresenter;
import ru.vellavio.championat.presentation.presenters.auth.AuthCreatePresenter_Factory;
import ru.vellavio.championat.presentation.presenters.auth.AuthCreatePresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.auth.AuthLoginPresenter;
import ru.vellavio.championat.presentation.presenters.auth.AuthLoginPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.auth.AuthLoginPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.auth.AuthSocialPresenter;
import ru.vellavio.championat.presentation.presenters.auth.AuthSocialPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.auth.AuthWebPresenter;
import ru.vellavio.championat.presentation.presenters.auth.AuthWebPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.auth.AuthWebPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.bookmarks.BookmarksPresenter;
import ru.vellavio.championat.presentation.presenters.bookmarks.BookmarksPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.bookmarks.BookmarksPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.bookmarks.CleanUpBookmarksPresenter;
import ru.vellavio.championat.presentation.presenters.bookmarks.CleanUpBookmarksPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.bookmarks.CleanUpBookmarksPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.bookmarks.LentaBookmarksPresenter;
import ru.vellavio.championat.presentation.presenters.bookmarks.LentaBookmarksPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.bookmarks.LentaBookmarksPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.bookmarks.MatchBookmarksPresenter;
import ru.vellavio.championat.presentation.presenters.bookmarks.MatchBookmarksPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.bookmarks.MatchBookmarksPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.comment.CommentsListPresenter;
import ru.vellavio.championat.presentation.presenters.comment.CommentsListPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.comment.CommentsListPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.profile.MainProfilePresenter;
import ru.vellavio.championat.presentation.presenters.profile.MainProfilePresenter_Factory;
import ru.vellavio.championat.presentation.presenters.profile.MainProfilePresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.profile.ChangeFontPresenter;
import ru.vellavio.championat.presentation.presenters.profile.ChangeFontPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.profile.ChangeFontPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.profile.AboutAppPresenter;
import ru.vellavio.championat.presentation.presenters.profile.AboutAppPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.profile.AboutAppPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.profile.TermUsePresenter;
import ru.vellavio.championat.presentation.presenters.profile.TermUsePresenter_Factory;
import ru.vellavio.championat.presentation.presenters.profile.TermUsePresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.deciding.DecidingPresenter;
import ru.vellavio.championat.presentation.presenters.deciding.DecidingPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.deciding.DecidingPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.deciding.DecisionStrategy;
import ru.vellavio.championat.presentation.presenters.deciding.DefaultDecisionStrategy;
import ru.vellavio.championat.presentation.presenters.deciding.DefaultDecisionStrategy_Factory;
import ru.vellavio.championat.presentation.presenters.deciding.DefaultDecisionStrategy_MembersInjector;
import ru.vellavio.championat.presentation.presenters.deciding.PushWooshDataStrategy;
import ru.vellavio.championat.presentation.presenters.deciding.PushWooshDataStrategy_Factory;
import ru.vellavio.championat.presentation.presenters.deciding.PushWooshDataStrategy_MembersInjector;
import ru.vellavio.championat.presentation.presenters.deciding.SubscriptionsDefaultDecisionStrategy;
import ru.vellavio.championat.presentation.presenters.lenta.ArticlePresenter;
import ru.vellavio.championat.presentation.presenters.lenta.ArticlePresenter_Factory;
import ru.vellavio.championat.presentation.presenters.lenta.ArticlePresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.lenta.EmbedPresenter;
import ru.vellavio.championat.presentation.presenters.lenta.EmbedPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.lenta.HasLentaFilterPresenter;
import ru.vellavio.championat.presentation.presenters.lenta.HasLentaFilterPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.lenta.HasLentaFilterPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.lenta.LentaPresenter;
import ru.vellavio.championat.presentation.presenters.lenta.LentaPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.lenta.LentaPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.lenta.PhotoArticlePresenter;
import ru.vellavio.championat.presentation.presenters.lenta.PhotoArticlePresenter_Factory;
import ru.vellavio.championat.presentation.presenters.lenta.PhotoArticlePresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.lenta.PhotoPresenter;
import ru.vellavio.championat.presentation.presenters.lenta.PhotoPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.lenta.PhotoPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.lenta.filter.SportKindsFilterPresenter;
import ru.vellavio.championat.presentation.presenters.lenta.filter.SportKindsFilterPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.lenta.filter.SportKindsFilterPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.lenta.filter.SportsFilterPresenter;
import ru.vellavio.championat.presentation.presenters.lenta.filter.SportsFilterPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.lenta.filter.SportsFilterPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.match.MatchFilterPresenter;
import ru.vellavio.championat.presentation.presenters.match.MatchFilterPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.match.MatchFilterPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.match.MatchProtocolPresenter;
import ru.vellavio.championat.presentation.presenters.match.MatchProtocolPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.match.MatchProtocolPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.match.MatchesPresenter;
import ru.vellavio.championat.presentation.presenters.match.MatchesPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.match.MatchesPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.myfeed.MyFeedPresenter;
import ru.vellavio.championat.presentation.presenters.myfeed.MyFeedPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.myfeed.MyLentaMatchesPresenter;
import ru.vellavio.championat.presentation.presenters.myfeed.MyLentaMatchesPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.myfeed.MyLentaMatchesPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.myfeed.RemoveAllFilterSubscriptionsPresenter;
import ru.vellavio.championat.presentation.presenters.myfeed.RemoveAllFilterSubscriptionsPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.myfeed.RemoveAllFilterSubscriptionsPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsFilterPresenter;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsFilterPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsFilterPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsPresenter;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsSportsPresenter;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsSportsPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsTeamsAndPlayersPresenter;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsTeamsAndPlayersPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicCalendarPresenter;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicCalendarPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicCalendarPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicMedalPresenter;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicMedalPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicMedalPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicPresenter;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicProtocolMatchPresenter;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicProtocolMatchPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicProtocolMatchPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.onboarding.SubscriptionsIntroducePresenter;
import ru.vellavio.championat.presentation.presenters.onboarding.SubscriptionsIntroducePresenter_Factory;
import ru.vellavio.championat.presentation.presenters.stat.StatMatchPresenter;
import ru.vellavio.championat.presentation.presenters.stat.StatMatchPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.stat.StatMatchPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.stat.StatPlayersPresenter;
import ru.vellavio.championat.presentation.presenters.stat.StatPlayersPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.stat.StatPlayersPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.stat.StatSelectSportPresenter;
import ru.vellavio.championat.presentation.presenters.stat.StatSelectSportPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.stat.StatSelectSportPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.stat.StatTablePresenter;
import ru.vellavio.championat.presentation.presenters.stat.StatTablePresenter_Factory;
import ru.vellavio.championat.presentation.presenters.stat.StatTablePresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.stat.TourPresenter;
import ru.vellavio.championat.presentation.presenters.stat.TourPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.stat.TourPresenter_MembersInjector;
import ru.vellavio.championat.presentation.presenters.stat.TournamentPresenter;
import ru.vellavio.championat.presentation.presenters.stat.TournamentPresenter_Factory;
import ru.vellavio.championat.presentation.presenters.stat.TournamentPresenter_MembersInjector;
import ru.vellavio.championat.presentation.push.MatchPushHelper;
import ru.vellavio.championat.presentation.push.MatchPushHelper_MembersInjector;
import ru.vellavio.championat.presentation.push.PushHelperFactory;
import ru.vellavio.championat.presentation.push.PushHelperFactory_Factory;
import ru.vellavio.championat.presentation.utils.UITracker;
import ru.vellavio.championat.presentation.utils.UITracker_Factory;
import ru.vellavio.championat.presentation.views.NavigationBlock;
import ru.vellavio.championat.presentation.views.NavigationBlock_Factory;
import ru.vellavio.championat.presentation.views.interfaces.AuthLoginView;
import ru.vellavio.championat.presentation.views.interfaces.AuthSocialView;
import ru.vellavio.championat.services.push.PushWooshGCMListenerService;
import ru.vellavio.championat.services.push.PushWooshGCMListenerService_MembersInjector;
import ru.vellavio.championat.services.push.PushExtras_Factory;
import android.support.v7.app.AppCompatActivity;
import ru.vellavio.championat.presentation.activity.update.UpdateAppActivity;
import ru.vellavio.championat.presentation.activity.update.UpdateAppActivity_MembersInjector;
import ru.vellavio.championat.presentation.navigation.ActivityNavigator_Factory;
import ru.vellavio.championat.services.push.PushWooshNotificationFactory;
import ru.vellavio.championat.services.push.PushWooshNotificationFactory_MembersInjector;

/**
 * Root component. Callers get it from builder().build(), read app-wide objects through the
 * getters, inject fields into objects they built themselves, and open an ActivityComponent per
 * activity. The provider fields are not final because they are set in initialize(), not in field
 * initializers. They are read later by the two inner component classes, which is why they are
 * fields and not locals.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * App context from AppModule, cached. The cache database, the bookmark database, the local
     * repository, the network info manager and the push helper factory all take it, and so do many
     * fragment-level presenters.
     */
    private Provider<Context> provideContextProvider;
    private Provider<Analytical> provideAnalyticsProvider;
    private Provider<UITracker> uITrackerProvider;
    /**
     * One CacheTime instance shared by the championat cache database, the bookmark database, the
     * offline data store and the championat repository. All four get the same object because the
     * provider caches it.
     */
    private Provider<CacheTime> cacheTimeProvider;
    private Provider<ChampionatCacheDB> provideChampionatCacheDBProvider;
    private Provider<BookmarkDB> provideBookmarkDBProvider;
    /**
     * Offline championat data store, built from the two databases and the shared CacheTime. It is
     * one of the two stores handed to the championat repository. The online store is the other.
     */
    private Provider<ChampionatDataStore> provideChampionatDataStoreOfflineProvider;
    /**
     * Retrofit log level from DataModule, cached. It is passed to the championat API, the YouTube
     * and Instagram embed providers and the comments API, so one setting governs logging for all
     * four.
     */
    private Provider<RestAdapter.LogLevel> provideRetrofitLogLevelProvider;
    private Provider<ApiChampionatInterface> provideApiChampionatInterfaceProvider;
    /**
     * The three contribution fields are plain factories, not cached, so each time the embed map is
     * resolved a new ApiOembedProvider is made for each key.
     */
    private Provider<ApiOembedProvider> mapOfStringAndProviderOfApiOembedProviderContribution1;
    private Provider<ApiOembedProvider> mapOfStringAndProviderOfApiOembedProviderContribution2;
    private Provider<ApiOembedProvider> mapOfStringAndProviderOfApiOembedProviderContribution3;
    /**
     * Map from embed key to a provider of ApiOembedProvider. Values are fetched lazily through
     * their providers.
     */
    private Provider<Map<String, Provider<ApiOembedProvider>>> mapOfStringAndProviderOfApiOembedProvider;
    /**
     * The same map with values already resolved. Its get() calls get() on each of the three
     * contribution providers and builds a fresh Map every time.
     */
    private Provider<Map<String, ApiOembedProvider>> mapOfStringAndApiOembedProvider;
    /**
     * Not cached. It builds a new ApiOembed on each get(). In practice it is read once, by the
     * cached online data store, so one ApiOembed exists per app component.
     */
    private Provider<ApiOembed> apiOembedProvider;
    private Provider<ApiErrorHandler> provideApiErrorHandlerProvider;
    private Provider<ChampionatCacheWriter> cacheWriterProvider;
    private Provider<ChampionatDataStore> provideChampionatDataStoreOnlineProvider;
    private Provider<MapperFactory> provideMapperFactoryProvider;
    private Provider<RequestFactory> provideRequestFactoryProvider;
    /**
     * Championat repository, cached at app level. Fragment interactors for stats, lenta, matches,
     * tournaments, photos, subscriptions and bookmarks all take this single instance.
     */
    private Provider<ChampionatRepository> getChampionatRepositoryProvider;
    private Provider<NetworkCall> provideNetworkCallProvider;
    private Provider<RamblerIdRepository> provideRamblerIdRepositoryProvider;
    /**
     * Local repository built from the context, cached. It is the most widely shared dependency in
     * this graph: auth, push, filter, subscription, comment and bookmark interactors all receive
     * this one instance.
     */
    private Provider<LocalRepository> provideLocalRepositoryProvider;
    private Provider<ApiCommentsInterface> provideApiCommentsInterfaceProvider;
    private Provider<CommentsDataStore> provideCommentsDataStoreOnlineProvider;
    private Provider<CommentsMapperFactory> provideCommentsMapperFactoryProvider;
    private Provider<CommentsRepository> getCommentsRepositoryProvider;
    /**
     * Members injector for MatchPushHelper. Unlike the providers it does not build objects; it
     * fills the fields of an instance the caller already has.
     */
    private MembersInjector<MatchPushHelper> matchPushHelperMembersInjector;
    /**
     * Cached PushHelperFactory built from the context. It is shared by the GCM listener service,
     * the notification factory's PushExtras, MainActivity and the push data strategy.
     */
    private Provider<PushHelperFactory> pushHelperFactoryProvider;
    private MembersInjector<PushWooshGCMListenerService> pushWooshGCMListenerServiceMembersInjector;
    private MembersInjector<PushWooshNotificationFactory> pushWooshNotificationFactoryMembersInjector;
    private Provider<AuthLogoutInteractor> provideAuthLogoutInteractorProvider;
    private Provider<HasMyFeedFilterInteractor> provideHasMyFeedFilterInteractorProvider;
    private Provider<BookmarkRepository> provideBookmarkRepositoryProvider;
    /**
     * Network info manager from DomainModule, cached. Only the lenta interactor takes it, so the
     * lenta path can check connectivity.
     */
    private Provider<NetworkInfoManager> provideNetworkInfoManagerProvider;
    /**
     * The two bookmark-changed notification interactors are cached at app level. Add, remove and
     * clean-up interactors in every fragment component publish through the same instance that the
     * bookmarks presenters subscribe to. Per-fragment instances would break that link.
     */
    private Provider<LentaBookmarkChangedNotificationInteractor> provideLentaBookmarkChangedNotificationInteractorProvider;
    private Provider<MatchBookmarkChangedNotificationInteractor> provideMatchBookmarkChangedNotificationInteractorProvider;
    private Provider<OlympicRepository> getOlympicRepositoryProvider;
    private Provider<AddLocalPushSubscriptionsInteractor> provideAddLocalPushSubscriptionsInteractorProvider;
    private Provider<RemoveLocalPushSubscriptionsInteractor> provideRemoveLocalPushSubscriptionsInteractorProvider;
    /**
     * Push-sync interactor built from context, local repository, championat repository and
     * bookmark repository. It is also the input to the remove-all-and-sync interactor, so it must
     * be created before that one.
     */
    private Provider<SyncPushSubscriptionsInteractor> provideSyncPushSubscriptionsInteractorProvider;
    private Provider<TempFilterSubscriptionsRemovalNotificationInteractor> provideTempFilterSubscriptionsRemovalNotificationInteractorProvider;
    /**
     * Remove-all-push-subscriptions-and-sync interactor. It wraps the sync interactor above and
     * the local repository, and is consumed by CleanUpBookmarksPresenter.
     */
    private Provider<RemoveAllPushSubscriptionAndSyncInteractor> provideRemoveAllPushSubscriptionAndSyncInteractorProvider;

    /**
     * Private so that the only way in is Builder.build(), which guarantees the app module is set
     * and the other three modules are non-null before initialize() reads them.
     */
    private DaggerAppComponent(Builder builder) {
        // A Java assert. It only runs when assertions are enabled. With them off, a null builder
        // fails later in initialize() with a NullPointerException on builder.appModule.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for building the graph. Each call gives a new Builder, and each build() gives a
     * new component with its own cached singletons.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates every app-level provider. Each provider is passed other providers as arguments at
     * creation time, so the order matters: a dependency assigned later would be passed as null.
     * For example, the context provider is set before the two databases that take it. Nothing is
     * actually built here; objects are made on the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Analytics and UITracker depend on no other provider, so their position in the sequence
        // is free. They back getAnalytical() and getUITracker().
        this.provideAnalyticsProvider = ScopedProvider.create(AppModule_ProvideAnalyticsFactory.create(builder.appModule));
        this.uITrackerProvider = ScopedProvider.create(UITracker_Factory.create());
        // Set before the databases, the local repository, the network info manager and the push
        // helper factory, all of which receive this field's value when they are created.
        this.provideContextProvider = ScopedProvider.create(AppModule_ProvideContextFactory.create(builder.appModule));
        this.cacheTimeProvider = ScopedProvider.create(CacheTime_Factory.create());
        // Both databases get the same context and CacheTime providers. Because both are cached,
        // each database is opened at most once per component.
        this.provideChampionatCacheDBProvider = ScopedProvider.create(DataModule_ProvideChampionatCacheDBFactory.create(builder.dataModule, provideContextProvider, cacheTimeProvider));
        this.provideBookmarkDBProvider = ScopedProvider.create(DataModule_ProvideBookmarkDBFactory.create(builder.dataModule, provideContextProvider, cacheTimeProvider));
        this.provideChampionatDataStoreOfflineProvider =
                ScopedProvider.create(DataModule_ProvideChampionatDataStoreOfflineFactory.create(builder.dataModule, provideChampionatCacheDBProvider, provideBookmarkDBProvider, cacheTimeProvider));
        this.provideRetrofitLogLevelProvider = ScopedProvider.create(DataModule_ProvideRetrofitLogLevelFactory.create(builder.dataModule));
        // The championat API interface is built with the shared log level. It is cached, so one
        // Retrofit-backed interface exists per component.
        this.provideApiChampionatInterfaceProvider = ScopedProvider.create(DataModule_ProvideApiChampionatInterfaceFactory.create(builder.dataModule, provideRetrofitLogLevelProvider));
        // YouTube and Instagram embed providers take the log level. The tweet provider takes only
        // the module. All three are left uncached.
        this.mapOfStringAndProviderOfApiOembedProviderContribution1 = DataModule_ProvideApiOembedYouTubeProviderFactory.create(builder.dataModule, provideRetrofitLogLevelProvider);
        this.mapOfStringAndProviderOfApiOembedProviderContribution2 = DataModule_ProvideApiOembedInstagramProviderFactory.create(builder.dataModule, provideRetrofitLogLevelProvider);
        this.mapOfStringAndProviderOfApiOembedProviderContribution3 = DataModule_ProvideApiEmbedTweetProviderFactory.create(builder.dataModule);
        // Builds a three-entry map, sized for three, with keys "youtube", "instagram" and "tweet".
        // A lookup with any other key finds nothing. Adding an embed type means adding a
        // contribution and a put here, and raising the size.
        this.mapOfStringAndProviderOfApiOembedProvider = MapProviderFactory.<String, ApiOembedProvider>builder(3)
                .put("youtube", mapOfStringAndProviderOfApiOembedProviderContribution1)
                .put("instagram", mapOfStringAndProviderOfApiOembedProviderContribution2)
                .put("tweet", mapOfStringAndProviderOfApiOembedProviderContribution3)
                .build();
        // Resolves the provider map into a plain map. Each get() calls the three contribution
        // providers again, giving a new map with new provider instances.
        this.mapOfStringAndApiOembedProvider = MapFactory.<String, ApiOembedProvider>create(mapOfStringAndProviderOfApiOembedProvider);
        this.apiOembedProvider = ApiOembed_Factory.create(mapOfStringAndApiOembedProvider);
        this.provideApiErrorHandlerProvider = ScopedProvider.create(DataModule_ProvideApiErrorHandlerFactory.create(builder.dataModule));
        // The cache writer is built on the same cached championat database as the offline store.
        // That way, what the online path writes is what the offline path reads.
        this.cacheWriterProvider = ScopedProvider.create(DataModule_CacheWriterFactory.create(builder.dataModule, provideChampionatCacheDBProvider));
        // Online store built from the API interface, the embed lookup, the error handler and the
        // cache writer. It is shared by the championat repository and the olympic repository.
        this.provideChampionatDataStoreOnlineProvider =
                ScopedProvider.create(DataModule_ProvideChampionatDataStoreOnlineFactory.create(builder.dataModule,
                        provideApiChampionatInterfaceProvider, apiOembedProvider, provideApiErrorHandlerProvider, cacheWriterProvider));
        this.provideMapperFactoryProvider = ScopedProvider.create(DataModule_ProvideMapperFactoryFactory.create(builder.dataModule));
        this.provideRequestFactoryProvider = ScopedProvider.create(DataModule_ProvideRequestFactoryFactory.create(builder.dataModule));
        // Repository combining the offline and online stores with the mapper factory, request
        // factory and CacheTime. It must be created after all five of those providers.
        this.getChampionatRepositoryProvider = ScopedProvider.create(DomainModule_GetChampionatRepositoryFactory.create(builder.domainModule, provideChampionatDataStoreOfflineProvider,
                provideChampionatDataStoreOnlineProvider, provideMapperFactoryProvider, provideRequestFactoryProvider, cacheTimeProvider));
        this.provideNetworkCallProvider = ScopedProvider.create(DataModule_ProvideNetworkCallFactory.create(builder.dataModule));
        this.provideRamblerIdRepositoryProvider = ScopedProvider.create(DomainModule_ProvideRamblerIdRepositoryFactory.create(builder.domainModule, provideNetworkCallProvider));
        this.provideLocalRepositoryProvider = ScopedProvider.create(DataModule_ProvideLocalRepositoryFactory.create(builder.dataModule, provideContextProvider));
        // The comments API takes the identity repository, the local repository and the log level.
        this.provideApiCommentsInterfaceProvider = ScopedProvider.create(DataModule_ProvideApiCommentsInterfaceFactory
                .create(builder.dataModule, provideRamblerIdRepositoryProvider, provideLocalRepositoryProvider, provideRetrofitLogLevelProvider));
        this.provideCommentsDataStoreOnlineProvider =
                ScopedProvider.create(DataModule_ProvideCommentsDataStoreOnlineFactory.create(builder.dataModule, provideApiCommentsInterfaceProvider, provideApiErrorHandlerProvider));
        this.provideCommentsMapperFactoryProvider = ScopedProvider.create(DataModule_ProvideCommentsMapperFactoryFactory.create(builder.dataModule));
        // The comments repository is built only from the online comments store and its mapper
        // factory. No offline store is wired for comments.
        this.getCommentsRepositoryProvider = ScopedProvider.create(DomainModule_GetCommentsRepositoryFactory.create(builder.domainModule, provideCommentsDataStoreOnlineProvider, provideCommentsMapperFactoryProvider));
        // No supertype fields are injected, which is what the noOp injector means. The helper's
        // own fields get the championat repository, the comments repository and the UI tracker.
        this.matchPushHelperMembersInjector = MatchPushHelper_MembersInjector.create(MembersInjectors.noOp(), getChampionatRepositoryProvider, getCommentsRepositoryProvider, uITrackerProvider);
        this.pushHelperFactoryProvider = ScopedProvider.create(PushHelperFactory_Factory.create(provideContextProvider));
        // The GCM listener service receives only the push helper factory. The service instance
        // itself comes from the platform, so fields are filled via inject(), not built here.
        this.pushWooshGCMListenerServiceMembersInjector = PushWooshGCMListenerService_MembersInjector.create(MembersInjectors.noOp(), pushHelperFactoryProvider);
        // PushExtras_Factory is not cached, so every injection into a PushWooshNotificationFactory
        // builds a new PushExtras around the shared push helper factory.
        this.pushWooshNotificationFactoryMembersInjector = PushWooshNotificationFactory_MembersInjector.create(PushExtras_Factory.create(pushHelperFactoryProvider));
        // The presentation-module interactors below are cached at app level, so every activity and
        // fragment component shares one logout, feed-filter, push and notification interactor.
        this.provideAuthLogoutInteractorProvider = ScopedProvider.create(BasePresentationModule_ProvideAuthLogoutInteractorFactory.create(builder.presentationModule, provideLocalRepositoryProvider));
        this.provideHasMyFeedFilterInteractorProvider = ScopedProvider.create(BasePresentationModule_ProvideHasMyFeedFilterInteractorFactory.create(builder.presentationModule, provideLocalRepositoryProvider));
        this.provideBookmarkRepositoryProvider = ScopedProvider.create(DataModule_ProvideBookmarkRepositoryFactory.create(builder.dataModule, provideBookmarkDBProvider, provideMapperFactoryProvider));
        this.provideNetworkInfoManagerProvider = ScopedProvider.create(DomainModule_ProvideNetworkInfoManagerFactory.create(builder.domainModule, provideContextProvider));
        // These two take no other provider, only the presentation module. Each is a single shared
        // channel for its kind of bookmark change.
        this.provideLentaBookmarkChangedNotificationInteractorProvider = ScopedProvider.create(BasePresentationModule_ProvideLentaBookmarkChangedNotificationInteractorFactory.create(builder.presentationModule));
        this.provideMatchBookmarkChangedNotificationInteractorProvider = ScopedProvider.create(BasePresentationModule_ProvideMatchBookmarkChangedNotificationInteractorFactory.create(builder.presentationModule));
        this.provideAddLocalPushSubscriptionsInteractorProvider = ScopedProvider.create(BasePresentationModule_ProvideAddLocalPushSubscriptionsInteractorFactory.create(builder.presentationModule, provideLocalRepositoryProvider));
        this.provideRemoveLocalPushSubscriptionsInteractorProvider = ScopedProvider.create(BasePresentationModule_ProvideRemoveLocalPushSubscriptionsInteractorFactory.create(builder.presentationModule, provideLocalRepositoryProvider));
        this.provideSyncPushSubscriptionsInteractorProvider = ScopedProvider.create(BasePresentationModule_ProvideSyncPushSubscriptionsInteractorFactory.create(builder.presentationModule, provideContextProvider, provideLocalRepositoryProvider, getChampionatRepositoryProvider, provideBookmarkRepositoryProvider));
        this.provideTempFilterSubscriptionsRemovalNotificationInteractorProvider = ScopedProvider.create(BasePresentationModule_ProvideTempFilterSubscriptionsRemovalNotificationInteractorFactory.create(builder.presentationModule));
        // The olympic repository is built on the online championat store only, so olympic data has
        // no offline path here.
        this.getOlympicRepositoryProvider = ScopedProvider.create(DomainModule_GetOlympicRepositoryFactory.create(builder.domainModule, provideChampionatDataStoreOnlineProvider));
        this.provideRemoveAllPushSubscriptionAndSyncInteractorProvider = ScopedProvider.create(BasePresentationModule_ProvideRemoveAllPushSubscriptionAndSyncInteractorFactory.create(builder.presentationModule, provideSyncPushSubscriptionsInteractorProvider, provideLocalRepositoryProvider));
    }

    /**
     * Returns the single cached analytics instance. Repeated calls give the same object for the
     * life of this component.
     */
    @Override
    public Analytical getAnalytical() {
        return provideAnalyticsProvider.get();
    }

    /**
     * Same pattern as getAnalytical: the first call builds the UITracker, later calls return that
     * instance.
     */
    @Override
    public UITracker getUITracker() {
        return uITrackerProvider.get();
    }

    /**
     * Fills the fields of an existing MatchPushHelper. Calling it twice on the same target
     * re-injects the same cached repositories and tracker.
     */
    @Override
    public void inject(MatchPushHelper target) {
        matchPushHelperMembersInjector.injectMembers(target);
    }

    /**
     * Used by the service, which the platform creates itself, to receive its push helper factory
     * after construction.
     */
    @Override
    public void inject(PushWooshGCMListenerService target) {
        pushWooshGCMListenerServiceMembersInjector.injectMembers(target);
    }

    /**
     * Each call injects a freshly built PushExtras into the target, since the PushExtras factory
     * is not cached.
     */
    @Override
    public void inject(PushWooshNotificationFactory target) {
        pushWooshNotificationFactoryMembersInjector.injectMembers(target);
    }

    /**
     * Each call creates a new ActivityComponentImpl, so activity-scoped objects such as
     * NavigationBlock are per call. App-level singletons stay shared. Passing null throws
     * NullPointerException from the inner constructor.
     */
    @Override
    public ActivityComponent createActivityComponent(ActivityModule activityModule) {
        return new ActivityComponentImpl(activityModule);
    }

    /**
     * Collects the four modules. Only appModule is required; build() creates the other three with
     * their no-argument constructors when they are not set.
     */
    public static final class Builder {
        private DomainModule domainModule;
        private DataModule dataModule;
        private PresentationModule presentationModule;
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Validates, fills defaults and constructs the component. Calling build() twice gives two
         * independent graphs that share the same module objects.
         */
        public AppComponent build() {
            // The app module has no default here, because it supplies the context and analytics
            // that much of the graph needs. Building without it fails at once instead of on first
            // use.
            if (appModule == null) {
                throw new IllegalStateException("appModule must be set");
            }
            // Defaults are written into the Builder itself, so a second build() reuses the same
            // DataModule instance.
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            if (domainModule == null) {
                this.domainModule = new DomainModule();
            }
            if (presentationModule == null) {
                this.presentationModule = new PresentationModule();
            }
            // Passes this Builder. The constructor reads its module fields once during
            // initialize() and does not keep the Builder.
            return new DaggerAppComponent(this);
        }

        /**
         * Rejects null immediately with a NullPointerException named after the module, so a
         * missing module is reported at the call site and not inside build(). The last non-null
         * value set wins.
         */
        public Builder appModule(AppModule appModule) {
            if (appModule == null) {
                throw new NullPointerException("appModule");
            }
            this.appModule = appModule;
            return this;
        }

        /**
         * Optional. Without this call, build() creates a default DomainModule.
         */
        public Builder domainModule(DomainModule domainModule) {
            if (domainModule == null) {
                throw new NullPointerException("domainModule");
            }
            this.domainModule = domainModule;
            return this;
        }

        /**
         * Optional. Without this call, build() creates a default DataModule.
         */
        public Builder dataModule(DataModule dataModule) {
            if (dataModule == null) {
                throw new NullPointerException("dataModule");
            }
            this.dataModule = dataModule;
            return this;
        }

        /**
         * Optional. Without this call, build() creates a default PresentationModule.
         */
        public Builder presentationModule(PresentationModule presentationModule) {
            if (presentationModule == null) {
                throw new NullPointerException("presentationModule");
            }
            this.presentationModule = presentationModule;
            return this;
        }
    }

    /**
     * A non-static inner class, so its initialize() can read the outer provider fields directly.
     * Its own cached providers live as long as this object, which gives one NavigationBlock,
     * Twitter client and activity per activity component.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
        /**
         * The Twitter auth client is cached per activity component. ArticlePresenter in every
         * fragment component opened from this activity receives this instance.
         */
        private Provider<TwitterAuthClient> provideTwitterAuthClientProvider;
        private Provider<Activity> provideActivityProvider;
        /**
         * Activity-level current-user interactor typed as Interactor<User, Void>. The fragment
         * component declares a field with the same name but a different type, so code inside the
         * fragment class sees the fragment's own field unless it qualifies the name.
         */
        private Provider<Interactor<User, Void>> provideGetCurrentUserInteractorProvider;
        private MembersInjector<NavigationBlockPresenter> navigationBlockPresenterMembersInjector;
        private Provider<NavigationBlockPresenter> navigationBlockPresenterProvider;
        private Provider<NavigationBlock> navigationBlockProvider;
        private Provider<SubscriptionsDefaultDecisionStrategy> provideSubscriptionsDefaultDecisionStrategyProvider;
        private MembersInjector<MainActivity> mainActivityMembersInjector;
        private MembersInjector<UpdateAppActivity> updateAppActivityMembersInjector;
        private Provider<Map<String, Provider<ApiOembedProvider>>> mapOfStringAndProviderOfApiOembedProvider;
        private Provider<Map<String, ApiOembedProvider>> mapOfStringAndApiOembedProvider;
        private MembersInjector<MatchPushHelper> matchPushHelperMembersInjector;
        private MembersInjector<PushWooshGCMListenerService> pushWooshGCMListenerServiceMembersInjector;
        /**
         * Kept so the initialize factories can read it. It is checked for null before use.
         */
        private final ActivityModule activityModule;

        /**
         * Rejects a null module with a bare NullPointerException, then wires this activity's
         * providers.
         */
        private ActivityComponentImpl(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException();
            }
            this.activityModule = activityModule;
            initialize();
        }

        /**
         * Sets up activity-scoped providers. Like the app-level initialize(), each provider is
         * assigned before the ones that take it, for example the activity before NavigationBlock.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            // Both come only from the activity module and are cached, so the activity object and
            // Twitter client are fixed for this component's life.
            this.provideTwitterAuthClientProvider = ScopedProvider.create(ActivityModule_ProvideTwitterAuthClientFactory.create(activityModule));
            this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(activityModule));
            // Built from the app-level local repository. It feeds only the navigation block
            // presenter at this level.
            this.provideGetCurrentUserInteractorProvider = ScopedProvider.create(ActivityModule_ProvideGetCurrentUserInteractorFactory.create(activityModule, provideLocalRepositoryProvider));
            // The navigation block presenter gets logout and feed-filter interactors from the app
            // level and the current-user interactor from this activity component.
            this.navigationBlockPresenterMembersInjector = NavigationBlockPresenter_MembersInjector.create(
                    MembersInjectors.noOp(), provideAuthLogoutInteractorProvider, provideGetCurrentUserInteractorProvider, provideHasMyFeedFilterInteractorProvider);
            // The presenter factory builds the presenter and then runs the injector on it. Caching
            // means one presenter per activity component.
            this.navigationBlockPresenterProvider = ScopedProvider.create(NavigationBlockPresenter_Factory.create(navigationBlockPresenterMembersInjector));
            // NavigationBlock takes the activity and its presenter. Both are cached here, so
            // repeated injection into MainActivity hands over the same block.
            this.navigationBlockProvider = ScopedProvider.create(NavigationBlock_Factory.create(provideActivityProvider, navigationBlockPresenterProvider));
            // Decision strategy built from the app-level feed-filter interactor. It is cached per
            // activity and injected into MainActivity.
            this.provideSubscriptionsDefaultDecisionStrategyProvider =
                    ScopedProvider.create(ActivityModule_ProvideSubscriptionsDefaultDecisionStrategyFactory.create(activityModule, provideHasMyFeedFilterInteractorProvider));
            // MainActivity receives the per-activity navigation block and strategy together with
            // the app-wide push helper factory.
            this.mainActivityMembersInjector = MainActivity_MembersInjector.create(MembersInjectors.noOp(), navigationBlockProvider, pushHelperFactoryProvider, provideSubscriptionsDefaultDecisionStrategyProvider);
            // ActivityNavigator_Factory is not cached, so each inject(UpdateAppActivity) gives the
            // activity a new navigator. The noOp injector is typed to AppCompatActivity, meaning
            // no supertype fields are filled.
            this.updateAppActivityMembersInjector = UpdateAppActivity_MembersInjector.create(MembersInjectors.<AppCompatActivity>noOp(), ActivityNavigator_Factory.create());
            this.mapOfStringAndProviderOfApiOembedProvider = MapProviderFactory.<String, ApiOembedProvider>builder(3)
                    .put("youtube", mapOfStringAndProviderOfApiOembedProviderContribution1)
                    .put("instagram", mapOfStringAndProviderOfApiOembedProviderContribution2)
                    .put("tweet", mapOfStringAndProviderOfApiOembedProviderContribution3)
                    .build();
            this.mapOfStringAndApiOembedProvider = MapFactory.<String, ApiOembedProvider>create(mapOfStringAndProviderOfApiOembedProvider);
            this.matchPushHelperMembersInjector = MatchPushHelper_MembersInjector.create(MembersInjectors.noOp(), getChampionatRepositoryProvider, getCommentsRepositoryProvider, uITrackerProvider);
            this.pushWooshGCMListenerServiceMembersInjector = PushWooshGCMListenerService_MembersInjector.create(MembersInjectors.noOp(), pushHelperFactoryProvider);
        }

        /**
         * Returns this activity's single Twitter auth client. The first call builds it through the
         * activity module.
         */
        @Override
        public TwitterAuthClient getTwitterAuthClient() {
            return provideTwitterAuthClientProvider.get();
        }

        /**
         * Fills MainActivity's fields on an instance the platform created. It has to run before
         * the activity uses its navigation block or strategy.
         */
        @Override
        public void inject(MainActivity target) {
            mainActivityMembersInjector.injectMembers(target);
        }

        /**
         * Gives UpdateAppActivity its navigator. Every call injects a newly made one.
         */
        @Override
        public void inject(UpdateAppActivity target) {
            updateAppActivityMembersInjector.injectMembers(target);
        }

        /**
         * Each call creates a separate fragment component, so every fragment gets its own cached
         * presenters and interactors while sharing this activity's and the app's objects.
         */
        @Override
        public FragmentComponent createFragmentComponent(FragmentModule fragmentModule) {
            return new FragmentComponentImpl(fragmentModule);
        }

        /**
         * Inner class of the activity component, so it can read both the activity's fields and the
         * app component's fields. The fields hold fragment-scoped interactor providers, presenter
         * injectors and presenter providers. Each getter returns from one of them.
         */
        private final class FragmentComponentImpl implements FragmentComponent {
            private Provider<GetStatPlayersInteractor> provideGetStatPlayersInteractorProvider;
            private Provider<GetStatHeadersInteractor> provideGetStatHeadersInteractorProvider;
            private MembersInjector<StatPlayersPresenter> statPlayersPresenterMembersInjector;
            private Provider<StatPlayersPresenter> statPlayersPresenterProvider;
            private Provider<GetMyFeedMatchesInteractor> provideGetMyFeedMatchesInteractorProvider;
            private MembersInjector<MyLentaMatchesPresenter> myLentaMatchesPresenterMembersInjector;
            private Provider<MyLentaMatchesPresenter> myLentaMatchesPresenterProvider;
            private Provider<GetStatTableInteractor> provideGetStatTableInteractorProvider;
            private MembersInjector<StatTablePresenter> statTablePresenterMembersInjector;
            private Provider<StatTablePresenter> statTablePresenterProvider;
            private Provider<GetStatMatchInteractor> provideGetStatMatchInteractorProvider;
            private MembersInjector<StatMatchPresenter> statMatchPresenterMembersInjector;
            private Provider<StatMatchPresenter> statMatchPresenterProvider;
            private Provider<GetLentaInteractor> provideGetLentaInteractorProvider;
            private Provider<AddLentaBookmarkInteractor> provideAddLentaBookmarkInteractorProvider;
            private Provider<RemoveLentaBookmarkInteractor> provideRemoveLentaBookmarkInteractorProvider;
            private MembersInjector<LentaPresenter> lentaPresenterMembersInjector;
            private Provider<LentaPresenter> lentaPresenterProvider;
            private Provider<GetMatchSportFilterInteractor> provideGetSportsInteractorProvider;
            private MembersInjector<MatchFilterPresenter> matchFilterPresenterMembersInjector;
            private Provider<MatchFilterPresenter> matchFilterPresenterProvider;
            private Provider<GetPhotoCommentsCountInteractor> providePhotoCommentsCountInteractorProvider;
            private MembersInjector<PhotoPresenter> photoPresenterMembersInjector;
            private Provider<PhotoPresenter> photoPresenterProvider;
            private Provider<GetArticleInteractor> provideGetArticleInteractorProvider;
            private Provider<SetLentaItemReadInteractor> provideSetLentaItemReadInteractorProvider;
            private Provider<SaveEmbedInteractor> provideSaveEmbedInteractorProvider;
            private Provider<HasLentaBookmarkInteractor> provideHasLentaBookmarkInteractorProvider;
            private MembersInjector<ArticlePresenter> articlePresenterMembersInjector;
            private Provider<ArticlePresenter> articlePresenterProvider;
            private Provider<EmbedPresenter> embedPresenterProvider;
            private Provider<MyFeedPresenter> myFeedPresenterProvider;
            private MembersInjector<DefaultDecisionStrategy> defaultDecisionStrategyMembersInjector;
            private Provider<DefaultDecisionStrategy> defaultDecisionStrategyProvider;
            private MembersInjector<PushWooshDataStrategy> pushWooshDataStrategyMembersInjector;
            private Provider<PushWooshDataStrategy> pushWooshDataStrategyProvider;
            /**
             * The list of extra decision strategies given to DecidingPresenter. Here it is built
             * from the push data strategy alone.
             */
            private Provider<List<? extends DecisionStrategy>> provideDecisionStrategiesProvider;
            private MembersInjector<DecidingPresenter> decidingPresenterMembersInjector;
            private Provider<DecidingPresenter> decidingPresenterProvider;
            private Provider<SubscriptionsSportsPresenter> subscriptionsSportsPresenterProvider;
            private Provider<GetMatchesInteractor> provideGetMatchesInteractorProvider;
            private MembersInjector<MatchesPresenter> matchesPresenterMembersInjector;
            private Provider<MatchesPresenter> matchesPresenterProvider;
            private Provider<GetPhotoInteractor> provideGetPhotoInteractorProvider;
            private MembersInjector<PhotoArticlePresenter> photoArticlePresenterMembersInjector;
            private Provider<PhotoArticlePresenter> photoArticlePresenterProvider;
            private Provider<GetTournamentInteractor> provideGetTournamentInteractorProvider;
            private MembersInjector<TournamentPresenter> tournamentPresenterMembersInjector;
            private Provider<TournamentPresenter> tournamentPresenterProvider;
            private Provider<CreateAccountInteractor> provideCreateAccountInteractorProvider;
            /**
             * Despite the field names, these two hold the injector and provider for
             * AuthCreatePresenter.
             */
            private MembersInjector<AuthCreatePresenter> authCreateSocialPresenterMembersInjector;
            private Provider<AuthCreatePresenter> authCreateSocialPresenterProvider;
            private Provider<AuthGetSourceInteractor> provideAuthGetSourceInteractorProvider;
            /**
             * Two AuthSocialPresenter injectors are kept because the generic view types differ.
             * This one serves AuthLoginPresenter, and the one named with a trailing 1 serves
             * AuthWebPresenter.
             */
            private MembersInjector<AuthSocialPresenter<AuthLoginView>> authSocialPresenterMembersInjector;
            private Provider<AuthByLoginInteractor> provideAuthByLoginInteractorProvider;
            private Provider<TwitterTokenInteractor> provideTwitterTokenInteractorProvider;
            private Provider<GetCaptchaInteractor> provideGetCaptchaInteractorProvider;
            private MembersInjector<AuthLoginPresenter> authLoginSocialPresenterMembersInjector;
            private Provider<AuthLoginPresenter> authLoginSocialPresenterProvider;
            private MembersInjector<AuthSocialPresenter<AuthSocialView>> authSocialPresenterMembersInjector1;
            private Provider<AuthBySocialInteractor> provideAuthBySocialInteractorProvider;
            private Provider<CreateTwitterAccountInteractor> provideCreateTwitterAccountInteractorProvider;
            private MembersInjector<AuthWebPresenter> authWebPresenterMembersInjector;
            private Provider<AuthWebPresenter> authWebPresenterProvider;
            private Provider<HasLentaFilterInteractor> provideHasLentaFilterInteractorProvider;
            private MembersInjector<HasLentaFilterPresenter> hasLentaFilterPresenterMembersInjector;
            private Provider<HasLentaFilterPresenter> hasLentaFilterPresenterProvider;
            private Provider<SportsFilterInteractor> provideSportsFilterInteractorProvider;
            private Provider<SaveSportsFilterInteractor> provideSaveSportsFilterInteractorProvider;
            private Provider<SportsCheckDifferencesInteractor> provideSportsCheckDifferencesInteractorProvider;
            private MembersInjector<SportsFilterPresenter> sportsFilterPresenterMembersInjector;
            private Provider<SportsFilterPresenter> sportsFilterPresenterProvider;
            private MembersInjector<SportKindsFilterPresenter> sportKindsFilterPresenterMembersInjector;
            private Provider<SportKindsFilterPresenter> sportsKindsFilterPresenterProvider;
            private Provider<GetMatchProtocolInteractor> provideGetMatchProtocolInteractorProvider;
            private Provider<HadPushSubscriptionsInteractor> provideHadPushSubscriptionsInteractorProvider;
            private Provider<IsSubscribedOnMatchInteractor> provideIsSubscribedOnMatchInteractorProvider;
            private Provider<PushSubscriptionTutorialClosedByUserInteractor> providePushSubscriptionTutorialClosedByUserInteractorProvider;
            private Provider<AddMatchBookmarkInteractor> provideAddMatchBookmarkInteractorProvider;
            private Provider<RemoveMatchBookmarkInteractor> provideRemoveMatchBookmarkInteractorProvider;
            private MembersInjector<MatchProtocolPresenter> matchProtocolPresenterMembersInjector;
            private Provider<MatchProtocolPresenter> matchProtocolPresenterProvider;
            private Provider<GetCommentsInteractor> provideGetCommentsInteractorProvider;
            private Provider<PostLentaCommentInteractor> providePostLentaCommentInteractorProvider;
            /**
             * Fragment-level current-user interactor. Inside this class the plain name resolves to
             * this field, hiding the activity field of the same name, so the comments list and
             * main profile presenters get this one.
             */
            private Provider<GetCurrentUserInteractor> provideGetCurrentUserInteractorProvider;
            private Provider<SetLentaCommentsRatingInteractor> provideSetLentaCommentsRatingInteractorProvider;
            private MembersInjector<CommentsListPresenter> commentsListPresenterMembersInjector;
            private Provider<CommentsListPresenter> commentsListPresenterProvider;
            private Provider<MainProfilePresenter> mainProfilePresenterProvider;
            private Provider<ChangeFontPresenter> changeFontPresenterProvider;
            private Provider<AboutAppPresenter> aboutAppPresenterProvider;
            private Provider<TermUsePresenter> termUsePresenterProvider;
            private Provider<GetTourInteractor> provideGetTourInteractorProvider;
            private MembersInjector<TourPresenter> tourPresenterMembersInjector;
            private Provider<TourPresenter> tourPresenterProvider;
            private Provider<GetWatchedTourInteractor> provideGetWatchedTourInteractorProvider;
            private MembersInjector<StatSelectSportPresenter> statSelectSportPresenterMembersInjector;
            private Provider<StatSelectSportPresenter> statSelectSportPresenterProvider;
            private Provider<SubscriptionsIntroducePresenter> subscriptionsIntroducePresenterProvider;
            private Provider<GetTempFilterSubscriptionsInteractor> provideGetTempFilterSubscriptionsInteractorProvider;
            private Provider<AddTempFilterSubscriptionInteractor> provideAddTempFilterSubscriptionInteractorProvider;
            private Provider<RemoveTempFilterSubscriptionInteractor> provideRemoveTempFilterSubscriptionInteractorProvider;
            private Provider<ConfirmTempFilterSubscriptionsInteractor> provideConfirmTempFilterSubscriptionsInteractorProvider;
            private Provider<RollbackTempFilterSubscriptionsInteractor> provideRollbackTempFilterSubscriptionsInteractorProvider;
            private Provider<HasTempFilterSubscriptionModificationsInteractor> provideHasTempFilterSubscriptionModificationsInteractorProvider;
            private MembersInjector<SubscriptionsPresenter> subscriptionsPresenterMembersInjector;
            private Provider<SubscriptionsPresenter> subscriptionsPresenterProvider;
            private Provider<GetPopularFilterSubscriptionsInteractor> provideGetPopularFilterSubscriptionsInteractorProvider;
            private Provider<SearchFilterSubscriptionsInteractor> provideSearchFilterSubscriptionsInteractorProvider;
            private Provider<CountTempFilterSubscriptionsInteractor> provideCountTempFilterSubscriptionsInteractorProvider;
            private MembersInjector<SubscriptionsFilterPresenter> subscriptionsFilterPresenterMembersInjector;
            private Provider<SubscriptionsFilterPresenter> subscriptionsFilterPresenterProvider;
            private Provider<OlympicMatchesInteractor> provideOlympicMatchesInteractorProvider;
            private MembersInjector<OlympicCalendarPresenter> olympicCalendarPresenterMembersInjector;
            private Provider<OlympicCalendarPresenter> olympicCalendarPresenterProvider;
            private Provider<OlympicMedalsInteractor> provideOlympicMedalsInteractorProvider;
            private MembersInjector<OlympicMedalPresenter> olympicMedalPresenterMembersInjector;
            private Provider<OlympicMedalPresenter> olympicMedalPresenterProvider;
            private Provider<OlympicPresenter> olympicPresenterProvider;
            private Provider<GetMatchOlympicProtocolInteractor> provideGetMatchOlympicProtocolInteractorProvider;
            private MembersInjector<OlympicProtocolMatchPresenter> olympicProtocolMatchPresenterMembersInjector;
            private Provider<OlympicProtocolMatchPresenter> olympicProtocolMatchPresenterProvider;
            private Provider<HasBookmarksInteractor> provideHasBookmarksInteractorProvider;
            private MembersInjector<BookmarksPresenter> bookmarksPresenterMembersInjector;
            private Provider<BookmarksPresenter> bookmarksPresenterProvider;
            private Provider<GetLentaBookmarksInteractor> provideGetLentaBookmarksInteractorProvider;
            private MembersInjector<LentaBookmarksPresenter> lentaBookmarksPresenterMembersInjector;
            private Provider<LentaBookmarksPresenter> lentaBookmarksPresenterProvider;
            private Provider<GetMatchBookmarksInteractor> provideGetMatchBookmarksInteractorProvider;
            private MembersInjector<MatchBookmarksPresenter> matchBookmarksPresenterMembersInjector;
            private Provider<MatchBookmarksPresenter> matchBookmarksPresenterProvider;
            private Provider<RemoveAllReadLentaBookmarksInteractor> provideRemoveAllReadLentaBookmarksInteractorProvider;
            private MembersInjector<CleanUpBookmarksPresenter> cleanUpBookmarksPresenterMembersInjector;
            private Provider<CleanUpBookmarksPresenter> cleanUpBookmarksPresenterProvider;
            private Provider<SubscriptionsTeamsAndPlayersPresenter> subscriptionsTeamsAndPlayersPresenterProvider;
            private Provider<RemoveAllTempFilterSubscriptionsInteractor> provideRemoveAllTempFilterSubscriptionsInteractorProvider;
            private MembersInjector<RemoveAllFilterSubscriptionsPresenter> removeAllFilterSubscriptionsPresenterMembersInjector;
            private Provider<RemoveAllFilterSubscriptionsPresenter> removeAllFilterSubscriptionsPresenterProvider;
            private MembersInjector<NavigationBlockPresenter> navigationBlockPresenterMembersInjector;
            private MembersInjector<MainActivity> mainActivityMembersInjector;
            private Provider<Map<String, Provider<ApiOembedProvider>>> mapOfStringAndProviderOfApiOembedProvider;
            private Provider<Map<String, ApiOembedProvider>> mapOfStringAndApiOembedProvider;
            private MembersInjector<MatchPushHelper> matchPushHelperMembersInjector;
            private MembersInjector<PushWooshGCMListenerService> pushWooshGCMListenerServiceMembersInjector;
            /**
             * Held so the fragment-module factories built in initialize() and initialize1() can
             * read it.
             */
            private final FragmentModule fragmentModule;

            /**
             * Wiring is split across three methods that must run in this order. initialize1()
             * starts by wrapping the sports filter injector that initialize() creates last, so
             * swapping them would pass null.
             */
            private FragmentComponentImpl(FragmentModule fragmentModule) {
                if (fragmentModule == null) {
                    throw new NullPointerException();
                }
                this.fragmentModule = fragmentModule;
                initialize();
                initialize1();
                initialize2();
            }

            /**
             * First part of the fragment wiring: interactors for stats, feed, lenta, photos,
             * articles, decision strategies, matches, tournaments, auth and sports filters, each
             * followed by the injector and cached provider of the presenter that uses them.
             */
            @SuppressWarnings("unchecked")
            private void initialize() {
                // Both stat interactors are built from the app-level championat repository.
                // StatPlayersPresenter needs both, so they come before its injector.
                this.provideGetStatPlayersInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetStatPlayersInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider));
                this.provideGetStatHeadersInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetStatHeadersInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider));
                this.statPlayersPresenterMembersInjector = StatPlayersPresenter_MembersInjector.create(MembersInjectors.noOp(), provideGetStatPlayersInteractorProvider, provideGetStatHeadersInteractorProvider);
                // The presenter factory calls the presenter's constructor and then runs the
                // injector on it. Caching gives one StatPlayersPresenter per fragment component,
                // so repeated getter calls return the same presenter.
                this.statPlayersPresenterProvider = ScopedProvider.create(StatPlayersPresenter_Factory.create(statPlayersPresenterMembersInjector));
                // The feed-matches interactor reads the championat repository and the local
                // repository.
                this.provideGetMyFeedMatchesInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetMyFeedMatchesInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider, provideLocalRepositoryProvider));
                this.myLentaMatchesPresenterMembersInjector = MyLentaMatchesPresenter_MembersInjector.create(MembersInjectors.noOp(), provideGetMyFeedMatchesInteractorProvider);
                this.myLentaMatchesPresenterProvider = ScopedProvider.create(MyLentaMatchesPresenter_Factory.create(myLentaMatchesPresenterMembersInjector));
                this.provideGetStatTableInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetStatTableInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider));
                this.statTablePresenterMembersInjector = StatTablePresenter_MembersInjector.create(MembersInjectors.noOp(), provideGetStatTableInteractorProvider);
                this.statTablePresenterProvider = ScopedProvider.create(StatTablePresenter_Factory.create(statTablePresenterMembersInjector));
                this.provideGetStatMatchInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetStatMatchInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider));
                this.statMatchPresenterMembersInjector = StatMatchPresenter_MembersInjector.create(MembersInjectors.noOp(), provideGetStatMatchInteractorProvider);
                this.statMatchPresenterProvider = ScopedProvider.create(StatMatchPresenter_Factory.create(statMatchPresenterMembersInjector));
                // The lenta interactor has the widest set of inputs here: championat, comments,
                // local and bookmark repositories and the network info manager.
                this.provideGetLentaInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetLentaInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider, getCommentsRepositoryProvider, provideLocalRepositoryProvider, provideBookmarkRepositoryProvider, provideNetworkInfoManagerProvider));
                // The add and remove bookmark interactors both publish through the app-level lenta
                // notification interactor, so a change in one fragment reaches listeners in
                // others.
                this.provideAddLentaBookmarkInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideAddLentaBookmarkInteractorFactory.create(fragmentModule, provideBookmarkRepositoryProvider, provideLentaBookmarkChangedNotificationInteractorProvider));
                this.provideRemoveLentaBookmarkInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideRemoveLentaBookmarkInteractorFactory.create(fragmentModule, provideBookmarkRepositoryProvider, provideLentaBookmarkChangedNotificationInteractorProvider));
                // LentaPresenter receives the lenta interactor, both bookmark interactors and the
                // shared notification interactor, so it can react to bookmark changes made
                // elsewhere.
                this.lentaPresenterMembersInjector = LentaPresenter_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideGetLentaInteractorProvider,
                        provideAddLentaBookmarkInteractorProvider,
                        provideRemoveLentaBookmarkInteractorProvider,
                        provideLentaBookmarkChangedNotificationInteractorProvider
                );
                // One LentaPresenter per fragment component. Two fragments give two presenters on
                // the same app-level repositories.
                this.lentaPresenterProvider = ScopedProvider.create(LentaPresenter_Factory.create(lentaPresenterMembersInjector));
                // The field is named for sports but holds a GetMatchSportFilterInteractor built
                // from the championat and local repositories, which MatchFilterPresenter receives.
                this.provideGetSportsInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetSportsInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider, provideLocalRepositoryProvider));
                this.matchFilterPresenterMembersInjector = MatchFilterPresenter_MembersInjector.create(MembersInjectors.noOp(), provideGetSportsInteractorProvider);
                this.matchFilterPresenterProvider = ScopedProvider.create(MatchFilterPresenter_Factory.create(matchFilterPresenterMembersInjector));
                this.providePhotoCommentsCountInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvidePhotoCommentsCountInteractorFactory.create(fragmentModule, getCommentsRepositoryProvider));
                this.photoPresenterMembersInjector = PhotoPresenter_MembersInjector.create(MembersInjectors.noOp(), providePhotoCommentsCountInteractorProvider);
                this.photoPresenterProvider = ScopedProvider.create(PhotoPresenter_Factory.create(photoPresenterMembersInjector));
                // The article interactor uses the championat, comments and local repositories. The
                // read-marker and save-embed interactors beside it use local and championat
                // respectively.
                this.provideGetArticleInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetArticleInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider, getCommentsRepositoryProvider, provideLocalRepositoryProvider));
                this.provideSetLentaItemReadInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideSetLentaItemReadInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider));
                this.provideSaveEmbedInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideSaveEmbedInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider));
                this.provideHasLentaBookmarkInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideHasLentaBookmarkInteractorFactory.create(fragmentModule, provideBookmarkRepositoryProvider));
                // ArticlePresenter mixes three levels: fragment interactors, the activity's
                // Twitter auth client and the activity itself, and the lenta bookmark interactors
                // also used by LentaPresenter in this component.
                this.articlePresenterMembersInjector = ArticlePresenter_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideGetArticleInteractorProvider,
                        provideSetLentaItemReadInteractorProvider,
                        provideTwitterAuthClientProvider,
                        provideSaveEmbedInteractorProvider,
                        provideHasLentaBookmarkInteractorProvider,
                        provideAddLentaBookmarkInteractorProvider,
                        provideRemoveLentaBookmarkInteractorProvider,
                        provideActivityProvider
                );
                // Because the add and remove bookmark providers are cached in this fragment
                // component, ArticlePresenter and LentaPresenter here hold the same interactor
                // instances.
                this.articlePresenterProvider = ScopedProvider.create(ArticlePresenter_Factory.create(articlePresenterMembersInjector));
                // EmbedPresenter and MyFeedPresenter have no field dependencies, so a noOp
                // injector is passed and the factory only constructs them.
                this.embedPresenterProvider = ScopedProvider.create(EmbedPresenter_Factory.create(MembersInjectors.noOp()));
                this.myFeedPresenterProvider = ScopedProvider.create(MyFeedPresenter_Factory.create(MembersInjectors.noOp()));
                // These strategy injectors are created without a noOp supertype injector.
                // DefaultDecisionStrategy gets the app-level feed-filter interactor.
                this.defaultDecisionStrategyMembersInjector = DefaultDecisionStrategy_MembersInjector.create(provideHasMyFeedFilterInteractorProvider);
                this.defaultDecisionStrategyProvider = ScopedProvider.create(DefaultDecisionStrategy_Factory.create(defaultDecisionStrategyMembersInjector));
                // PushWooshDataStrategy gets the shared push helper factory. It is cached and then
                // used as the only input to the strategy list.
                this.pushWooshDataStrategyMembersInjector = PushWooshDataStrategy_MembersInjector.create(pushHelperFactoryProvider);
                this.pushWooshDataStrategyProvider = ScopedProvider.create(PushWooshDataStrategy_Factory.create(pushWooshDataStrategyMembersInjector));
                // The fragment module turns the push strategy into the list of strategies. The
                // default strategy is passed separately to the presenter.
                this.provideDecisionStrategiesProvider = ScopedProvider.create(BaseFragmentModule_ProvideDecisionStrategiesFactory.create(fragmentModule, pushWooshDataStrategyProvider));
                // DecidingPresenter takes the default strategy plus the list, so both must be
                // created before this injector.
                this.decidingPresenterMembersInjector = DecidingPresenter_MembersInjector.create(MembersInjectors.noOp(), defaultDecisionStrategyProvider, provideDecisionStrategiesProvider);
                this.decidingPresenterProvider = ScopedProvider.create(DecidingPresenter_Factory.create(decidingPresenterMembersInjector));
                // No dependencies to inject, so only construction happens, cached once per
                // fragment component.
                this.subscriptionsSportsPresenterProvider = ScopedProvider.create(SubscriptionsSportsPresenter_Factory.create(MembersInjectors.noOp()));
                this.provideGetMatchesInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetMatchesInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider, provideLocalRepositoryProvider));
                this.matchesPresenterMembersInjector = MatchesPresenter_MembersInjector.create(MembersInjectors.noOp(), provideGetMatchesInteractorProvider);
                this.matchesPresenterProvider = ScopedProvider.create(MatchesPresenter_Factory.create(matchesPresenterMembersInjector));
                this.provideGetPhotoInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetPhotoInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider));
                this.photoArticlePresenterMembersInjector = PhotoArticlePresenter_MembersInjector.create(MembersInjectors.noOp(), provideGetPhotoInteractorProvider);
                this.photoArticlePresenterProvider = ScopedProvider.create(PhotoArticlePresenter_Factory.create(photoArticlePresenterMembersInjector));
                this.provideGetTournamentInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetTournamentInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider, provideLocalRepositoryProvider));
                this.tournamentPresenterMembersInjector = TournamentPresenter_MembersInjector.create(MembersInjectors.noOp(), provideGetTournamentInteractorProvider);
                this.tournamentPresenterProvider = ScopedProvider.create(TournamentPresenter_Factory.create(tournamentPresenterMembersInjector));
                // Account creation uses the identity repository and the local repository.
                this.provideCreateAccountInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideCreateAccountInteractorFactory.create(fragmentModule, provideRamblerIdRepositoryProvider, provideLocalRepositoryProvider));
                this.authCreateSocialPresenterMembersInjector = AuthCreatePresenter_MembersInjector.create(MembersInjectors.noOp(), provideCreateAccountInteractorProvider);
                this.authCreateSocialPresenterProvider = ScopedProvider.create(AuthCreatePresenter_Factory.create(authCreateSocialPresenterMembersInjector));
                this.provideAuthGetSourceInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideAuthGetSourceInteractorFactory.create(fragmentModule, provideRamblerIdRepositoryProvider));
                // Injects AuthSocialPresenter's own fields with the auth-source interactor. It is
                // passed as the supertype injector on the next chain, so those fields are set
                // before the subclass fields.
                this.authSocialPresenterMembersInjector = AuthSocialPresenter_MembersInjector.create(MembersInjectors.noOp(), provideAuthGetSourceInteractorProvider);
                this.provideAuthByLoginInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideAuthByLoginInteractorFactory.create(fragmentModule, provideRamblerIdRepositoryProvider, provideLocalRepositoryProvider));
                this.provideTwitterTokenInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideTwitterTokenInteractorFactory.create(fragmentModule, provideRamblerIdRepositoryProvider, provideLocalRepositoryProvider));
                this.provideGetCaptchaInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetCaptchaInteractorFactory.create(fragmentModule, provideRamblerIdRepositoryProvider));
                // Chained injection: the supertype injector runs first, then AuthLoginPresenter
                // gets login, Twitter-token and captcha interactors and the context.
                this.authLoginSocialPresenterMembersInjector = AuthLoginPresenter_MembersInjector.create(
                        authSocialPresenterMembersInjector,
                        provideAuthByLoginInteractorProvider,
                        provideTwitterTokenInteractorProvider,
                        provideGetCaptchaInteractorProvider,
                        provideContextProvider
                );
                // Cached login presenter. getAuthLoginPresenter() returns this instance.
                this.authLoginSocialPresenterProvider = ScopedProvider.create(AuthLoginPresenter_Factory.create(authLoginSocialPresenterMembersInjector));
                // A second AuthSocialPresenter injector, typed for AuthSocialView, wired with the
                // same auth-source interactor for AuthWebPresenter's chain.
                this.authSocialPresenterMembersInjector1 = AuthSocialPresenter_MembersInjector.create(MembersInjectors.noOp(), provideAuthGetSourceInteractorProvider);
                this.provideAuthBySocialInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideAuthBySocialInteractorFactory.create(fragmentModule, provideRamblerIdRepositoryProvider, provideLocalRepositoryProvider));
                this.provideCreateTwitterAccountInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideCreateTwitterAccountInteractorFactory.create(fragmentModule, provideRamblerIdRepositoryProvider, provideLocalRepositoryProvider));
                // AuthWebPresenter first gets the AuthSocialPresenter fields from the injector
                // above, then its social-login and Twitter-account interactors.
                this.authWebPresenterMembersInjector = AuthWebPresenter_MembersInjector.create(authSocialPresenterMembersInjector1, provideAuthBySocialInteractorProvider, provideCreateTwitterAccountInteractorProvider);
                this.authWebPresenterProvider = ScopedProvider.create(AuthWebPresenter_Factory.create(authWebPresenterMembersInjector));
                this.provideHasLentaFilterInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideHasLentaFilterInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider));
                this.hasLentaFilterPresenterMembersInjector = HasLentaFilterPresenter_MembersInjector.create(MembersInjectors.noOp(), provideHasLentaFilterInteractorProvider);
                this.hasLentaFilterPresenterProvider = ScopedProvider.create(HasLentaFilterPresenter_Factory.create(hasLentaFilterPresenterMembersInjector));
                this.provideSportsFilterInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideSportsFilterInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider, provideLocalRepositoryProvider));
                this.provideSaveSportsFilterInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideSaveSportsFilterInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider));
                this.provideSportsCheckDifferencesInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideSportsCheckDifferencesInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider));
                // The sports filter presenter takes read, save and compare interactors plus the
                // context. The presenter provider that uses this injector is created at the start
                // of initialize1().
                this.sportsFilterPresenterMembersInjector = SportsFilterPresenter_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideSportsFilterInteractorProvider,
                        provideSaveSportsFilterInteractorProvider,
                        provideSportsCheckDifferencesInteractorProvider,
                        provideContextProvider
                );
            }

            /**
             * Second part of the wiring: sports kinds, match protocol, comments, profile screens,
             * tours, subscriptions, olympic screens, bookmarks and filter removal.
             */
            @SuppressWarnings("unchecked")
            private void initialize1() {
                // Must run after initialize(), because it wraps the injector assigned at the end
                // of that method.
                this.sportsFilterPresenterProvider = ScopedProvider.create(SportsFilterPresenter_Factory.create(sportsFilterPresenterMembersInjector));
                this.sportKindsFilterPresenterMembersInjector = SportKindsFilterPresenter_MembersInjector.create(MembersInjectors.noOp(), provideContextProvider);
                // Not wrapped in a ScopedProvider, so every getSportsKindsFilterPresenter() call
                // builds and injects a new presenter.
                this.sportsKindsFilterPresenterProvider = SportKindsFilterPresenter_Factory.create(sportKindsFilterPresenterMembersInjector);
                this.provideGetMatchProtocolInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetMatchProtocolInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider, getCommentsRepositoryProvider));
                this.provideHadPushSubscriptionsInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideHadPushSubscriptionsInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider));
                // Checks a match subscription using both the bookmark repository and the local
                // repository.
                this.provideIsSubscribedOnMatchInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideIsSubscribedOnMatchInteractorFactory.create(fragmentModule, provideBookmarkRepositoryProvider, provideLocalRepositoryProvider));
                this.providePushSubscriptionTutorialClosedByUserInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvidePushSubscriptionTutorialClosedByUserInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider));
                // Match bookmark interactors publish through the app-level match notification
                // interactor, which the bookmarks presenters also take.
                this.provideAddMatchBookmarkInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideAddMatchBookmarkInteractorFactory.create(fragmentModule, provideBookmarkRepositoryProvider, provideMatchBookmarkChangedNotificationInteractorProvider));
                this.provideRemoveMatchBookmarkInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideRemoveMatchBookmarkInteractorFactory.create(fragmentModule, provideBookmarkRepositoryProvider, provideMatchBookmarkChangedNotificationInteractorProvider));
                // MatchProtocolPresenter is the largest consumer. It mixes fragment interactors
                // with the app-level add, remove and sync push interactors, so subscription
                // changes made here go through the shared sync instance.
                this.matchProtocolPresenterMembersInjector = MatchProtocolPresenter_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideGetMatchProtocolInteractorProvider,
                        provideAddLocalPushSubscriptionsInteractorProvider,
                        provideRemoveLocalPushSubscriptionsInteractorProvider,
                        provideHadPushSubscriptionsInteractorProvider,
                        provideIsSubscribedOnMatchInteractorProvider,
                        providePushSubscriptionTutorialClosedByUserInteractorProvider,
                        provideSyncPushSubscriptionsInteractorProvider,
                        provideAddMatchBookmarkInteractorProvider, provideRemoveMatchBookmarkInteractorProvider,
                        provideContextProvider
                );
                this.matchProtocolPresenterProvider = ScopedProvider.create(MatchProtocolPresenter_Factory.create(matchProtocolPresenterMembersInjector));
                // The four comment interactors are built from the comments repository and, except
                // current-user, the local repository.
                this.provideGetCommentsInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetCommentsInteractorFactory.create(fragmentModule, getCommentsRepositoryProvider, provideLocalRepositoryProvider));
                this.providePostLentaCommentInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvidePostLentaCommentInteractorFactory.create(fragmentModule, getCommentsRepositoryProvider, provideLocalRepositoryProvider));
                // This is the fragment-level field, not the activity's Interactor<User, Void>.
                // CommentsListPresenter and MainProfilePresenter both receive this cached
                // instance.
                this.provideGetCurrentUserInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetCurrentUserInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider));
                this.provideSetLentaCommentsRatingInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideSetLentaCommentsRatingInteractorFactory.create(fragmentModule, getCommentsRepositoryProvider, provideLocalRepositoryProvider));
                // The comments list also gets the app-level logout interactor, so logging out from
                // comments shares state with the navigation block.
                this.commentsListPresenterMembersInjector = CommentsListPresenter_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideGetCommentsInteractorProvider,
                        providePostLentaCommentInteractorProvider,
                        provideGetCurrentUserInteractorProvider,
                        provideSetLentaCommentsRatingInteractorProvider,
                        provideAuthLogoutInteractorProvider
                );
                this.commentsListPresenterProvider = ScopedProvider.create(CommentsListPresenter_Factory.create(commentsListPresenterMembersInjector));
                // Injector and factory are built inline. The injector is not stored in a field
                // because nothing else reuses it.
                this.mainProfilePresenterProvider = ScopedProvider.create(MainProfilePresenter_Factory.create(MainProfilePresenter_MembersInjector.create(MembersInjectors.noOp(), provideContextProvider, provideGetCurrentUserInteractorProvider, provideAuthLogoutInteractorProvider)));
                // The font, about and terms presenters each need only the context.
                this.changeFontPresenterProvider = ScopedProvider.create(ChangeFontPresenter_Factory.create(ChangeFontPresenter_MembersInjector.create(MembersInjectors.noOp(), provideContextProvider)));
                this.aboutAppPresenterProvider = ScopedProvider.create(AboutAppPresenter_Factory.create(AboutAppPresenter_MembersInjector.create(MembersInjectors.noOp(), provideContextProvider)));
                this.termUsePresenterProvider = ScopedProvider.create(TermUsePresenter_Factory.create(TermUsePresenter_MembersInjector.create(MembersInjectors.noOp(), provideContextProvider)));
                // The tour interactor uses only the championat repository. The watched-tour
                // interactor below uses only the local repository.
                this.provideGetTourInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetTourInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider));
                this.tourPresenterMembersInjector = TourPresenter_MembersInjector.create(MembersInjectors.noOp(), provideGetTourInteractorProvider);
                this.tourPresenterProvider = ScopedProvider.create(TourPresenter_Factory.create(tourPresenterMembersInjector));
                this.provideGetWatchedTourInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetWatchedTourInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider));
                this.statSelectSportPresenterMembersInjector = StatSelectSportPresenter_MembersInjector.create(MembersInjectors.noOp(), provideGetWatchedTourInteractorProvider);
                this.statSelectSportPresenterProvider = ScopedProvider.create(StatSelectSportPresenter_Factory.create(statSelectSportPresenterMembersInjector));
                // No fields to inject. It is constructed once per fragment component.
                this.subscriptionsIntroducePresenterProvider = ScopedProvider.create(SubscriptionsIntroducePresenter_Factory.create(MembersInjectors.noOp()));
                // The six temp-filter interactors all sit on the one app-level local repository,
                // so additions, removals, confirm and rollback act on the same stored state.
                this.provideGetTempFilterSubscriptionsInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetTempFilterSubscriptionsInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider));
                this.provideAddTempFilterSubscriptionInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideAddTempFilterSubscriptionInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider));
                this.provideRemoveTempFilterSubscriptionInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideRemoveTempFilterSubscriptionInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider));
                this.provideConfirmTempFilterSubscriptionsInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideConfirmTempFilterSubscriptionsInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider));
                this.provideRollbackTempFilterSubscriptionsInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideRollbackTempFilterSubscriptionsInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider));
                this.provideHasTempFilterSubscriptionModificationsInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideHasTempFilterSubscriptionModificationsInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider));
                this.subscriptionsPresenterMembersInjector = SubscriptionsPresenter_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideContextProvider,
                        provideGetTempFilterSubscriptionsInteractorProvider,
                        provideAddTempFilterSubscriptionInteractorProvider,
                        provideRemoveTempFilterSubscriptionInteractorProvider,
                        provideTempFilterSubscriptionsRemovalNotificationInteractorProvider,
                        provideConfirmTempFilterSubscriptionsInteractorProvider,
                        provideRollbackTempFilterSubscriptionsInteractorProvider,
                        provideHasTempFilterSubscriptionModificationsInteractorProvider
                );
                // Cached. The filter presenter below reuses several of the same temp-subscription
                // interactor instances from this component.
                this.subscriptionsPresenterProvider = ScopedProvider.create(SubscriptionsPresenter_Factory.create(subscriptionsPresenterMembersInjector));
                // Popular subscriptions need the context and championat repository. Search needs
                // only the championat repository, and count only the local repository.
                this.provideGetPopularFilterSubscriptionsInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetPopularFilterSubscriptionsInteractorFactory.create(fragmentModule, provideContextProvider, getChampionatRepositoryProvider));
                this.provideSearchFilterSubscriptionsInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideSearchFilterSubscriptionsInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider));
                this.provideCountTempFilterSubscriptionsInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideCountTempFilterSubscriptionsInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider));
                // SubscriptionsFilterPresenter shares the get, add, remove, rollback,
                // check-modifications and confirm interactors with SubscriptionsPresenter in this
                // component, so both see the same instances.
                this.subscriptionsFilterPresenterMembersInjector = SubscriptionsFilterPresenter_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideGetPopularFilterSubscriptionsInteractorProvider,
                        provideGetTempFilterSubscriptionsInteractorProvider,
                        provideSearchFilterSubscriptionsInteractorProvider,
                        provideRollbackTempFilterSubscriptionsInteractorProvider,
                        provideRemoveTempFilterSubscriptionInteractorProvider,
                        provideAddTempFilterSubscriptionInteractorProvider,
                        provideHasTempFilterSubscriptionModificationsInteractorProvider,
                        provideCountTempFilterSubscriptionsInteractorProvider,
                        provideConfirmTempFilterSubscriptionsInteractorProvider,
                        provideContextProvider
                );
                this.subscriptionsFilterPresenterProvider = ScopedProvider.create(SubscriptionsFilterPresenter_Factory.create(subscriptionsFilterPresenterMembersInjector));
                // Olympic interactors are built on the app-level olympic repository, which reads
                // from the online store only.
                this.provideOlympicMatchesInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideOlympicMatchesInteractorFactory.create(fragmentModule, getOlympicRepositoryProvider));
                this.olympicCalendarPresenterMembersInjector = OlympicCalendarPresenter_MembersInjector.create(MembersInjectors.noOp(), provideOlympicMatchesInteractorProvider);
                this.olympicCalendarPresenterProvider = ScopedProvider.create(OlympicCalendarPresenter_Factory.create(olympicCalendarPresenterMembersInjector));
                this.provideOlympicMedalsInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideOlympicMedalsInteractorFactory.create(fragmentModule, getOlympicRepositoryProvider));
                this.olympicMedalPresenterMembersInjector = OlympicMedalPresenter_MembersInjector.create(MembersInjectors.noOp(), provideOlympicMedalsInteractorProvider);
                // Neither provider is cached, so each getter call returns a new olympic medal
                // presenter or olympic presenter.
                this.olympicMedalPresenterProvider = OlympicMedalPresenter_Factory.create(olympicMedalPresenterMembersInjector);
                this.olympicPresenterProvider = OlympicPresenter_Factory.create(MembersInjectors.noOp());
                // Protocol data comes from the olympic repository, with comments from the comments
                // repository.
                this.provideGetMatchOlympicProtocolInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetMatchOlympicProtocolInteractorFactory.create(fragmentModule, getOlympicRepositoryProvider, getCommentsRepositoryProvider));
                this.olympicProtocolMatchPresenterMembersInjector = OlympicProtocolMatchPresenter_MembersInjector.create(MembersInjectors.noOp(), provideGetMatchOlympicProtocolInteractorProvider);
                this.olympicProtocolMatchPresenterProvider = ScopedProvider.create(OlympicProtocolMatchPresenter_Factory.create(olympicProtocolMatchPresenterMembersInjector));
                // BookmarksPresenter gets a has-bookmarks check and both app-level notification
                // interactors, so it hears about lenta and match bookmark changes from any
                // fragment.
                this.provideHasBookmarksInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideHasBookmarksInteractorFactory.create(fragmentModule, provideBookmarkRepositoryProvider));
                this.bookmarksPresenterMembersInjector = BookmarksPresenter_MembersInjector.create(MembersInjectors.noOp(), provideHasBookmarksInteractorProvider, provideLentaBookmarkChangedNotificationInteractorProvider, provideMatchBookmarkChangedNotificationInteractorProvider);
                this.bookmarksPresenterProvider = ScopedProvider.create(BookmarksPresenter_Factory.create(bookmarksPresenterMembersInjector));
                // Lenta bookmarks draw on four repositories: championat, bookmark, comments and
                // local.
                this.provideGetLentaBookmarksInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetLentaBookmarksInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider, provideBookmarkRepositoryProvider, getCommentsRepositoryProvider, provideLocalRepositoryProvider));
                // Reuses this component's cached remove-lenta-bookmark interactor, the same
                // instance LentaPresenter and ArticlePresenter hold.
                this.lentaBookmarksPresenterMembersInjector = LentaBookmarksPresenter_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideGetLentaBookmarksInteractorProvider,
                        provideRemoveLentaBookmarkInteractorProvider,
                        provideLentaBookmarkChangedNotificationInteractorProvider
                );
                this.lentaBookmarksPresenterProvider = ScopedProvider.create(LentaBookmarksPresenter_Factory.create(lentaBookmarksPresenterMembersInjector));
                this.provideGetMatchBookmarksInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideGetMatchBookmarksInteractorFactory.create(fragmentModule, getChampionatRepositoryProvider, provideBookmarkRepositoryProvider));
                this.matchBookmarksPresenterMembersInjector = MatchBookmarksPresenter_MembersInjector.create(MembersInjectors.noOp(), provideGetMatchBookmarksInteractorProvider, provideMatchBookmarkChangedNotificationInteractorProvider);
                this.matchBookmarksPresenterProvider = ScopedProvider.create(MatchBookmarksPresenter_Factory.create(matchBookmarksPresenterMembersInjector));
                // Removes read lenta bookmarks using the bookmark and local repositories and
                // announces it through the shared lenta notification interactor.
                this.provideRemoveAllReadLentaBookmarksInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideRemoveAllReadLentaBookmarksInteractorFactory.create(fragmentModule, provideBookmarkRepositoryProvider, provideLocalRepositoryProvider, provideLentaBookmarkChangedNotificationInteractorProvider));
                // Clean-up combines lenta and match bookmark removal with the app-level
                // remove-all-push-and-sync interactor, so clearing push subscriptions also
                // triggers a sync.
                this.cleanUpBookmarksPresenterMembersInjector = CleanUpBookmarksPresenter_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideRemoveLentaBookmarkInteractorProvider,
                        provideRemoveAllReadLentaBookmarksInteractorProvider,
                        provideRemoveMatchBookmarkInteractorProvider,
                        provideRemoveAllPushSubscriptionAndSyncInteractorProvider,
                        provideContextProvider
                );
                this.cleanUpBookmarksPresenterProvider = ScopedProvider.create(CleanUpBookmarksPresenter_Factory.create(cleanUpBookmarksPresenterMembersInjector));
                // No dependencies; constructed once per fragment component.
                this.subscriptionsTeamsAndPlayersPresenterProvider = ScopedProvider.create(SubscriptionsTeamsAndPlayersPresenter_Factory.create(MembersInjectors.noOp()));
                // Removes all temp subscriptions and announces it through the shared removal
                // notification interactor that SubscriptionsPresenter listens on.
                this.provideRemoveAllTempFilterSubscriptionsInteractorProvider = ScopedProvider.create(BaseFragmentModule_ProvideRemoveAllTempFilterSubscriptionsInteractorFactory.create(fragmentModule, provideLocalRepositoryProvider, provideTempFilterSubscriptionsRemovalNotificationInteractorProvider));
                this.removeAllFilterSubscriptionsPresenterMembersInjector = RemoveAllFilterSubscriptionsPresenter_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideRemoveAllTempFilterSubscriptionsInteractorProvider,
                        provideContextProvider
                );
                this.removeAllFilterSubscriptionsPresenterProvider = ScopedProvider.create(RemoveAllFilterSubscriptionsPresenter_Factory.create(removeAllFilterSubscriptionsPresenterMembersInjector));
            }

            /**
             * Last part of the wiring. It builds fragment-level injectors for the navigation block
             * presenter, MainActivity and the push types, plus another embed map, all from
             * activity-level and app-level providers.
             */
            @SuppressWarnings("unchecked")
            private void initialize2() {
                // The activity-level current-user provider, not this fragment's own one
                this.navigationBlockPresenterMembersInjector = NavigationBlockPresenter_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideAuthLogoutInteractorProvider,
                        ActivityComponentImpl.this.provideGetCurrentUserInteractorProvider,
                        provideHasMyFeedFilterInteractorProvider
                );
                // Takes the activity component's navigation block and strategy providers and the
                // app-wide push helper factory. Because those are cached at their own levels, it
                // refers to the same instances MainActivity gets from the activity component.
                this.mainActivityMembersInjector = MainActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        navigationBlockProvider,
                        pushHelperFactoryProvider,
                        provideSubscriptionsDefaultDecisionStrategyProvider
                );
                this.mapOfStringAndProviderOfApiOembedProvider = MapProviderFactory.<String, ApiOembedProvider>builder(3)
                        .put("youtube", mapOfStringAndProviderOfApiOembedProviderContribution1)
                        .put("instagram", mapOfStringAndProviderOfApiOembedProviderContribution2)
                        .put("tweet", mapOfStringAndProviderOfApiOembedProviderContribution3)
                        .build();
                this.mapOfStringAndApiOembedProvider = MapFactory.<String, ApiOembedProvider>create(mapOfStringAndProviderOfApiOembedProvider);
                this.matchPushHelperMembersInjector = MatchPushHelper_MembersInjector.create(
                        MembersInjectors.noOp(),
                        getChampionatRepositoryProvider,
                        getCommentsRepositoryProvider,
                        uITrackerProvider
                );
                this.pushWooshGCMListenerServiceMembersInjector = PushWooshGCMListenerService_MembersInjector.create(
                        MembersInjectors.noOp(),
                        pushHelperFactoryProvider
                );
            }

            /**
             * Returns the cached StatPlayersPresenter. The first call builds it and injects its
             * two stat interactors.
             */
            @Override
            public StatPlayersPresenter getStatPlayersPresenter() {
                return statPlayersPresenterProvider.get();
            }

            /**
             * Cached per fragment component. Repeated calls return the same presenter.
             */
            @Override
            public MyLentaMatchesPresenter getMyLentaMatchesPresenter() {
                return myLentaMatchesPresenterProvider.get();
            }

            @Override
            public StatTablePresenter getStatTablePresenter() {
                return statTablePresenterProvider.get();
            }

            @Override
            public StatMatchPresenter getStatMatchPresenter() {
                return statMatchPresenterProvider.get();
            }

            /**
             * Returns this fragment component's single LentaPresenter. Different fragment
             * components return different presenters.
             */
            @Override
            public LentaPresenter getLentaPresenter() {
                return lentaPresenterProvider.get();
            }

            @Override
            public MatchFilterPresenter getMatchFilterPresenter() {
                return matchFilterPresenterProvider.get();
            }

            @Override
            public PhotoPresenter getPhotoPresenter() {
                return photoPresenterProvider.get();
            }

            /**
             * The first call builds the ArticlePresenter with the activity's Twitter client and
             * activity. Later calls return that instance.
             */
            @Override
            public ArticlePresenter getArticlePresenter() {
                return articlePresenterProvider.get();
            }

            @Override
            public EmbedPresenter getEmbedPresenter() {
                return embedPresenterProvider.get();
            }

            @Override
            public MyFeedPresenter getMyFeedPresenter() {
                return myFeedPresenterProvider.get();
            }

            /**
             * Returns the cached DecidingPresenter with its default strategy and strategy list.
             */
            @Override
            public DecidingPresenter getDecidingPresenter() {
                return decidingPresenterProvider.get();
            }

            @Override
            public SubscriptionsSportsPresenter getSubscriptionsSportsPresenter() {
                return subscriptionsSportsPresenterProvider.get();
            }

            @Override
            public MatchesPresenter getMatchesPresenter() {
                return matchesPresenterProvider.get();
            }

            @Override
            public PhotoArticlePresenter getPhotoArticlePresenter() {
                return photoArticlePresenterProvider.get();
            }

            @Override
            public TournamentPresenter getTournamentPresenter() {
                return tournamentPresenterProvider.get();
            }

            /**
             * Backed by the field named authCreateSocialPresenterProvider, which holds
             * AuthCreatePresenter.
             */
            @Override
            public AuthCreatePresenter getAuthCreatePresenter() {
                return authCreateSocialPresenterProvider.get();
            }

            /**
             * Returns the cached AuthLoginPresenter, whose AuthSocialPresenter fields were
             * injected before its own.
             */
            @Override
            public AuthLoginPresenter getAuthLoginPresenter() {
                return authLoginSocialPresenterProvider.get();
            }

            /**
             * Named for the social presenter but returns the AuthWebPresenter built on the second
             * AuthSocialPresenter injector.
             */
            @Override
            public AuthWebPresenter getAuthSocialPresenter() {
                return authWebPresenterProvider.get();
            }

            @Override
            public HasLentaFilterPresenter getHasLentaFilterPresenter() {
                return hasLentaFilterPresenterProvider.get();
            }

            @Override
            public SportsFilterPresenter getSportsFilterPresenter() {
                return sportsFilterPresenterProvider.get();
            }

            /**
             * Uncached provider, so each call returns a new, freshly injected
             * SportKindsFilterPresenter.
             */
            @Override
            public SportKindsFilterPresenter getSportsKindsFilterPresenter() {
                return sportsKindsFilterPresenterProvider.get();
            }

            @Override
            public MatchProtocolPresenter getMatchProtocolPresenter() {
                return matchProtocolPresenterProvider.get();
            }

            /**
             * Returns the cached comments list presenter, which uses the fragment-level
             * current-user interactor.
             */
            @Override
            public CommentsListPresenter getCommentsListPresenter() {
                return commentsListPresenterProvider.get();
            }

            /**
             * Cached. The presenter was built with the context, the fragment's current-user
             * interactor and the shared logout interactor.
             */
            @Override
            public MainProfilePresenter getMainProfilePresenter() {
                return mainProfilePresenterProvider.get();
            }

            @Override
            public ChangeFontPresenter getChangeFontPresenter() {
                return changeFontPresenterProvider.get();
            }

            @Override
            public AboutAppPresenter getAboutAppPresenter() {
                return aboutAppPresenterProvider.get();
            }

            @Override
            public TermUsePresenter getTermUsePresenter() {
                return termUsePresenterProvider.get();
            }

            @Override
            public TourPresenter getTourPresenter() {
                return tourPresenterProvider.get();
            }

            @Override
            public StatSelectSportPresenter getStatSelectSportPresenter() {
                return statSelectSportPresenterProvider.get();
            }

            /**
             * No dependencies were injected, so this returns a plainly constructed presenter, the
             * same one on each call.
             */
            @Override
            public SubscriptionsIntroducePresenter getSubscriptionsIntroducePresenter() {
                return subscriptionsIntroducePresenterProvider.get();
            }

            @Override
            public SubscriptionsPresenter getSubscriptionsPresenter() {
                return subscriptionsPresenterProvider.get();
            }

            @Override
            public SubscriptionsFilterPresenter getSubscriptionsFilterPresenter() {
                return subscriptionsFilterPresenterProvider.get();
            }

            @Override
            public OlympicCalendarPresenter getOlympicCalendarPresenter() {
                return olympicCalendarPresenterProvider.get();
            }

            /**
             * Uncached provider, so each call builds a new medal presenter around the cached
             * medals interactor.
             */
            @Override
            public OlympicMedalPresenter getOlympicMedalPresenter() {
                return olympicMedalPresenterProvider.get();
            }

            /**
             * Uncached provider with a noOp injector, so each call simply constructs a new
             * OlympicPresenter.
             */
            @Override
            public OlympicPresenter getOlympicPresenter() {
                return olympicPresenterProvider.get();
            }

            @Override
            public OlympicProtocolMatchPresenter getOlympicProtocolMatchPresenter() {
                return olympicProtocolMatchPresenterProvider.get();
            }

            @Override
            public BookmarksPresenter getBookmarksPresenter() {
                return bookmarksPresenterProvider.get();
            }

            @Override
            public LentaBookmarksPresenter getLentaBookmarksPresenter() {
                return lentaBookmarksPresenterProvider.get();
            }

            @Override
            public MatchBookmarksPresenter getMatchBookmarksPresenter() {
                return matchBookmarksPresenterProvider.get();
            }

            /**
             * Returns the cached clean-up presenter, whose push removal goes through the app-level
             * sync interactor.
             */
            @Override
            public CleanUpBookmarksPresenter getCleanUpBookmarksPresenter() {
                return cleanUpBookmarksPresenterProvider.get();
            }

            @Override
            public SubscriptionsTeamsAndPlayersPresenter getSubscriptionsTeamsAndPlayersPresenter() {
                return subscriptionsTeamsAndPlayersPresenterProvider.get();
            }

            /**
             * Returns the cached presenter that clears all temp filter subscriptions through the
             * shared removal notification.
             */
            @Override
            public RemoveAllFilterSubscriptionsPresenter getRemoveAllFilterSubscriptionsPresenter() {
                return removeAllFilterSubscriptionsPresenterProvider.get();
            }
        }
    }
}
