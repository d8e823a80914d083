/*
 * Provides a GetPhotoCommentsCountInteractor by passing a CommentsRepository from the held
 * provider to BaseFragmentModule.providePhotoCommentsCountInteractor. The module method is named
 * without the Get prefix that its return type carries.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.GetPhotoCommentsCountInteractor;
import ru.vellavio.championat.domain.repository.CommentsRepository;

public final class BaseFragmentModule_ProvidePhotoCommentsCountInteractorFactory implements Factory<GetPhotoCommentsCountInteractor> {
  private final BaseFragmentModule module;

  private final Provider<CommentsRepository> commentsRepositoryProvider;

  public BaseFragmentModule_ProvidePhotoCommentsCountInteractorFactory(BaseFragmentModule module, Provider<CommentsRepository> commentsRepositoryProvider) {  
    // These asserts only state the non-null precondition; they are active only when assertions are
    // enabled.
    assert module != null;
    this.module = module;
    assert commentsRepositoryProvider != null;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
  }

  @Override
  public GetPhotoCommentsCountInteractor get() {  
    // A fresh repository is requested from the provider on every call, before the module method
    // runs.
    GetPhotoCommentsCountInteractor result = module.providePhotoCommentsCountInteractor(commentsRepositoryProvider.get());
    // A null from the module method becomes a NullPointerException here rather than being returned
    // to the caller.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GetPhotoCommentsCountInteractor> create(BaseFragmentModule module, Provider<CommentsRepository> commentsRepositoryProvider) {  
    return new BaseFragmentModule_ProvidePhotoCommentsCountInteractorFactory(module, commentsRepositoryProvider);
  }
}
