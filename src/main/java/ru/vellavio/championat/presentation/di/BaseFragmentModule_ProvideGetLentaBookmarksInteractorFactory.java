/*
 * Builds the GetLentaBookmarksInteractor binding. The factory holds BaseFragmentModule and four
 * providers, for ChampionatRepository, BookmarkRepository, CommentsRepository and LocalRepository;
 * get() asks each provider once in that order, passes the four values to
 * provideGetLentaBookmarksInteractor, and turns a null result into NullPointerException. Nothing
 * is cached between calls.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.bookmark.GetLentaBookmarksInteractor;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideGetLentaBookmarksInteractorFactory implements Factory<GetLentaBookmarksInteractor> {
  private final BaseFragmentModule module;
  private final Provider<ChampionatRepository> championatRepositoryProvider;
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;
  private final Provider<CommentsRepository> commentsRepositoryProvider;
  /**
   * The field order matches the module method's parameter order, which is what get() relies on
   * when it passes the values positionally.
   */
  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * All four checks are asserts, so they run only with assertions enabled; otherwise a null
   * provider is first noticed when get() dereferences it.
   */
  public BaseFragmentModule_ProvideGetLentaBookmarksInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> championatRepositoryProvider, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<CommentsRepository> commentsRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert championatRepositoryProvider != null;
    this.championatRepositoryProvider = championatRepositoryProvider;
    assert bookmarkRepositoryProvider != null;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    assert commentsRepositoryProvider != null;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public GetLentaBookmarksInteractor get() {  
    // Evaluation is left to right: if the BookmarkRepository provider throws, the
    // CommentsRepository and LocalRepository providers are not asked and the module method is not
    // called.
    GetLentaBookmarksInteractor provided = module.provideGetLentaBookmarksInteractor(championatRepositoryProvider.get(), bookmarkRepositoryProvider.get(), commentsRepositoryProvider.get(), localRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same four providers, in the same order as the constructor.
   */
  public static Factory<GetLentaBookmarksInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> championatRepositoryProvider, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<CommentsRepository> commentsRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetLentaBookmarksInteractorFactory(module, championatRepositoryProvider, bookmarkRepositoryProvider, commentsRepositoryProvider, localRepositoryProvider);
  }
}
