/*
 * Fills a PhotoPresenter in two steps: the injector for its Presenter<PhotoFragmentView,
 * CommentRouter> base type runs first, then getPhotoCommentsCountInteractor is assigned from its
 * provider. Both dependencies are held from construction, and the provider is asked again on every
 * injectMembers call.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.GetPhotoCommentsCountInteractor;
import ru.vellavio.championat.presentation.navigation.CommentRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.PhotoFragmentView;

public final class PhotoPresenter_MembersInjector implements MembersInjector<PhotoPresenter> {
  private final MembersInjector<Presenter<PhotoFragmentView, CommentRouter>> supertypeInjector;
  private final Provider<GetPhotoCommentsCountInteractor> getPhotoCommentsCountInteractorProvider;

  public PhotoPresenter_MembersInjector(
      MembersInjector<Presenter<PhotoFragmentView, CommentRouter>> supertypeInjector,
      Provider<GetPhotoCommentsCountInteractor> getPhotoCommentsCountInteractorProvider) {  
    // These asserts only run when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getPhotoCommentsCountInteractorProvider != null;
    this.getPhotoCommentsCountInteractorProvider = getPhotoCommentsCountInteractorProvider;
  }

  @Override
  public void injectMembers(PhotoPresenter instance) {  
    // A null target fails fast, before any injection or provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Possible only because the field is package-private and this class is in the same package.
    instance.getPhotoCommentsCountInteractor = getPhotoCommentsCountInteractorProvider.get();
  }

  public static MembersInjector<PhotoPresenter> create(
      MembersInjector<Presenter<PhotoFragmentView, CommentRouter>> supertypeInjector,
      Provider<GetPhotoCommentsCountInteractor> getPhotoCommentsCountInteractorProvider) {  
    // Static factory equivalent to the constructor.
    return new PhotoPresenter_MembersInjector(supertypeInjector, getPhotoCommentsCountInteractorProvider);
  }
}
