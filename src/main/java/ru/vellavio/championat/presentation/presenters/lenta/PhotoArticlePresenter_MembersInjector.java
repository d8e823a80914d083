/*
 * Injects a PhotoArticlePresenter by first running the injector for its
 * Presenter<PhotoArticleView, MainRouter> base type and then assigning getPhotoInteractor from the
 * provider, which is queried again on each call.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.GetPhotoInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.PhotoArticleView;

public final class PhotoArticlePresenter_MembersInjector implements MembersInjector<PhotoArticlePresenter> {
  private final MembersInjector<Presenter<PhotoArticleView, MainRouter>> supertypeInjector;
  private final Provider<GetPhotoInteractor> getPhotoInteractorProvider;

  public PhotoArticlePresenter_MembersInjector(
      MembersInjector<Presenter<PhotoArticleView, MainRouter>> supertypeInjector,
      Provider<GetPhotoInteractor> getPhotoInteractorProvider) {  
    // These asserts only act when assertions are enabled; otherwise a null argument passes
    // through.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getPhotoInteractorProvider != null;
    this.getPhotoInteractorProvider = getPhotoInteractorProvider;
  }

  @Override
  public void injectMembers(PhotoArticlePresenter instance) {  
    // Null instances are refused before the base injector or the provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Works only because the target field is package-private and this class shares its package.
    instance.getPhotoInteractor = getPhotoInteractorProvider.get();
  }

  public static MembersInjector<PhotoArticlePresenter> create(
      MembersInjector<Presenter<PhotoArticleView, MainRouter>> supertypeInjector,
      Provider<GetPhotoInteractor> getPhotoInteractorProvider) {  
    // Static factory, same as calling the constructor.
    return new PhotoArticlePresenter_MembersInjector(supertypeInjector, getPhotoInteractorProvider);
  }
}
