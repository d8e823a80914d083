/*
 * Produces the comments repository by calling DomainModule.getCommentsRepository with the data
 * store and mapper factory pulled from their providers on every get call; nothing is cached here.
 * The constructor's asserts catch null arguments only when Java assertions are enabled. A null
 * result from the module method is rejected with a NullPointerException because that method is not
 * @Nullable. create is a static shorthand for the constructor.
 */
package ru.vellavio.championat.domain.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.data.comments.CommentsDataStore;
import ru.vellavio.championat.data.comments.CommentsMapperFactory;
import ru.vellavio.championat.domain.repository.CommentsRepository;

public final class DomainModule_GetCommentsRepositoryFactory implements Factory<CommentsRepository> {
  private final DomainModule module;
  private final Provider<CommentsDataStore> onlineProvider;
  private final Provider<CommentsMapperFactory> mapperFactoryProvider;

  public DomainModule_GetCommentsRepositoryFactory(
      DomainModule module,
      Provider<CommentsDataStore> onlineProvider,
      Provider<CommentsMapperFactory> mapperFactoryProvider) {
    assert module != null;
    this.module = module;
    assert onlineProvider != null;
    this.onlineProvider = onlineProvider;
    assert mapperFactoryProvider != null;
    this.mapperFactoryProvider = mapperFactoryProvider;
  }

  @Override
  public CommentsRepository get() {  
    CommentsRepository provided = module.getCommentsRepository(onlineProvider.get(), mapperFactoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CommentsRepository> create(
      DomainModule module,
      Provider<CommentsDataStore> onlineProvider,
      Provider<CommentsMapperFactory> mapperFactoryProvider) {  
    return new DomainModule_GetCommentsRepositoryFactory(module, onlineProvider, mapperFactoryProvider);
  }
}
