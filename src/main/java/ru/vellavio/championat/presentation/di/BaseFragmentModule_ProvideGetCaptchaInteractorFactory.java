/*
 * Builds the GetCaptchaInteractor binding: get() fetches a RamblerIdRepository from its provider
 * and hands it to BaseFragmentModule.provideGetCaptchaInteractor, throwing NullPointerException if
 * the module gives back null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.auth.GetCaptchaInteractor;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

public final class BaseFragmentModule_ProvideGetCaptchaInteractorFactory implements Factory<GetCaptchaInteractor> {
  private final BaseFragmentModule module;
  private final Provider<RamblerIdRepository> ramblerIdRepositoryProvider;

  public BaseFragmentModule_ProvideGetCaptchaInteractorFactory(BaseFragmentModule module, Provider<RamblerIdRepository> ramblerIdRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert ramblerIdRepositoryProvider != null;
    // Only the provider is kept, so each get() requests the repository anew rather than reusing
    // one captured here; the assert above runs only with assertions enabled.
    this.ramblerIdRepositoryProvider = ramblerIdRepositoryProvider;
  }

  @Override
  public GetCaptchaInteractor get() {  
    // No result is cached: two get() calls mean two module calls and two repository requests.
    GetCaptchaInteractor provided = module.provideGetCaptchaInteractor(ramblerIdRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetCaptchaInteractor> create(BaseFragmentModule module, Provider<RamblerIdRepository> ramblerIdRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetCaptchaInteractorFactory(module, ramblerIdRepositoryProvider);
  }
}
