/*
 * Dagger factory that builds SaveEmbedInteractor. get() passes the repository from its provider
 * into the constructor, then runs the members injector on the new object, and returns a new
 * instance on every call.
 */
package ru.vellavio.championat.domain.interactor.lenta;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.repository.ChampionatRepository;

public final class SaveEmbedInteractor_Factory implements Factory<SaveEmbedInteractor> {
  private final MembersInjector<SaveEmbedInteractor> membersInjector;

  private final Provider<ChampionatRepository> repositoryProvider;

  public SaveEmbedInteractor_Factory(
      MembersInjector<SaveEmbedInteractor> membersInjector,
      Provider<ChampionatRepository> repositoryProvider) {
    // These asserts run only when the runtime has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveEmbedInteractor get() {
    SaveEmbedInteractor instance = new SaveEmbedInteractor(repositoryProvider.get());
    // Field and method injection runs after construction, so members injected here are not yet set
    // while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SaveEmbedInteractor> create(
      MembersInjector<SaveEmbedInteractor> membersInjector,
      Provider<ChampionatRepository> repositoryProvider) {
    return new SaveEmbedInteractor_Factory(membersInjector, repositoryProvider);
  }
}
