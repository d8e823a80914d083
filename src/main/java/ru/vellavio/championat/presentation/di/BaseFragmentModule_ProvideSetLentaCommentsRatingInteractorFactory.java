/*
 * Assembles a SetLentaCommentsRatingInteractor from a CommentsRepository and a LocalRepository,
 * each fetched from its provider, through
 * BaseFragmentModule.provideSetLentaCommentsRatingInteractor. Every get() fetches both
 * dependencies again and calls the module again.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.SetLentaCommentsRatingInteractor;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideSetLentaCommentsRatingInteractorFactory implements Factory<SetLentaCommentsRatingInteractor> {
  private final BaseFragmentModule module;

  /**
   * The provider for the comments repository. Its type, CommentsRepository, is what separates it
   * from the local repository provider below.
   */
  private final Provider<CommentsRepository> repositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideSetLentaCommentsRatingInteractorFactory(BaseFragmentModule module, Provider<CommentsRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    // These assertions apply only when assertions are enabled. Without them a null provider is
    // stored and only fails inside get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override 
  public SetLentaCommentsRatingInteractor get() {  
    // The comments repository is resolved before the local one because Java evaluates arguments
    // left to right.
    SetLentaCommentsRatingInteractor provided = module.provideSetLentaCommentsRatingInteractor(repositoryProvider.get(), localRepositoryProvider.get());
    // Converts a null module result into an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor, with the arguments in the same order.
   */
  public static Factory<SetLentaCommentsRatingInteractor> create(BaseFragmentModule module, Provider<CommentsRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideSetLentaCommentsRatingInteractorFactory(module, repositoryProvider, localRepositoryProvider);
  }
}
