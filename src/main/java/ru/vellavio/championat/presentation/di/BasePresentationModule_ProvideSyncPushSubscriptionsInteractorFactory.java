/*
 * Assembles SyncPushSubscriptionsInteractor from four graph dependencies: an Android Context, a
 * LocalRepository, a ChampionatRepository and a BookmarkRepository. get() pulls each one from its
 * provider and passes them, in that order, to
 * BasePresentationModule.provideSyncPushSubscriptionsInteractor, then rejects a null result. No
 * instance is kept, so each get() asks every provider and the module again.
 */
package ru.vellavio.championat.presentation.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.push.SyncPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BasePresentationModule_ProvideSyncPushSubscriptionsInteractorFactory implements Factory<SyncPushSubscriptionsInteractor> {
  private final BasePresentationModule module;
  /**
   * The Context comes from the graph like the repositories, so which Context is supplied is
   * decided by whatever binds it.
   */
  private final Provider<Context> contextProvider;
  private final Provider<LocalRepository> localRepositoryProvider;
  private final Provider<ChampionatRepository> championatRepositoryProvider;
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;
  
  public BasePresentationModule_ProvideSyncPushSubscriptionsInteractorFactory(BasePresentationModule module, Provider<Context> contextProvider, Provider<LocalRepository> localRepositoryProvider, Provider<ChampionatRepository> championatRepositoryProvider, Provider<BookmarkRepository> bookmarkRepositoryProvider) {  
    // The five asserts run only when assertions are enabled; with them off, a null provider is
    // stored and fails at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
    assert championatRepositoryProvider != null;
    this.championatRepositoryProvider = championatRepositoryProvider;
    assert bookmarkRepositoryProvider != null;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }
  
  @Override
  public SyncPushSubscriptionsInteractor get() {  
    // Arguments are evaluated left to right, so a provider that throws stops the later providers
    // and the module call. The order here mirrors the module method's parameters.
    SyncPushSubscriptionsInteractor provided = module.provideSyncPushSubscriptionsInteractor(contextProvider.get(), localRepositoryProvider.get(), championatRepositoryProvider.get(), bookmarkRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<SyncPushSubscriptionsInteractor> create(BasePresentationModule module, Provider<Context> contextProvider, Provider<LocalRepository> localRepositoryProvider, Provider<ChampionatRepository> championatRepositoryProvider, Provider<BookmarkRepository> bookmarkRepositoryProvider) {  
    return new BasePresentationModule_ProvideSyncPushSubscriptionsInteractorFactory(module, contextProvider, localRepositoryProvider, championatRepositoryProvider, bookmarkRepositoryProvider);
  }
}
