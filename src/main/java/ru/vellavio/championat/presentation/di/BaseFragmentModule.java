/*
 * Binds the domain interactors that fragment-level screens use into a Dagger graph. Each @Provides
 * method takes repositories and helpers from the component, passes them straight to a matching
 * abstract create method, and returns whatever the subclass builds. The provide methods fix the
 * binding key (the type plus an optional @Named string) and the @FragmentScope lifetime, while
 * subclasses choose the concrete objects, so a subclass can change behaviour without touching any
 * key. The only state is the Fragment handed to the constructor, which is exposed as its own
 * binding. The repositories, Context, NetworkInfoManager, the strategy argument and the
 * notification interactors have no binding here, so the component that installs this module has to
 * supply them.
 */
package ru.vellavio.championat.presentation.di;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import dagger.Provides;

import java.util.List;

import javax.inject.Named;

import ru.vellavio.championat.domain.NetworkInfoManager;
import ru.vellavio.championat.domain.interactor.auth.AuthByLoginInteractor;
import ru.vellavio.championat.domain.interactor.auth.AuthBySocialInteractor;
import ru.vellavio.championat.domain.interactor.auth.AuthGetSourceInteractor;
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
import ru.vellavio.championat.domain.interactor.myfeed.HasTempFilterSubscriptionModificationsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemoveAllTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemoveTempFilterSubscriptionInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RollbackTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.SearchFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.TempFilterSubscriptionsRemovalNotificationInteractor;
import ru.vellavio.championat.domain.interactor.olympic.GetMatchOlympicProtocolInteractor;
import ru.vellavio.championat.domain.interactor.olympic.OlympicMatchesInteractor;
import ru.vellavio.championat.domain.interactor.olympic.OlympicMedalsInteractor;
import ru.vellavio.championat.domain.interactor.push.GetLocalPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.push.HadPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.push.PushSubscriptionTutorialClosedByUserInteractor;
import ru.vellavio.championat.domain.interactor.stat.GetStatHeadersInteractor;
import ru.vellavio.championat.domain.interactor.stat.GetStatMatchInteractor;
import ru.vellavio.championat.domain.interactor.stat.GetStatPlayersInteractor;
import ru.vellavio.championat.domain.interactor.stat.GetStatTableInteractor;
import ru.vellavio.championat.domain.interactor.tour.GetTourInteractor;
import ru.vellavio.championat.domain.interactor.tour.GetTournamentInteractor;
import ru.vellavio.championat.domain.interactor.tour.GetWatchedTourInteractor;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.domain.repository.OlympicRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;
import ru.vellavio.championat.presentation.presenters.deciding.DecisionStrategy;
import ru.vellavio.championat.presentation.presenters.deciding.PushWooshDataStrategy;

@dagger.Module
public abstract class BaseFragmentModule {

    /**
     * Set once in the constructor and returned unchanged by provideFragment; no other method reads
     * it.
     */
    private final Fragment fragment;

    public BaseFragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides @FragmentScope public final Fragment provideFragment() {
        return fragment;
    }

    @Provides @Named("GetPhotoCommentsCountInteractor") @FragmentScope
    public final GetPhotoCommentsCountInteractor providePhotoCommentsCountInteractor(CommentsRepository commentsRepository) {
        return createGetPhotoCommentsCountInteractor(commentsRepository);
    }

    /**
     * Receives both repositories from the component and forwards them positionally in the order
     * the create method declares. The subclass decides how they are wired into the interactor.
     */
    @Provides @Named("PostLentaCommentInteractor") @FragmentScope
    public final PostLentaCommentInteractor providePostLentaCommentInteractor(CommentsRepository commentsRepository, LocalRepository localRepository) {
        return createPostLentaCommentInteractor(commentsRepository, localRepository);
    }

    /**
     * The parameter is named localRepository here but inmemoryLocalRepository in the create
     * signature. Dagger keys only on type and qualifier, so both names refer to the single
     * unqualified LocalRepository binding.
     */
    @Provides @Named("SetLentaCommentsRatingInteractor") @FragmentScope
    public final SetLentaCommentsRatingInteractor provideSetLentaCommentsRatingInteractor(CommentsRepository commentsRepository, LocalRepository localRepository) {
        return createSetLentaCommentsRatingInteractor(commentsRepository, localRepository);
    }

    /**
     * Uses the lower-camel qualifier "getCommentsInteractor", so requesting it as
     * "GetCommentsInteractor" would not match. The parameter name inmemoryLocalRepository selects
     * no different binding; it is the same unqualified LocalRepository that the other providers
     * receive.
     */
    @Provides @Named("getCommentsInteractor") @FragmentScope
    public final GetCommentsInteractor provideGetCommentsInteractor(CommentsRepository commentsRepository, LocalRepository inmemoryLocalRepository) {
        return createGetCommentsInteractor(commentsRepository, inmemoryLocalRepository);
    }

    /**
     * Built from LocalRepository alone, so constructing it needs none of the remote repositories.
     */
    @Provides @Named("setLentaItemReadInteractor") @FragmentScope
    public final SetLentaItemReadInteractor provideSetLentaItemReadInteractor(LocalRepository inmemoryLocalRepository) {
        return createSetLentaItemReadInteractor(inmemoryLocalRepository);
    }

    @Provides @Named("getArticleInteractor") @FragmentScope
    public final GetArticleInteractor provideGetArticleInteractor(ChampionatRepository repository, CommentsRepository commentsRepository, LocalRepository inmemoryLocalRepository) {
        return createGetArticleInteractor(repository, commentsRepository, inmemoryLocalRepository);
    }

    @Provides @FragmentScope
    public final SaveEmbedInteractor provideSaveEmbedInteractor(ChampionatRepository countryRepository) {
        return createSaveEmbedInteractor(countryRepository);
    }

    /**
     * Needs an OlympicRepository binding, which this module does not declare, so the component has
     * to bind it or the graph will not compile.
     */
    @Provides @FragmentScope
    public final OlympicMatchesInteractor provideOlympicMatchesInteractor(OlympicRepository olympicRepository) {
        return createOlympicMatchesInteractor(olympicRepository);
    }

    @Provides @FragmentScope
    public final OlympicMedalsInteractor provideOlympicMedalsInteractor(OlympicRepository olympicRepository) {
        return createOlympicMedalsInteractor(olympicRepository);
    }

    /**
     * Package-private rather than public, which does not change how Dagger uses it. It still binds
     * the unqualified GetMatchOlympicProtocolInteractor and passes both repositories through in
     * declaration order.
     */
    @Provides @FragmentScope
    final GetMatchOlympicProtocolInteractor provideGetMatchOlympicProtocolInteractor(OlympicRepository olympicRepository, CommentsRepository commentsRepository) {
        return createMatchOlympicProtocolInteractor(olympicRepository, commentsRepository);
    }

    /**
     * Like the differences-check provider below, this is package-private final and takes only
     * LocalRepository. Both interactors therefore receive whatever unqualified LocalRepository
     * binding the component resolves.
     */
    @Provides @FragmentScope
    final SaveSportsFilterInteractor provideSaveSportsFilterInteractor(LocalRepository localRepository) {
        return createSaveSportsFilterInteractor(localRepository);
    }

    @Provides @FragmentScope
    final SportsCheckDifferencesInteractor provideSportsCheckDifferencesInteractor(LocalRepository localRepository) {
        return createSportsCheckDifferencesInteractor(localRepository);
    }

    /**
     * The qualifier "getSportsInteractor" does not echo the bound type
     * GetMatchSportFilterInteractor. The key is the pair of type and string, so consumers must use
     * exactly this string together with this type.
     */
    @Provides @Named("getSportsInteractor") @FragmentScope
    public final GetMatchSportFilterInteractor provideGetSportsInteractor(ChampionatRepository repository, LocalRepository inmemoryLocalRepository) {
        return createGetMatchSportFilterInteractor(repository, inmemoryLocalRepository);
    }

    /**
     * The widest provider in the module, with five dependencies. NetworkInfoManager is consumed by
     * no other binding here, and it too must be bound in the component. All five arguments go
     * positionally to the create method, so the order here must stay aligned with that signature.
     */
    @Provides @Named("getLentaInteractor") @FragmentScope
    public final GetLentaInteractor provideGetLentaInteractor(ChampionatRepository repository, CommentsRepository commentsRepository, LocalRepository inmemoryLocalRepository, BookmarkRepository bookmarksRepository, NetworkInfoManager networkInfoManager) {
        return createGetLentaInteractor(repository, commentsRepository, inmemoryLocalRepository, bookmarksRepository, networkInfoManager);
    }

    /**
     * Combines ChampionatRepository with CommentsRepository. The Olympic protocol provider uses
     * the same pattern, with OlympicRepository in place of ChampionatRepository.
     */
    @Provides @Named("getMatchProtocolInteractor") @FragmentScope
    public final GetMatchProtocolInteractor provideGetMatchProtocolInteractor(ChampionatRepository repository, CommentsRepository commentsRepository) {
        return createGetMatchProtocolInteractor(repository, commentsRepository);
    }

    /**
     * From here through the stat match binding, each provider takes only ChampionatRepository and
     * differs only in its key and its create method. Adding another one means repeating this
     * pattern with a new qualifier and a new abstract method.
     */
    @Provides @Named("getTourInteractor") @FragmentScope
    public final GetTourInteractor provideGetTourInteractor(ChampionatRepository repository) {
        return createGetTourInteractor(repository);
    }

    @Provides @Named("getStatTableInteractor") @FragmentScope
    public final GetStatTableInteractor provideGetStatTableInteractor(ChampionatRepository repository) {
        return createGetStatTableInteractor(repository);
    }

    @Provides @Named("getStatPlayersInteractor") @FragmentScope
    public final GetStatPlayersInteractor provideGetStatPlayersInteractor(ChampionatRepository repository) {
        return createGetStatPlayersInteractor(repository);
    }

    @Provides @Named("getStatHeadersInteractor") @FragmentScope
    public final GetStatHeadersInteractor provideGetStatHeadersInteractor(ChampionatRepository repository) {
        return createGetStatHeadersInteractor(repository);
    }

    @Provides @Named("getStatMatchInteractorNew") @FragmentScope
    public final GetStatMatchInteractor provideGetStatMatchInteractor(ChampionatRepository repository) {
        return createGetStatMatchInteractor(repository);
    }

    /**
     * Gets LocalRepository alongside the remote repository; the subclass's create method decides
     * how the two are combined.
     */
    @Provides @Named("getMatchesInteractor") @FragmentScope
    public final GetMatchesInteractor provideGetMatchesInteractor(ChampionatRepository repository, LocalRepository inmemoryLocalRepository) {
        return createGetMatchesInteractor(repository, inmemoryLocalRepository);
    }

    @Provides @Named("getPhotoInteractor") @FragmentScope
    public final GetPhotoInteractor provideGetPhotoInteractor(ChampionatRepository repository) {
        return createGetPhotoInteractor(repository);
    }

    /**
     * Unqualified, so this binding and the "getSportsInteractor" binding above are separate keys
     * of different types that can be injected independently.
     */
    @Provides @FragmentScope
    public final SportsFilterInteractor provideSportsFilterInteractor(ChampionatRepository repository, LocalRepository inmemoryLocalRepository) {
        return createSportsFilterInteractor(repository, inmemoryLocalRepository);
    }

    /**
     * Has the same dependencies as the matches provider but a separate key, so each binding is
     * cached independently within a fragment component.
     */
    @Provides @Named("getMyFeedMatchesInteractor") @FragmentScope
    public final GetMyFeedMatchesInteractor provideGetMyFeedMatchesInteractor(ChampionatRepository repository, LocalRepository inmemoryLocalRepository) {
        return createGetMyFeedMatchesInteractor(repository, inmemoryLocalRepository);
    }

    @Provides @Named("getWatchedTourInteractor") @FragmentScope
    public final GetWatchedTourInteractor provideGetWatchedTourInteractor(LocalRepository inmemoryLocalRepository) {
        return createGetWatchedTourInteractor(inmemoryLocalRepository);
    }

    @Provides @Named("hasLentaFilterInteractor") @FragmentScope
    public final HasLentaFilterInteractor provideHasLentaFilterInteractor(LocalRepository inmemoryLocalRepository) {
        return createHasLentaFilterInteractor(inmemoryLocalRepository);
    }

    /**
     * The parameter names here drop the inmemory prefix used by neighbouring providers, which
     * changes nothing: the LocalRepository still resolves to the one unqualified binding.
     */
    @Provides @Named("getTournamentInteractor") @FragmentScope
    public final GetTournamentInteractor provideGetTournamentInteractor(ChampionatRepository championatRepository, LocalRepository localRepository) {
        return createGetTournamentInteractor(championatRepository, localRepository);
    }

    /**
     * The auth providers from here to the AuthGetSource binding take the identity repository,
     * LocalRepository, or both. Their qualifiers switch between lower-camel and capitalised forms
     * from one binding to the next.
     */
    @Provides @Named("authBySocialInteractor") @FragmentScope
    public final AuthBySocialInteractor provideAuthBySocialInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        return createAuthBySocialInteractor(ramblerIdRepository, localRepository);
    }

    @Provides @Named("authByLoginInteractor") @FragmentScope
    public final AuthByLoginInteractor provideAuthByLoginInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        return createAuthByLoginInteractor(ramblerIdRepository, localRepository);
    }

    @Provides @Named("getCaptchaInteractor") @FragmentScope
    public final GetCaptchaInteractor provideGetCaptchaInteractor(RamblerIdRepository ramblerIdRepository) {
        // Takes only the identity repository; no local state is handed to this interactor.
        return createGetCaptchaInteractor(ramblerIdRepository);
    }

    @Provides @Named("createAccountInteractor") @FragmentScope
    public final CreateAccountInteractor provideCreateAccountInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        return createCreateAccountInteractor(ramblerIdRepository, localRepository);
    }

    /**
     * Uses a capitalised qualifier, unlike the lower-camel "createAccountInteractor" just above;
     * the two are distinct keys for distinct types.
     */
    @Provides @Named("CreateTwitterAccountInteractor") @FragmentScope
    public final CreateTwitterAccountInteractor provideCreateTwitterAccountInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        return createCreateTwitterAccountInteractor(ramblerIdRepository, localRepository);
    }

    @Provides @Named("TwitterTokenInteractor") @FragmentScope
    public final TwitterTokenInteractor provideTwitterTokenInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        return createTwitterTokenInteractor(ramblerIdRepository, localRepository);
    }

    /**
     * Calls createCurrentUserInteractor, which drops the Get prefix that the other create methods
     * keep from their types. Subclasses must implement that exact name.
     */
    @Provides @Named("GetCurrentUserInteractor") @FragmentScope
    public final GetCurrentUserInteractor provideGetCurrentUserInteractor(LocalRepository localRepository) {
        return createCurrentUserInteractor(localRepository);
    }

    @Provides @Named("AuthGetSourceInteractor") @FragmentScope
    public final AuthGetSourceInteractor provideAuthGetSourceInteractor(RamblerIdRepository ramblerIdRepository) {
        return createAuthGetSourceInteractor(ramblerIdRepository);
    }

    /**
     * Binds a wildcard list type. Dagger keys on the full generic type, so consumers must request
     * List<? extends DecisionStrategy> with this qualifier; List<DecisionStrategy> is a different
     * key. The subclass decides which strategies the list holds and in what order.
     */
    @Provides @Named("decisionStrategies") @FragmentScope
    public final List<? extends DecisionStrategy> provideDecisionStrategies(PushWooshDataStrategy pushWooshDataStrategy) {
        return createDecisionStrategiesList(pushWooshDataStrategy);
    }

    /**
     * Uses an upper-snake qualifier, matching neither naming style above, so consumers must write
     * "HAD_PUSH_SUBSCRIPTIONS" verbatim.
     */
    @Provides @Named("HAD_PUSH_SUBSCRIPTIONS") @FragmentScope
    public final HadPushSubscriptionsInteractor provideHadPushSubscriptionsInteractor(LocalRepository inmemoryLocalRepository) {
        return createHadPushSubscriptionsInteractor(inmemoryLocalRepository);
    }

    /**
     * The method names say GetPushSubscriptions, but the bound type is
     * GetLocalPushSubscriptionsInteractor. Only the return type and the qualifier form the key, so
     * renaming either method changes no injection point.
     */
    @Provides @Named("GET_LOCAL_PUSH_SUBSCRIPTIONS") @FragmentScope
    public final GetLocalPushSubscriptionsInteractor provideGetPushSubscriptionsInteractor(LocalRepository inmemoryLocalRepository) {
        return createGetPushSubscriptionsInteractor(inmemoryLocalRepository);
    }

    @Provides @Named("PUSH_SUBSCRIPTION_TUTORIAL_CLOSED_BY_USER") @FragmentScope
    public final PushSubscriptionTutorialClosedByUserInteractor providePushSubscriptionTutorialClosedByUserInteractor(LocalRepository inmemoryLocalRepository) {
        return createPushSubscriptionTutorialClosedByUserInteractor(inmemoryLocalRepository);
    }



    /************** BOOKMARKS **************/

    @Provides @FragmentScope
    AddLentaBookmarkInteractor provideAddLentaBookmarkInteractor(BookmarkRepository bookmarkRepository, LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor) {
        // Needs the lenta bookmark change notifier, which this module does not bind, so the
        // component must. The add, remove and remove-all-read lenta providers all receive that
        // type. Whether they share one notifier instance depends on how the component scopes that
        // binding.
        return createAddLentaBookmarkInteractor(bookmarkRepository, lentaBookmarkChangedNotificationInteractor);
    }

    /**
     * Package-private and not final, like the add, remove, has and is-subscribed bookmark
     * providers. Dagger would still reject a subclass that overrode it, so change behaviour in
     * createAddMatchBookmarkInteractor instead.
     */
    @Provides @FragmentScope
    AddMatchBookmarkInteractor provideAddMatchBookmarkInteractor(BookmarkRepository bookmarkRepository, MatchBookmarkChangedNotificationInteractor matchBookmarkChangedNotificationInteractor) {
        return createAddMatchBookmarkInteractor(bookmarkRepository, matchBookmarkChangedNotificationInteractor);
    }

    @Provides @FragmentScope
    RemoveLentaBookmarkInteractor provideRemoveLentaBookmarkInteractor(BookmarkRepository bookmarkRepository, LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor) {
        // Has the same dependencies as the add provider but is a separate key. Within one fragment
        // component, the adder and the remover are each built once.
        return createRemoveLentaBookmarkInteractor(bookmarkRepository, lentaBookmarkChangedNotificationInteractor);
    }

    @Provides @FragmentScope
    protected final RemoveAllReadLentaBookmarksInteractor provideRemoveAllReadLentaBookmarksInteractor(BookmarkRepository bookmarkRepository, LocalRepository localRepository, LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor) {
        // The only lenta bookmark provider that also needs LocalRepository. It sits between the
        // bookmark repository and the notifier to match the create signature.
        return createRemoveAllReadLentaBookmarksInteractor(bookmarkRepository, localRepository, lentaBookmarkChangedNotificationInteractor);
    }

    @Provides @FragmentScope
    RemoveMatchBookmarkInteractor provideRemoveMatchBookmarkInteractor(BookmarkRepository bookmarkRepository, MatchBookmarkChangedNotificationInteractor matchBookmarkChangedNotificationInteractor) {
        // Mirrors the match adder above, receiving the match bookmark notifier rather than the
        // lenta one.
        return createRemoveMatchBookmarkInteractor(bookmarkRepository, matchBookmarkChangedNotificationInteractor);
    }

    @Provides @FragmentScope
    HasLentaBookmarkInteractor provideHasLentaBookmarkInteractor(BookmarkRepository bookmarkRepository) {
        return createHasLentaBookmarkInteractor(bookmarkRepository);
    }

    @Provides @FragmentScope
    IsSubscribedOnMatchInteractor provideIsSubscribedOnMatchInteractor(BookmarkRepository bookmarkRepository, LocalRepository localRepository) {
        // Binds a type from the match package inside the bookmarks block, and reads both
        // BookmarkRepository and LocalRepository.
        return createIsSubscribedOnMatchInteractor(bookmarkRepository, localRepository);
    }

    @Provides @FragmentScope
    @NonNull
    protected final HasBookmarksInteractor provideHasBookmarksInteractor(BookmarkRepository bookmarkRepository) {
        // @NonNull here documents the contract for tooling only; the runtime guarantee comes from
        // Dagger's null check on provider results.
        return createHasBookmarksInteractor(bookmarkRepository);
    }

    @Provides @FragmentScope
    @NonNull
    protected final GetMatchBookmarksInteractor provideGetMatchBookmarksInteractor(ChampionatRepository championatRepository, BookmarkRepository bookmarkRepository) {
        // Needs ChampionatRepository as well as BookmarkRepository, passed in that order to the
        // create method.
        return createGetMatchBookmarksInteractor(championatRepository, bookmarkRepository);
    }

    @Provides @FragmentScope
    @NonNull
    protected final GetLentaBookmarksInteractor provideGetLentaBookmarksInteractor(ChampionatRepository championatRepository, BookmarkRepository bookmarkRepository, CommentsRepository commentsRepository, LocalRepository localRepository) {
        // Takes four repositories, the most of any bookmark provider. The argument order follows
        // the create signature: remote, bookmark, comments, then local.
        return createGetLentaBookmarksInteractor(championatRepository, bookmarkRepository, commentsRepository, localRepository);
    }



    /************** MY FEED **************/

    @Provides @FragmentScope @NonNull protected final ConfirmTempFilterSubscriptionsInteractor provideConfirmTempFilterSubscriptionsInteractor(LocalRepository localRepository) {
        // Each temporary filter subscription provider in this block is built from LocalRepository
        // alone, except remove-all, which also takes a notification interactor. With
        // @FragmentScope, each is built at most once per fragment component.
        return createConfirmTempFilterSubscriptionsInteractor(localRepository);
    }

    @Provides @FragmentScope @NonNull protected final AddTempFilterSubscriptionInteractor provideAddTempFilterSubscriptionInteractor(LocalRepository localRepository) {
        return createAddTempFilterSubscriptionInteractor(localRepository);
    }

    @Provides @FragmentScope @NonNull protected final GetTempFilterSubscriptionsInteractor provideGetTempFilterSubscriptionsInteractor(LocalRepository localRepository) {
        return createGetTempFilterSubscriptionsInteractor(localRepository);
    }

    @Provides @FragmentScope @NonNull protected final RemoveAllTempFilterSubscriptionsInteractor provideRemoveAllTempFilterSubscriptionsInteractor(LocalRepository localRepository, TempFilterSubscriptionsRemovalNotificationInteractor notificationInteractor) {
        // This module does not bind the removal notifier, so the component must provide
        // TempFilterSubscriptionsRemovalNotificationInteractor or the graph will not compile.
        return createRemoveAllTempFilterSubscriptionsInteractor(localRepository, notificationInteractor);
    }

    @Provides @FragmentScope @NonNull protected final RemoveTempFilterSubscriptionInteractor provideRemoveTempFilterSubscriptionInteractor(LocalRepository localRepository) {
        return createRemoveTempFilterSubscriptionInteractor(localRepository);
    }

    @Provides @FragmentScope @NonNull protected final HasTempFilterSubscriptionModificationsInteractor provideHasTempFilterSubscriptionModificationsInteractor(LocalRepository localRepository) {
        return createHasTempFilterSubscriptionModificationsInteractor(localRepository);
    }

    @Provides @FragmentScope @NonNull protected final RollbackTempFilterSubscriptionsInteractor provideRollbackTempFilterSubscriptionsInteractor(LocalRepository localRepository) {
        return createRollbackTempFilterSubscriptionsInteractor(localRepository);
    }

    @Provides @FragmentScope @NonNull protected final CountTempFilterSubscriptionsInteractor provideCountTempFilterSubscriptionsInteractor(LocalRepository localRepository) {
        return createCountTempFilterSubscriptionsInteractor(localRepository);
    }

    @Provides @FragmentScope @NonNull protected final GetPopularFilterSubscriptionsInteractor provideGetPopularFilterSubscriptionsInteractor(Context context, ChampionatRepository championatRepository) {
        // The only provider that takes an Android Context, which the component must bind without a
        // qualifier. The module passes it on without keeping it.
        return createGetPopularFilterSubscriptionsInteractor(context, championatRepository);
    }

    @Provides @FragmentScope @NonNull protected final SearchFilterSubscriptionsInteractor provideSearchFilterSubscriptionsInteractor(ChampionatRepository championatRepository) {
        // Search takes only ChampionatRepository, whereas the temporary subscription bindings
        // above take only LocalRepository.
        return createSearchFilterSubscriptionsInteractor(championatRepository);
    }


    @NonNull
    protected abstract PushSubscriptionTutorialClosedByUserInteractor createPushSubscriptionTutorialClosedByUserInteractor(LocalRepository inmemoryLocalRepository);

    @NonNull
    protected abstract GetLocalPushSubscriptionsInteractor createGetPushSubscriptionsInteractor(LocalRepository inmemoryLocalRepository);

    @NonNull
    protected abstract HadPushSubscriptionsInteractor createHadPushSubscriptionsInteractor(LocalRepository inmemoryLocalRepository);

    @NonNull
    protected abstract List<? extends DecisionStrategy> createDecisionStrategiesList(PushWooshDataStrategy pushWooshDataStrategy);

    @NonNull
    protected abstract AuthGetSourceInteractor createAuthGetSourceInteractor(RamblerIdRepository ramblerIdRepository);

    /**
     * Implement this under this exact name; its only caller is provideGetCurrentUserInteractor.
     */
    @NonNull
    protected abstract GetCurrentUserInteractor createCurrentUserInteractor(LocalRepository localRepository);

    @NonNull
    protected abstract CreateTwitterAccountInteractor createCreateTwitterAccountInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository);

    @NonNull
    protected abstract TwitterTokenInteractor createTwitterTokenInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository);

    @NonNull
    protected abstract CreateAccountInteractor createCreateAccountInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository);

    @NonNull
    protected abstract GetCaptchaInteractor createGetCaptchaInteractor(RamblerIdRepository ramblerIdRepository);

    @NonNull
    protected abstract AuthByLoginInteractor createAuthByLoginInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository);

    @NonNull
    protected abstract AuthBySocialInteractor createAuthBySocialInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository);

    @NonNull
    protected abstract GetTournamentInteractor createGetTournamentInteractor(ChampionatRepository championatRepository, LocalRepository localRepository);

    @NonNull
    protected abstract HasLentaFilterInteractor createHasLentaFilterInteractor(LocalRepository inmemoryLocalRepository);

    @NonNull
    protected abstract GetWatchedTourInteractor createGetWatchedTourInteractor(LocalRepository inmemoryLocalRepository);

    @NonNull
    protected abstract GetMyFeedMatchesInteractor createGetMyFeedMatchesInteractor(ChampionatRepository championatRepository, LocalRepository inmemoryLocalRepository);

    protected abstract SportsCheckDifferencesInteractor createSportsCheckDifferencesInteractor(LocalRepository localRepository);

    @NonNull
    protected abstract SportsFilterInteractor createSportsFilterInteractor(ChampionatRepository championatRepository, LocalRepository inmemoryLocalRepository);

    @NonNull
    protected abstract GetPhotoInteractor createGetPhotoInteractor(ChampionatRepository championatRepository);

    @NonNull
    protected abstract GetMatchesInteractor createGetMatchesInteractor(ChampionatRepository championatRepository, LocalRepository inmemoryLocalRepository);

    @NonNull
    protected abstract GetStatMatchInteractor createGetStatMatchInteractor(ChampionatRepository championatRepository);

    @NonNull
    protected abstract GetStatHeadersInteractor createGetStatHeadersInteractor(ChampionatRepository championatRepository);

    @NonNull
    protected abstract GetStatPlayersInteractor createGetStatPlayersInteractor(ChampionatRepository championatRepository);

    @NonNull
    protected abstract GetStatTableInteractor createGetStatTableInteractor(ChampionatRepository championatRepository);

    @NonNull
    protected abstract GetTourInteractor createGetTourInteractor(ChampionatRepository championatRepository);

    @NonNull
    protected abstract GetMatchProtocolInteractor createGetMatchProtocolInteractor(ChampionatRepository championatRepository, CommentsRepository commentsRepository);

    /**
     * The parameter order here fixes the argument order in provideGetLentaInteractor, so a reorder
     * has to be made in both places together.
     */
    @NonNull
    protected abstract GetLentaInteractor createGetLentaInteractor(ChampionatRepository championatRepository, CommentsRepository commentsRepository, LocalRepository inmemoryLocalRepository, BookmarkRepository bookmarksRepository, NetworkInfoManager networkInfoManager);

    @NonNull
    protected abstract GetMatchSportFilterInteractor createGetMatchSportFilterInteractor(ChampionatRepository repository, LocalRepository inmemoryLocalRepository);

    @NonNull
    protected abstract SaveSportsFilterInteractor createSaveSportsFilterInteractor(LocalRepository localRepository);

    protected abstract GetMatchOlympicProtocolInteractor createMatchOlympicProtocolInteractor(OlympicRepository olympicRepository, CommentsRepository commentsRepository);

    protected abstract OlympicMedalsInteractor createOlympicMedalsInteractor(OlympicRepository olympicRepository);

    @NonNull
    protected abstract OlympicMatchesInteractor createOlympicMatchesInteractor(OlympicRepository olympicRepository);

    @NonNull
    protected abstract SaveEmbedInteractor createSaveEmbedInteractor(ChampionatRepository countryRepository);

    @NonNull
    protected abstract GetArticleInteractor createGetArticleInteractor(ChampionatRepository championatRepository, CommentsRepository commentsRepository, LocalRepository inmemoryLocalRepository);

    @NonNull
    protected abstract SetLentaItemReadInteractor createSetLentaItemReadInteractor(LocalRepository inmemoryLocalRepository);

    @NonNull
    protected abstract GetCommentsInteractor createGetCommentsInteractor(CommentsRepository commentsRepository, LocalRepository inmemoryLocalRepository);

    @NonNull
    protected abstract SetLentaCommentsRatingInteractor createSetLentaCommentsRatingInteractor(CommentsRepository commentsRepository, LocalRepository inmemoryLocalRepository);

    @NonNull
    protected abstract PostLentaCommentInteractor createPostLentaCommentInteractor(CommentsRepository commentsRepository, LocalRepository localRepository);

    @NonNull
    protected abstract GetPhotoCommentsCountInteractor createGetPhotoCommentsCountInteractor(CommentsRepository commentsRepository);

    protected abstract GetLentaBookmarksInteractor createGetLentaBookmarksInteractor(ChampionatRepository championatRepository, BookmarkRepository bookmarkRepository, CommentsRepository commentsRepository, LocalRepository localRepository);

    protected abstract GetMatchBookmarksInteractor createGetMatchBookmarksInteractor(ChampionatRepository championatRepository, BookmarkRepository bookmarkRepository);

    protected abstract HasBookmarksInteractor createHasBookmarksInteractor(BookmarkRepository bookmarkRepository);

    /**
     * Receives the notifier object that Dagger resolved for this provider call. Whether it is the
     * same instance the add and remove lenta methods receive depends on that binding's scope.
     */
    protected abstract RemoveAllReadLentaBookmarksInteractor createRemoveAllReadLentaBookmarksInteractor(BookmarkRepository bookmarkRepository,  LocalRepository localRepository, LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor);

    @NonNull
    protected abstract IsSubscribedOnMatchInteractor createIsSubscribedOnMatchInteractor(BookmarkRepository bookmarkRepository, LocalRepository localRepository);

    @NonNull
    protected abstract HasLentaBookmarkInteractor createHasLentaBookmarkInteractor(BookmarkRepository bookmarkRepository);

    @NonNull
    protected abstract RemoveMatchBookmarkInteractor createRemoveMatchBookmarkInteractor(BookmarkRepository bookmarkRepository, MatchBookmarkChangedNotificationInteractor matchBookmarkChangedNotificationInteractor);

    @NonNull
    protected abstract RemoveLentaBookmarkInteractor createRemoveLentaBookmarkInteractor(BookmarkRepository bookmarkRepository, LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor);

    @NonNull
    protected abstract AddMatchBookmarkInteractor createAddMatchBookmarkInteractor(BookmarkRepository bookmarkRepository, MatchBookmarkChangedNotificationInteractor matchBookmarkChangedNotificationInteractor);

    @NonNull
    protected abstract AddLentaBookmarkInteractor createAddLentaBookmarkInteractor(BookmarkRepository bookmarkRepository, LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor);

    @NonNull
    protected abstract ConfirmTempFilterSubscriptionsInteractor createConfirmTempFilterSubscriptionsInteractor(LocalRepository localRepository);

    @NonNull
    protected abstract AddTempFilterSubscriptionInteractor createAddTempFilterSubscriptionInteractor(LocalRepository localRepository);

    @NonNull
    protected abstract GetTempFilterSubscriptionsInteractor createGetTempFilterSubscriptionsInteractor(LocalRepository localRepository);

    /**
     * The only temporary subscription create method that takes a second dependency.
     */
    @NonNull
    protected abstract RemoveAllTempFilterSubscriptionsInteractor createRemoveAllTempFilterSubscriptionsInteractor(LocalRepository localRepository, TempFilterSubscriptionsRemovalNotificationInteractor notificationInteractor);

    @NonNull
    protected abstract RemoveTempFilterSubscriptionInteractor createRemoveTempFilterSubscriptionInteractor(LocalRepository localRepository);

    @NonNull
    protected abstract HasTempFilterSubscriptionModificationsInteractor createHasTempFilterSubscriptionModificationsInteractor(LocalRepository localRepository);

    @NonNull
    protected abstract RollbackTempFilterSubscriptionsInteractor createRollbackTempFilterSubscriptionsInteractor(LocalRepository localRepository);

    @NonNull
    protected abstract CountTempFilterSubscriptionsInteractor createCountTempFilterSubscriptionsInteractor(LocalRepository localRepository);

    /**
     * Context arrives as a plain argument, so the implementation decides how to use it; this
     * module keeps no reference to it.
     */
    @NonNull
    protected abstract GetPopularFilterSubscriptionsInteractor createGetPopularFilterSubscriptionsInteractor(Context context, ChampionatRepository championatRepository);

    @NonNull
    protected abstract SearchFilterSubscriptionsInteractor createSearchFilterSubscriptionsInteractor(ChampionatRepository championatRepository);
}
