/*
 * Supplies a GetPhotoInteractor to a Dagger graph by passing a single ChampionatRepository from
 * its provider to the module's provideGetPhotoInteractor on every get(). A null result raises a
 * NullPointerException.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.GetPhotoInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

public final class BaseFragmentModule_ProvideGetPhotoInteractorFactory implements Factory<GetPhotoInteractor> {
  private final BaseFragmentModule module;
  private final Provider<ChampionatRepository> repositoryProvider;

  public BaseFragmentModule_ProvideGetPhotoInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider) {  
    // This is active only under JVM assertions; otherwise nulls are stored and fail later inside
    // get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPhotoInteractor get() {  
    // The repository is resolved at call time, so each get() sees the provider's current output.
    GetPhotoInteractor provided = module.provideGetPhotoInteractor(repositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation path that matches the constructor and returns the Factory type.
   */
  public static Factory<GetPhotoInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider) {  
    return new BaseFragmentModule_ProvideGetPhotoInteractorFactory(module, repositoryProvider);
  }
}
