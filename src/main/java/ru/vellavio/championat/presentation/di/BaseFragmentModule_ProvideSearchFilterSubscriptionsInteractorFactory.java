/*
 * Supplies a SearchFilterSubscriptionsInteractor to a Dagger graph. It holds a BaseFragmentModule
 * and a ChampionatRepository provider. Each get() resolves the repository and passes it to
 * provideSearchFilterSubscriptionsInteractor, converting a null result into a
 * NullPointerException.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.SearchFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

public final class BaseFragmentModule_ProvideSearchFilterSubscriptionsInteractorFactory implements Factory<SearchFilterSubscriptionsInteractor> {
  private final BaseFragmentModule module;
  /**
   * This provider is held rather than the repository itself, so resolution is deferred until
   * get().
   */
  private final Provider<ChampionatRepository> championatRepositoryProvider;

  public BaseFragmentModule_ProvideSearchFilterSubscriptionsInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> championatRepositoryProvider) {  
    // The asserts protect the constructor only when assertions are enabled; otherwise nulls are
    // accepted silently.
    assert module != null;
    this.module = module;
    assert championatRepositoryProvider != null;
    this.championatRepositoryProvider = championatRepositoryProvider;
  }

  @Override
  public SearchFilterSubscriptionsInteractor get() {  
    // Any exception from the provider or the module propagates straight out of get(), because
    // nothing here catches it.
    SearchFilterSubscriptionsInteractor provided = module.provideSearchFilterSubscriptionsInteractor(championatRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor, exposed through the Factory interface.
   */
  public static Factory<SearchFilterSubscriptionsInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> championatRepositoryProvider) {  
    return new BaseFragmentModule_ProvideSearchFilterSubscriptionsInteractorFactory(module, championatRepositoryProvider);
  }
}
