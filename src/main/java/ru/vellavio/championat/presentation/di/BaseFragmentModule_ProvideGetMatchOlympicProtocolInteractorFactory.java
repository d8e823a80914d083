/*
 * Supplies a GetMatchOlympicProtocolInteractor to a Dagger graph. It holds a BaseFragmentModule
 * plus providers for OlympicRepository and CommentsRepository. On every get() it pulls one value
 * from each provider and hands both to the module's provideGetMatchOlympicProtocolInteractor. A
 * null result becomes an exception instead of being returned.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.olympic.GetMatchOlympicProtocolInteractor;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.OlympicRepository;

public final class BaseFragmentModule_ProvideGetMatchOlympicProtocolInteractorFactory implements Factory<GetMatchOlympicProtocolInteractor> {
  private final BaseFragmentModule module;
  private final Provider<OlympicRepository> olympicRepositoryProvider;
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  public BaseFragmentModule_ProvideGetMatchOlympicProtocolInteractorFactory(BaseFragmentModule module, Provider<OlympicRepository> olympicRepositoryProvider, Provider<CommentsRepository> commentsRepositoryProvider) {  
    // The constructor's null checks depend on JVM assertions being enabled; when they are
    // disabled, nulls pass through unchecked.
    assert module != null;
    this.module = module;
    assert olympicRepositoryProvider != null;
    this.olympicRepositoryProvider = olympicRepositoryProvider;
    assert commentsRepositoryProvider != null;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
  }

  @Override
  public GetMatchOlympicProtocolInteractor get() {  
    // The repositories are requested at call time, not at construction, so the module receives
    // whatever the providers yield at that moment. The olympic provider is resolved before the
    // comments provider.
    GetMatchOlympicProtocolInteractor provided = module.provideGetMatchOlympicProtocolInteractor(olympicRepositoryProvider.get(), commentsRepositoryProvider.get());
    // A null from the module would break the non-null contract of this binding, so it is turned
    // into a NullPointerException with a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetMatchOlympicProtocolInteractor> create(BaseFragmentModule module, Provider<OlympicRepository> olympicRepositoryProvider, Provider<CommentsRepository> commentsRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetMatchOlympicProtocolInteractorFactory(module, olympicRepositoryProvider, commentsRepositoryProvider);
  }
}
