/*
 * Builds the fragment-level use-case objects. Each overridden factory method takes the
 * repositories and helpers handed to it and passes them straight into one interactor's
 * constructor. Every call returns a new instance, and nothing is cached here, because the class
 * declares no fields. Parameter order is fixed by the overridden signatures and often differs from
 * the constructor's order, so several methods rearrange their arguments before the call. The
 * decision-strategy factory is the one method that returns a collection instead of an interactor.
 */
package ru.vellavio.championat.presentation.di;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.google.common.collect.Lists;

import java.util.List;

import dagger.Module;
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

/**
 * Although this is a Dagger module, none of the methods below carries a provider annotation of its
 * own. They are all overrides, so whoever calls them, and which instances reach their parameters,
 * is decided where the methods are declared. Changing a signature here means changing the base
 * declaration too.
 */
@Module
public class FragmentModule extends BaseFragmentModule {

    /**
     * The target fragment goes to the base module unchanged; this subclass keeps nothing itself.
     */
    public FragmentModule(Fragment targetFragment) {
        super(targetFragment);
    }

    @NonNull
    @Override
    protected GetPhotoCommentsCountInteractor createGetPhotoCommentsCountInteractor(CommentsRepository commentsRepository) {
        // Needs only the comments repository; no local state is involved.
        return new GetPhotoCommentsCountInteractor(commentsRepository);
    }

    @NonNull
    @Override
    protected PostLentaCommentInteractor createPostLentaCommentInteractor(CommentsRepository commentsRepository, LocalRepository localRepository) {
        // The signature lists the comments repository first, but the constructor takes the local
        // repository first. The arguments are swapped here to match the constructor. Since the two
        // types differ, passing them in signature order would not match this constructor.
        return new PostLentaCommentInteractor(localRepository, commentsRepository);
    }

    @NonNull
    @Override
    protected SetLentaCommentsRatingInteractor createSetLentaCommentsRatingInteractor(CommentsRepository commentsRepository, LocalRepository localRepository) {
        // Same swap as the comment-posting factory: the local repository comes first in the
        // constructor even though the signature names it second.
        return new SetLentaCommentsRatingInteractor(localRepository, commentsRepository);
    }

    @NonNull
    @Override
    protected GetCommentsInteractor createGetCommentsInteractor(CommentsRepository commentsRepository, LocalRepository localRepository) {
        // Again the local repository is moved to the front to match the constructor's parameter
        // order.
        return new GetCommentsInteractor(localRepository, commentsRepository);
    }

    @NonNull
    @Override
    protected SetLentaItemReadInteractor createSetLentaItemReadInteractor(LocalRepository localRepository) {
        // Depends on the local repository alone.
        return new SetLentaItemReadInteractor(localRepository);
    }

    @NonNull
    @Override
    protected GetArticleInteractor createGetArticleInteractor(ChampionatRepository championatRepository, CommentsRepository commentsRepository, LocalRepository localRepository) {
        // Unlike the comment factories above, the constructor order here matches the signature
        // exactly: championat, comments, local.
        return new GetArticleInteractor(championatRepository, commentsRepository, localRepository);
    }

    @NonNull
    @Override
    protected SaveEmbedInteractor createSaveEmbedInteractor(ChampionatRepository championatRepository) {
        // Built from the championat repository only.
        return new SaveEmbedInteractor(championatRepository);
    }

    @NonNull
    @Override
    protected OlympicMatchesInteractor createOlympicMatchesInteractor(OlympicRepository olympicRepository) {
        // The olympic factories draw only on the olympic repository, except the protocol one,
        // which also gets comments.
        return new OlympicMatchesInteractor(olympicRepository);
    }

    @Override
    protected OlympicMedalsInteractor createOlympicMedalsInteractor(OlympicRepository olympicRepository) {
        // Same single olympic dependency as the matches factory above.
        return new OlympicMedalsInteractor(olympicRepository);
    }

    @Override
    protected GetMatchOlympicProtocolInteractor createMatchOlympicProtocolInteractor(OlympicRepository olympicRepository,
                                                                                      CommentsRepository commentsRepository) {
        // Arguments pass through in signature order: olympic repository first, then comments.
        return new GetMatchOlympicProtocolInteractor(olympicRepository, commentsRepository);
    }

    @NonNull
    @Override
    protected SaveSportsFilterInteractor createSaveSportsFilterInteractor(LocalRepository localRepository) {
        // Writes go through the local repository only.
        return new SaveSportsFilterInteractor(localRepository);
    }

    @Override
    protected SportsCheckDifferencesInteractor createSportsCheckDifferencesInteractor(LocalRepository localRepository){
        // Only the local repository is passed in.
        return new SportsCheckDifferencesInteractor(localRepository);
    }

    @NonNull
    @Override
    protected GetMatchSportFilterInteractor createGetMatchSportFilterInteractor(ChampionatRepository championatRepository, LocalRepository localRepository) {
        // Combines the championat and local repositories, in signature order.
        return new GetMatchSportFilterInteractor(championatRepository, localRepository);
    }

    @NonNull
    @Override
    protected GetLentaInteractor createGetLentaInteractor(ChampionatRepository championatRepository, CommentsRepository commentsRepository, LocalRepository localRepository, BookmarkRepository bookmarkRepository, NetworkInfoManager networkInfoManager) {
        // The widest factory in this module, with five dependencies passed through in the same
        // order they arrive. It is the only one here that receives the NetworkInfoManager.
        return new GetLentaInteractor(championatRepository, commentsRepository, localRepository, bookmarkRepository, networkInfoManager);
    }

    @NonNull
    @Override
    protected GetMatchProtocolInteractor createGetMatchProtocolInteractor(ChampionatRepository championatRepository, CommentsRepository commentsRepository) {
        // Championat and comments repositories are passed in signature order; no local repository
        // is involved.
        return new GetMatchProtocolInteractor(championatRepository, commentsRepository);
    }

    @NonNull
    @Override
    protected GetTourInteractor createGetTourInteractor(ChampionatRepository championatRepository) {
        // Needs only the championat repository.
        return new GetTourInteractor(championatRepository);
    }

    @NonNull
    @Override
    protected GetStatTableInteractor createGetStatTableInteractor(ChampionatRepository championatRepository) {
        // The four stat factories that follow each take the championat repository and nothing
        // else.
        return new GetStatTableInteractor(championatRepository);
    }

    @NonNull
    @Override
    protected GetStatPlayersInteractor createGetStatPlayersInteractor(ChampionatRepository championatRepository) {
        // Championat repository only, like the other stat factories.
        return new GetStatPlayersInteractor(championatRepository);
    }

    @NonNull
    @Override
    protected GetStatHeadersInteractor createGetStatHeadersInteractor(ChampionatRepository championatRepository) {
        // Championat repository only.
        return new GetStatHeadersInteractor(championatRepository);
    }

    @NonNull
    @Override
    protected GetStatMatchInteractor createGetStatMatchInteractor(ChampionatRepository championatRepository) {
        // Championat repository only, the last of the stat group.
        return new GetStatMatchInteractor(championatRepository);
    }

    @NonNull
    @Override
    protected GetMatchesInteractor createGetMatchesInteractor(ChampionatRepository championatRepository, LocalRepository localRepository) {
        // Championat first, then local, matching the signature.
        return new GetMatchesInteractor(championatRepository, localRepository);
    }

    @NonNull
    @Override
    protected GetPhotoInteractor createGetPhotoInteractor(ChampionatRepository championatRepository) {
        // Built from the championat repository alone.
        return new GetPhotoInteractor(championatRepository);
    }

    @NonNull
    @Override
    protected SportsFilterInteractor createSportsFilterInteractor(ChampionatRepository refRepository, LocalRepository localRepository) {
        // The championat repository arrives under the name refRepository. It has the same type
        // that the other factories receive as championatRepository, and it is passed first, ahead
        // of the local repository.
        return new SportsFilterInteractor(refRepository, localRepository);
    }

    @NonNull
    @Override
    protected GetMyFeedMatchesInteractor createGetMyFeedMatchesInteractor(ChampionatRepository championatRepository, LocalRepository localRepository) {
        // Championat and local repositories, in signature order.
        return new GetMyFeedMatchesInteractor(championatRepository, localRepository);
    }

    @NonNull
    @Override
    protected GetWatchedTourInteractor createGetWatchedTourInteractor(LocalRepository localRepository) {
        // Needs only the local repository.
        return new GetWatchedTourInteractor(localRepository);
    }

    @Override
    @NonNull
    protected HasLentaFilterInteractor createHasLentaFilterInteractor(LocalRepository localRepository) {
        // Local repository only.
        return new HasLentaFilterInteractor(localRepository);
    }

    @Override
    @NonNull
    protected GetTournamentInteractor createGetTournamentInteractor(ChampionatRepository championatRepository, LocalRepository localRepository) {
        // Championat then local, passed through in order.
        return new GetTournamentInteractor(championatRepository, localRepository);
    }

    @Override
    @NonNull
    protected AuthBySocialInteractor createAuthBySocialInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        // Login-style factories pair the RamblerId repository with the local repository, passed in
        // that order.
        return new AuthBySocialInteractor(ramblerIdRepository, localRepository);
    }

    @Override
    @NonNull
    protected AuthGetSourceInteractor createAuthGetSourceInteractor(RamblerIdRepository ramblerIdRepository) {
        // Takes only the RamblerId repository; no local repository is supplied to this one.
        return new AuthGetSourceInteractor(ramblerIdRepository);
    }

    @Override
    @NonNull
    protected AuthByLoginInteractor createAuthByLoginInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        // RamblerId then local, in signature order.
        return new AuthByLoginInteractor(ramblerIdRepository, localRepository);
    }

    @Override
    @NonNull
    protected GetCaptchaInteractor createGetCaptchaInteractor(RamblerIdRepository ramblerIdRepository) {
        // Depends on the RamblerId repository alone.
        return new GetCaptchaInteractor(ramblerIdRepository);
    }

    @Override
    @NonNull
    protected CreateAccountInteractor createCreateAccountInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        // RamblerId then local, same pattern as the other account factories.
        return new CreateAccountInteractor(ramblerIdRepository, localRepository);
    }

    @Override
    @NonNull
    protected GetCurrentUserInteractor createCurrentUserInteractor(LocalRepository localRepository) {
        // Unlike the other auth factories, this one needs no RamblerId repository, only the local
        // one.
        return new GetCurrentUserInteractor(localRepository);
    }

    @Override
    @NonNull
    protected CreateTwitterAccountInteractor createCreateTwitterAccountInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        // RamblerId then local, passed through in order.
        return new CreateTwitterAccountInteractor(ramblerIdRepository, localRepository);
    }

    @Override
    @NonNull
    protected TwitterTokenInteractor createTwitterTokenInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        return new TwitterTokenInteractor(ramblerIdRepository);
    }

    @NonNull
    @Override
    protected List<? extends DecisionStrategy> createDecisionStrategiesList(PushWooshDataStrategy pushWooshDataStrategy) {
        // Guava's Lists.newArrayList builds a new, mutable ArrayList holding just the PushWoosh
        // strategy, so callers get a one-element list. It keeps the order in which elements are
        // given. Adding another strategy means adding a parameter and listing it in this call.
        return Lists.newArrayList(pushWooshDataStrategy);
    }

    @Override
    @NonNull
    protected HadPushSubscriptionsInteractor createHadPushSubscriptionsInteractor(LocalRepository localRepository) {
        // The push-subscription factories all take the local repository and nothing more.
        return new HadPushSubscriptionsInteractor(localRepository);
    }

    @NonNull
    @Override
    protected GetLocalPushSubscriptionsInteractor createGetPushSubscriptionsInteractor(LocalRepository localRepository) {
        // Local repository only.
        return new GetLocalPushSubscriptionsInteractor(localRepository);
    }

    @NonNull
    @Override
    protected PushSubscriptionTutorialClosedByUserInteractor createPushSubscriptionTutorialClosedByUserInteractor(LocalRepository localRepository) {
        // Local repository only.
        return new PushSubscriptionTutorialClosedByUserInteractor(localRepository);
    }

    @NonNull
    @Override
    protected AddLentaBookmarkInteractor createAddLentaBookmarkInteractor(BookmarkRepository bookmarkRepository, LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor) {
        // Pairs the bookmark repository with a lenta change-notification interactor. Add, remove
        // and remove-all-read all receive a notification interactor of this same type.
        return new AddLentaBookmarkInteractor(bookmarkRepository, lentaBookmarkChangedNotificationInteractor);
    }

    @NonNull
    @Override
    protected AddMatchBookmarkInteractor createAddMatchBookmarkInteractor(BookmarkRepository bookmarkRepository, MatchBookmarkChangedNotificationInteractor matchBookmarkChangedNotificationInteractor) {
        // The match variant takes the match change-notification interactor instead of the lenta
        // one.
        return new AddMatchBookmarkInteractor(bookmarkRepository, matchBookmarkChangedNotificationInteractor);
    }

    @NonNull
    @Override
    protected RemoveLentaBookmarkInteractor createRemoveLentaBookmarkInteractor(BookmarkRepository bookmarkRepository, LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor) {
        // Same two dependencies as the lenta add factory, in the same order.
        return new RemoveLentaBookmarkInteractor(bookmarkRepository, lentaBookmarkChangedNotificationInteractor);
    }

    @Override
    protected RemoveAllReadLentaBookmarksInteractor createRemoveAllReadLentaBookmarksInteractor(BookmarkRepository bookmarkRepository, LocalRepository localRepository, LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor) {
        // Three dependencies: bookmark repository, local repository and the lenta notification
        // interactor, passed in signature order.
        return new RemoveAllReadLentaBookmarksInteractor(bookmarkRepository, localRepository, lentaBookmarkChangedNotificationInteractor);
    }

    @NonNull
    @Override
    protected RemoveMatchBookmarkInteractor createRemoveMatchBookmarkInteractor(BookmarkRepository bookmarkRepository, MatchBookmarkChangedNotificationInteractor matchBookmarkChangedNotificationInteractor) {
        // Mirrors the match add factory: bookmark repository plus the match notification
        // interactor.
        return new RemoveMatchBookmarkInteractor(bookmarkRepository, matchBookmarkChangedNotificationInteractor);
    }

    @NonNull
    @Override
    protected HasLentaBookmarkInteractor createHasLentaBookmarkInteractor(BookmarkRepository bookmarkRepository) {
        // Takes no notification interactor, only the bookmark repository.
        return new HasLentaBookmarkInteractor(bookmarkRepository);
    }

    @NonNull
    @Override
    protected IsSubscribedOnMatchInteractor createIsSubscribedOnMatchInteractor(BookmarkRepository bookmarkRepository, LocalRepository localRepository) {
        // Bookmark then local repository, in signature order.
        return new IsSubscribedOnMatchInteractor(bookmarkRepository, localRepository);
    }

    @Override
    protected GetMatchBookmarksInteractor createGetMatchBookmarksInteractor(ChampionatRepository championatRepository, BookmarkRepository bookmarkRepository) {
        // The signature lists championat first, but the constructor takes the bookmark repository
        // first, so the two are swapped here.
        return new GetMatchBookmarksInteractor(bookmarkRepository, championatRepository);
    }

    @Override
    protected HasBookmarksInteractor createHasBookmarksInteractor(BookmarkRepository bookmarkRepository) {
        // Built from the bookmark repository alone.
        return new HasBookmarksInteractor(bookmarkRepository);
    }

    @Override
    protected GetLentaBookmarksInteractor createGetLentaBookmarksInteractor(ChampionatRepository championatRepository, BookmarkRepository bookmarkRepository, CommentsRepository commentsRepository, LocalRepository localRepository) {
        // The bookmark repository moves from second to first place. The remaining three follow in
        // their signature order: championat, comments, local.
        return new GetLentaBookmarksInteractor(bookmarkRepository, championatRepository, commentsRepository, localRepository);
    }

    @NonNull
    @Override
    protected ConfirmTempFilterSubscriptionsInteractor createConfirmTempFilterSubscriptionsInteractor(LocalRepository localRepository) {
        // The temporary filter-subscription factories from here on are built on the local
        // repository.
        return new ConfirmTempFilterSubscriptionsInteractor(localRepository);
    }

    @NonNull
    @Override
    protected AddTempFilterSubscriptionInteractor createAddTempFilterSubscriptionInteractor(LocalRepository localRepository) {
        // Local repository only.
        return new AddTempFilterSubscriptionInteractor(localRepository);
    }

    @NonNull
    @Override
    protected GetTempFilterSubscriptionsInteractor createGetTempFilterSubscriptionsInteractor(LocalRepository localRepository) {
        // Local repository only.
        return new GetTempFilterSubscriptionsInteractor(localRepository);
    }

    @NonNull
    @Override
    protected RemoveAllTempFilterSubscriptionsInteractor createRemoveAllTempFilterSubscriptionsInteractor(LocalRepository localRepository, TempFilterSubscriptionsRemovalNotificationInteractor tempFilterSubscriptionsRemovalNotificationInteractor) {
        // The only temp-subscription factory with a second dependency: the removal notification
        // interactor, passed after the local repository.
        return new RemoveAllTempFilterSubscriptionsInteractor(localRepository, tempFilterSubscriptionsRemovalNotificationInteractor);
    }

    @NonNull
    @Override
    protected RemoveTempFilterSubscriptionInteractor createRemoveTempFilterSubscriptionInteractor(LocalRepository localRepository) {
        // Local repository only.
        return new RemoveTempFilterSubscriptionInteractor(localRepository);
    }

    @NonNull
    @Override
    protected HasTempFilterSubscriptionModificationsInteractor createHasTempFilterSubscriptionModificationsInteractor(LocalRepository localRepository) {
        // Local repository only.
        return new HasTempFilterSubscriptionModificationsInteractor(localRepository);
    }

    @NonNull
    @Override
    protected RollbackTempFilterSubscriptionsInteractor createRollbackTempFilterSubscriptionsInteractor(LocalRepository localRepository) {
        // Local repository only.
        return new RollbackTempFilterSubscriptionsInteractor(localRepository);
    }

    @NonNull
    @Override
    protected CountTempFilterSubscriptionsInteractor createCountTempFilterSubscriptionsInteractor(LocalRepository localRepository) {
        // Local repository only.
        return new CountTempFilterSubscriptionsInteractor(localRepository);
    }

    @NonNull
    @Override
    protected GetPopularFilterSubscriptionsInteractor createGetPopularFilterSubscriptionsInteractor(Context context, ChampionatRepository championatRepository) {
        // The only factory in this module that receives an Android Context. It is passed first,
        // ahead of the championat repository.
        return new GetPopularFilterSubscriptionsInteractor(context, championatRepository);
    }

    @NonNull
    @Override
    protected SearchFilterSubscriptionsInteractor createSearchFilterSubscriptionsInteractor(ChampionatRepository championatRepository) {
        // Needs only the championat repository.
        return new SearchFilterSubscriptionsInteractor(championatRepository);
    }
}
