/*
 * Builds the GetArticleInteractor binding. The factory holds providers for ChampionatRepository,
 * CommentsRepository and LocalRepository, the last under the name inmemoryLocalRepositoryProvider;
 * get() asks each provider once, left to right, passes the three values to
 * BaseFragmentModule.provideGetArticleInteractor, and throws NullPointerException if the module
 * returns null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.GetArticleInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideGetArticleInteractorFactory implements Factory<GetArticleInteractor> {
  private final BaseFragmentModule module;
  private final Provider<ChampionatRepository> repositoryProvider;
  private final Provider<CommentsRepository> commentsRepositoryProvider;
  /**
   * Despite its name, this field is typed only as Provider<LocalRepository>; which implementation
   * arrives is decided where the component wires this factory.
   */
  private final Provider<LocalRepository> inmemoryLocalRepositoryProvider;

  public BaseFragmentModule_ProvideGetArticleInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<CommentsRepository> commentsRepositoryProvider, Provider<LocalRepository> inmemoryLocalRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert commentsRepositoryProvider != null;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    assert inmemoryLocalRepositoryProvider != null;
    this.inmemoryLocalRepositoryProvider = inmemoryLocalRepositoryProvider;
  }

  @Override
  public GetArticleInteractor get() {  
    // If any provider throws, the later ones are not asked and the module method is never called;
    // for example a failing CommentsRepository provider leaves the LocalRepository provider
    // untouched.
    GetArticleInteractor provided = module.provideGetArticleInteractor(repositoryProvider.get(), commentsRepositoryProvider.get(), inmemoryLocalRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point taking the same four arguments in the same order as the constructor.
   */
  public static Factory<GetArticleInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<CommentsRepository> commentsRepositoryProvider, Provider<LocalRepository> inmemoryLocalRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetArticleInteractorFactory(module, repositoryProvider, commentsRepositoryProvider, inmemoryLocalRepositoryProvider);
  }
}
