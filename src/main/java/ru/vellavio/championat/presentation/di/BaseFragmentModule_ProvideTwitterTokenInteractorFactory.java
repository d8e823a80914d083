/*
 * Supplies a TwitterTokenInteractor built by BaseFragmentModule.provideTwitterTokenInteractor from
 * a RamblerIdRepository and a LocalRepository, both taken from providers. Nothing is retained
 * between calls, so each get() resolves both repositories and calls the module again.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.auth.TwitterTokenInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

public final class BaseFragmentModule_ProvideTwitterTokenInteractorFactory implements Factory<TwitterTokenInteractor> {
  private final BaseFragmentModule module;

  /**
   * Supplies the RamblerIdRepository, which is passed as the first module argument.
   */
  private final Provider<RamblerIdRepository> ramblerIdRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideTwitterTokenInteractorFactory(BaseFragmentModule module, Provider<RamblerIdRepository> ramblerIdRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    // Only checked with assertions enabled. Otherwise a null provider is accepted and fails in
    // get().
    assert module != null;
    this.module = module;
    assert ramblerIdRepositoryProvider != null;
    this.ramblerIdRepositoryProvider = ramblerIdRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override 
  public TwitterTokenInteractor get() {  
    // The RamblerIdRepository is resolved before the LocalRepository, following Java's
    // left-to-right argument evaluation.
    TwitterTokenInteractor provided = module.provideTwitterTokenInteractor(ramblerIdRepositoryProvider.get(), localRepositoryProvider.get());
    // Rejects a null result with a NullPointerException so no injection site receives null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static Factory<TwitterTokenInteractor> create(BaseFragmentModule module, Provider<RamblerIdRepository> ramblerIdRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideTwitterTokenInteractorFactory(module, ramblerIdRepositoryProvider, localRepositoryProvider);
  }
}
