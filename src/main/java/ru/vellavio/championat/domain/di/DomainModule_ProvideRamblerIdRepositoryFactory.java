/*
 * Produces the ID repository by calling the matching DomainModule method with a NetworkCall taken
 * from its provider on each get call, so every call builds a new repository. The constructor's
 * asserts check for null arguments only when Java assertions are enabled. A null result is
 * rejected with a NullPointerException because the module method is not @Nullable. create is a
 * static shorthand for the constructor.
 */
package ru.vellavio.championat.domain.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.data.auth.net.NetworkCall;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

public final class DomainModule_ProvideRamblerIdRepositoryFactory implements Factory<RamblerIdRepository> {
  private final DomainModule module;
  private final Provider<NetworkCall> networkCallProvider;

  public DomainModule_ProvideRamblerIdRepositoryFactory(
      DomainModule module,
      Provider<NetworkCall> networkCallProvider) {
    assert module != null;
    this.module = module;
    assert networkCallProvider != null;
    this.networkCallProvider = networkCallProvider;
  }

  @Override
  public RamblerIdRepository get() {  
    RamblerIdRepository provided = module.provideRamblerIdRepository(networkCallProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RamblerIdRepository> create(
      DomainModule module,
      Provider<NetworkCall> networkCallProvider) {  
    return new DomainModule_ProvideRamblerIdRepositoryFactory(module, networkCallProvider);
  }
}
