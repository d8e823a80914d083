/*
 * Builds the GetLentaInteractor binding from five dependencies: ChampionatRepository,
 * CommentsRepository, LocalRepository (held as inmemoryLocalRepositoryProvider),
 * BookmarkRepository and NetworkInfoManager. get() requests one value from each provider in that
 * order, passes them to BaseFragmentModule.provideGetLentaInteractor, and throws
 * NullPointerException if the module returns null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.NetworkInfoManager;
import ru.vellavio.championat.domain.interactor.lenta.GetLentaInteractor;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideGetLentaInteractorFactory implements Factory<GetLentaInteractor> {
  private final BaseFragmentModule module;
  private final Provider<ChampionatRepository> repositoryProvider;
  private final Provider<CommentsRepository> commentsRepositoryProvider;
  private final Provider<LocalRepository> inmemoryLocalRepositoryProvider;
  private final Provider<BookmarkRepository> bookmarksRepositoryProvider;
  /**
   * NetworkInfoManager is the only dependency here that is not a repository; it is requested like
   * the others at each get().
   */
  private final Provider<NetworkInfoManager> networkInfoManagerProvider;

  /**
   * Parameter order here is repository, comments, local, bookmarks, network; since every provider
   * type differs, a misordered call fails to compile.
   */
  public BaseFragmentModule_ProvideGetLentaInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<CommentsRepository> commentsRepositoryProvider, Provider<LocalRepository> inmemoryLocalRepositoryProvider, Provider<BookmarkRepository> bookmarksRepositoryProvider, Provider<NetworkInfoManager> networkInfoManagerProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert commentsRepositoryProvider != null;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    assert inmemoryLocalRepositoryProvider != null;
    this.inmemoryLocalRepositoryProvider = inmemoryLocalRepositoryProvider;
    assert bookmarksRepositoryProvider != null;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    assert networkInfoManagerProvider != null;
    this.networkInfoManagerProvider = networkInfoManagerProvider;
  }

  @Override
  public GetLentaInteractor get() {  
    // With five providers called left to right, a failure in the fourth (BookmarkRepository) means
    // the NetworkInfoManager provider is never asked and no interactor is built, while the first
    // three calls have already happened.
    GetLentaInteractor provided = module.provideGetLentaInteractor(repositoryProvider.get(), commentsRepositoryProvider.get(), inmemoryLocalRepositoryProvider.get(), bookmarksRepositoryProvider.get(), networkInfoManagerProvider.get());
    // Only a null interactor is rejected; the values passed into the module are not checked here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetLentaInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<CommentsRepository> commentsRepositoryProvider, Provider<LocalRepository> inmemoryLocalRepositoryProvider, Provider<BookmarkRepository> bookmarksRepositoryProvider, Provider<NetworkInfoManager> networkInfoManagerProvider) {  
    return new BaseFragmentModule_ProvideGetLentaInteractorFactory(module, repositoryProvider, commentsRepositoryProvider, inmemoryLocalRepositoryProvider, bookmarksRepositoryProvider, networkInfoManagerProvider);
  }
}
