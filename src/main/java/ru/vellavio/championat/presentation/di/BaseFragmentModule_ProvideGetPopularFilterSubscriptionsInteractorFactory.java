/*
 * Supplies a GetPopularFilterSubscriptionsInteractor to a Dagger graph. Unlike most neighbouring
 * factories, one of its inputs is an Android Context alongside the ChampionatRepository. get()
 * resolves the Context first, then the repository, and passes both to
 * provideGetPopularFilterSubscriptionsInteractor, throwing if that returns null.
 */
package ru.vellavio.championat.presentation.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.GetPopularFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

public final class BaseFragmentModule_ProvideGetPopularFilterSubscriptionsInteractorFactory implements Factory<GetPopularFilterSubscriptionsInteractor> {
  private final BaseFragmentModule module;
  /**
   * This holds a provider for the Context, not the Context itself, so the Context is obtained anew
   * on each get() call.
   */
  private final Provider<Context> contextProvider;
  private final Provider<ChampionatRepository> championatRepositoryProvider;

  public BaseFragmentModule_ProvideGetPopularFilterSubscriptionsInteractorFactory(BaseFragmentModule module, Provider<Context> contextProvider, Provider<ChampionatRepository> championatRepositoryProvider) {  
    // The asserts apply only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert championatRepositoryProvider != null;
    this.championatRepositoryProvider = championatRepositoryProvider;
  }

  @Override
  public GetPopularFilterSubscriptionsInteractor get() {  
    // The argument order, Context then repository, must match the module method's parameter list,
    // because Java binds arguments by position.
    GetPopularFilterSubscriptionsInteractor provided = module.provideGetPopularFilterSubscriptionsInteractor(contextProvider.get(), championatRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Exposes the constructor through the Factory interface for graph wiring.
   */
  public static Factory<GetPopularFilterSubscriptionsInteractor> create(BaseFragmentModule module, Provider<Context> contextProvider, Provider<ChampionatRepository> championatRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetPopularFilterSubscriptionsInteractorFactory(module, contextProvider, championatRepositoryProvider);
  }
}
