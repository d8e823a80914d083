/*
 * Declares a Dagger subcomponent scoped with @FragmentScope that builds fragment-level presenters
 * from FragmentModule and from bindings inherited from the component that creates it. Each
 * parameterless method is a provision method: Dagger resolves the returned type and every
 * constructor or @Provides dependency behind it. Bindings marked @FragmentScope are shared for the
 * life of one FragmentComponent instance, while unscoped ones are built fresh on each call.
 * Screens that need shared state must therefore hold the same component.
 */
package ru.vellavio.championat.presentation.di;

import dagger.Subcomponent;

import ru.vellavio.championat.presentation.presenters.auth.AuthCreatePresenter;
import ru.vellavio.championat.presentation.presenters.auth.AuthLoginPresenter;
import ru.vellavio.championat.presentation.presenters.auth.AuthWebPresenter;
import ru.vellavio.championat.presentation.presenters.bookmarks.BookmarksPresenter;
import ru.vellavio.championat.presentation.presenters.bookmarks.CleanUpBookmarksPresenter;
import ru.vellavio.championat.presentation.presenters.bookmarks.LentaBookmarksPresenter;
import ru.vellavio.championat.presentation.presenters.bookmarks.MatchBookmarksPresenter;
import ru.vellavio.championat.presentation.presenters.comment.CommentsListPresenter;
import ru.vellavio.championat.presentation.presenters.profile.MainProfilePresenter;
import ru.vellavio.championat.presentation.presenters.profile.ChangeFontPresenter;
import ru.vellavio.championat.presentation.presenters.profile.AboutAppPresenter;
import ru.vellavio.championat.presentation.presenters.profile.TermUsePresenter;
import ru.vellavio.championat.presentation.presenters.deciding.DecidingPresenter;
import ru.vellavio.championat.presentation.presenters.lenta.ArticlePresenter;
import ru.vellavio.championat.presentation.presenters.lenta.EmbedPresenter;
import ru.vellavio.championat.presentation.presenters.lenta.HasLentaFilterPresenter;
import ru.vellavio.championat.presentation.presenters.lenta.LentaPresenter;
import ru.vellavio.championat.presentation.presenters.lenta.PhotoArticlePresenter;
import ru.vellavio.championat.presentation.presenters.lenta.PhotoPresenter;
import ru.vellavio.championat.presentation.presenters.lenta.filter.SportKindsFilterPresenter;
import ru.vellavio.championat.presentation.presenters.lenta.filter.SportsFilterPresenter;
import ru.vellavio.championat.presentation.presenters.match.MatchFilterPresenter;
import ru.vellavio.championat.presentation.presenters.match.MatchProtocolPresenter;
import ru.vellavio.championat.presentation.presenters.match.MatchesPresenter;
import ru.vellavio.championat.presentation.presenters.myfeed.MyFeedPresenter;
import ru.vellavio.championat.presentation.presenters.myfeed.MyLentaMatchesPresenter;
import ru.vellavio.championat.presentation.presenters.myfeed.RemoveAllFilterSubscriptionsPresenter;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsFilterPresenter;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsPresenter;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsSportsPresenter;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsTeamsAndPlayersPresenter;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicCalendarPresenter;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicMedalPresenter;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicPresenter;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicProtocolMatchPresenter;
import ru.vellavio.championat.presentation.presenters.onboarding.SubscriptionsIntroducePresenter;
import ru.vellavio.championat.presentation.presenters.stat.StatMatchPresenter;
import ru.vellavio.championat.presentation.presenters.stat.StatPlayersPresenter;
import ru.vellavio.championat.presentation.presenters.stat.StatSelectSportPresenter;
import ru.vellavio.championat.presentation.presenters.stat.StatTablePresenter;
import ru.vellavio.championat.presentation.presenters.stat.TourPresenter;
import ru.vellavio.championat.presentation.presenters.stat.TournamentPresenter;

/**
 * Dagger matches this annotation against scoped bindings; a binding with a different scope that no
 * ancestor component declares makes the build fail.
 */
@FragmentScope
@Subcomponent(modules = {FragmentModule.class})
public interface FragmentComponent {

    // Dagger keys each provision method by its return type alone, so the method name is free.
    // Every type listed here still needs a binding, either an @Inject constructor or a @Provides
    // method, or the graph will not compile.
    OlympicCalendarPresenter getOlympicCalendarPresenter();

    OlympicProtocolMatchPresenter getOlympicProtocolMatchPresenter();

    OlympicMedalPresenter getOlympicMedalPresenter();

    SportsFilterPresenter getSportsFilterPresenter();

    // The method name and the returned type spell the sport part differently: callers use
    // getSportsKindsFilterPresenter while the binding is SportKindsFilterPresenter.
    SportKindsFilterPresenter getSportsKindsFilterPresenter();

    LentaPresenter getLentaPresenter();

    TournamentPresenter getTournamentPresenter();

    AuthLoginPresenter getAuthLoginPresenter();

    // Returns AuthWebPresenter despite the method name; renaming either side matters only to
    // callers, not to Dagger.
    AuthWebPresenter getAuthSocialPresenter();

    AuthCreatePresenter getAuthCreatePresenter();

    CommentsListPresenter getCommentsListPresenter();

    MainProfilePresenter getMainProfilePresenter();

    ChangeFontPresenter getChangeFontPresenter();

    AboutAppPresenter getAboutAppPresenter();

    TermUsePresenter getTermUsePresenter();

    // Adding a method here is enough to expose a new presenter, provided all its dependencies are
    // bound in this component or an ancestor.
    MatchesPresenter getMatchesPresenter();

    MatchFilterPresenter getMatchFilterPresenter();

    MatchProtocolPresenter getMatchProtocolPresenter();

    StatSelectSportPresenter getStatSelectSportPresenter();

    StatTablePresenter getStatTablePresenter();

    TourPresenter getTourPresenter();

    MyFeedPresenter getMyFeedPresenter();

    MyLentaMatchesPresenter getMyLentaMatchesPresenter();

    // Each presenter type appears once here; a second method returning the same type would resolve
    // to the same binding.
    BookmarksPresenter getBookmarksPresenter();

    LentaBookmarksPresenter getLentaBookmarksPresenter();

    MatchBookmarksPresenter getMatchBookmarksPresenter();

    CleanUpBookmarksPresenter getCleanUpBookmarksPresenter();

    PhotoPresenter getPhotoPresenter();

    ArticlePresenter getArticlePresenter();

    PhotoArticlePresenter getPhotoArticlePresenter();

    EmbedPresenter getEmbedPresenter();

    HasLentaFilterPresenter getHasLentaFilterPresenter();

    // Provision methods cannot take parameters, so any per-screen value a presenter needs must
    // come from a binding, such as one in FragmentModule.
    SubscriptionsPresenter getSubscriptionsPresenter();

    SubscriptionsSportsPresenter getSubscriptionsSportsPresenter();

    SubscriptionsTeamsAndPlayersPresenter getSubscriptionsTeamsAndPlayersPresenter();

    SubscriptionsFilterPresenter getSubscriptionsFilterPresenter();

    RemoveAllFilterSubscriptionsPresenter getRemoveAllFilterSubscriptionsPresenter();

    StatPlayersPresenter getStatPlayersPresenter();

    StatMatchPresenter getStatMatchPresenter();

    OlympicPresenter getOlympicPresenter();

    DecidingPresenter getDecidingPresenter();

    // As with the others, this can only be called once the parent has created the subcomponent,
    // because a subcomponent instance exists only through its parent.
    SubscriptionsIntroducePresenter getSubscriptionsIntroducePresenter();
}
