/*
 * Assembles a PostLentaCommentInteractor from a CommentsRepository and a LocalRepository. get()
 * pulls one of each from the stored providers and passes them, in that order, to
 * BaseFragmentModule.providePostLentaCommentInteractor, then returns the result only if it is
 * non-null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.PostLentaCommentInteractor;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvidePostLentaCommentInteractorFactory implements Factory<PostLentaCommentInteractor> {
  private final BaseFragmentModule module;

  /**
   * Although named repositoryProvider, this field is typed for CommentsRepository and supplies the
   * first argument of the module method.
   */
  private final Provider<CommentsRepository> repositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvidePostLentaCommentInteractorFactory(BaseFragmentModule module, Provider<CommentsRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public PostLentaCommentInteractor get() {  
    // The comments repository is fetched before the local repository because Java evaluates call
    // arguments left to right. An exception from the first provider skips the second.
    PostLentaCommentInteractor result = module.providePostLentaCommentInteractor(repositoryProvider.get(), localRepositoryProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * create() forwards its arguments in the same order the constructor expects: module, comments
   * provider, local provider.
   */
  public static Factory<PostLentaCommentInteractor> create(BaseFragmentModule module, Provider<CommentsRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvidePostLentaCommentInteractorFactory(module, repositoryProvider, localRepositoryProvider);
  }
}
