/*
 * Fills the injected fields of a CommentsListPresenter. injectMembers first runs the injector for
 * the Presenter base type and then takes one object from each of the five interactor providers,
 * assigning each to its matching package-visible field on the presenter. The constructor only
 * stores the injector and the providers, and create is a static shortcut to it.
 */
package ru.vellavio.championat.presentation.presenters.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.auth.AuthLogoutInteractor;
import ru.vellavio.championat.domain.interactor.auth.GetCurrentUserInteractor;
import ru.vellavio.championat.domain.interactor.lenta.GetCommentsInteractor;
import ru.vellavio.championat.domain.interactor.lenta.PostLentaCommentInteractor;
import ru.vellavio.championat.domain.interactor.lenta.SetLentaCommentsRatingInteractor;
import ru.vellavio.championat.presentation.navigation.CommentRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.CommentsListView;

public final class CommentsListPresenter_MembersInjector implements MembersInjector<CommentsListPresenter> {
  /**
   * Handles the members declared by the Presenter base type, which this class does not set itself.
   */
  private final MembersInjector<Presenter<CommentsListView, CommentRouter>> supertypeInjector;
  private final Provider<GetCommentsInteractor> getCommentsInteractorProvider;
  private final Provider<PostLentaCommentInteractor> postCommentInteractorProvider;
  private final Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider;
  private final Provider<SetLentaCommentsRatingInteractor> setCommentRatingInteractorProvider;
  private final Provider<AuthLogoutInteractor> authLogoutInteractorProvider;

  public CommentsListPresenter_MembersInjector(MembersInjector<Presenter<CommentsListView, CommentRouter>> supertypeInjector, Provider<GetCommentsInteractor> getCommentsInteractorProvider, Provider<PostLentaCommentInteractor> postCommentInteractorProvider, Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider, Provider<SetLentaCommentsRatingInteractor> setCommentRatingInteractorProvider, Provider<AuthLogoutInteractor> authLogoutInteractorProvider) {  
    // These checks run only when Java assertions are enabled; without them a null provider is
    // stored and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getCommentsInteractorProvider != null;
    this.getCommentsInteractorProvider = getCommentsInteractorProvider;
    assert postCommentInteractorProvider != null;
    this.postCommentInteractorProvider = postCommentInteractorProvider;
    assert getCurrentUserInteractorProvider != null;
    this.getCurrentUserInteractorProvider = getCurrentUserInteractorProvider;
    assert setCommentRatingInteractorProvider != null;
    this.setCommentRatingInteractorProvider = setCommentRatingInteractorProvider;
    assert authLogoutInteractorProvider != null;
    this.authLogoutInteractorProvider = authLogoutInteractorProvider;
  }

  @Override
  public void injectMembers(CommentsListPresenter instance) {  
    // A null instance is rejected before any provider is called, so no dependency is requested for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are set first, then the fields declared by the subclass.
    supertypeInjector.injectMembers(instance);
    // Each call to injectMembers asks every provider again; whether that returns a new object or a
    // shared one is up to the provider.
    instance.getCommentsInteractor = getCommentsInteractorProvider.get();
    instance.postCommentInteractor = postCommentInteractorProvider.get();
    instance.getCurrentUserInteractor = getCurrentUserInteractorProvider.get();
    instance.setCommentRatingInteractor = setCommentRatingInteractorProvider.get();
    instance.authLogoutInteractor = authLogoutInteractorProvider.get();
  }

  /**
   * The same as calling the constructor, with the arguments in the same order.
   */
  public static MembersInjector<CommentsListPresenter> create(MembersInjector<Presenter<CommentsListView, CommentRouter>> supertypeInjector, Provider<GetCommentsInteractor> getCommentsInteractorProvider, Provider<PostLentaCommentInteractor> postCommentInteractorProvider, Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider, Provider<SetLentaCommentsRatingInteractor> setCommentRatingInteractorProvider, Provider<AuthLogoutInteractor> authLogoutInteractorProvider) {
    return new CommentsListPresenter_MembersInjector(supertypeInjector, getCommentsInteractorProvider, postCommentInteractorProvider, getCurrentUserInteractorProvider, setCommentRatingInteractorProvider, authLogoutInteractorProvider);
  }
}
