/*
 * Dagger members injector for PushWooshGCMListenerService: it first runs the injector for Service
 * members, then sets the service's @Inject pushHelperFactory field from its provider. Both
 * dependencies are fixed when the injector is built, through the constructor or create.
 */
package ru.vellavio.championat.services.push;

import android.app.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.presentation.push.PushHelperFactory;

public final class PushWooshGCMListenerService_MembersInjector implements MembersInjector<PushWooshGCMListenerService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<PushHelperFactory> pushHelperFactoryProvider;

  public PushWooshGCMListenerService_MembersInjector(MembersInjector<Service> supertypeInjector, Provider<PushHelperFactory> pushHelperFactoryProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert pushHelperFactoryProvider != null;
    this.pushHelperFactoryProvider = pushHelperFactoryProvider;
  }

  @Override
  public void injectMembers(PushWooshGCMListenerService instance) {
    // A null instance is rejected before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Members declared on the supertype are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Assigned directly, which works because the field is package-private and this injector lives
    // in the same package.
    instance.pushHelperFactory = pushHelperFactoryProvider.get();
  }

  public static MembersInjector<PushWooshGCMListenerService> create(MembersInjector<Service> supertypeInjector, Provider<PushHelperFactory> pushHelperFactoryProvider) {
    return new PushWooshGCMListenerService_MembersInjector(supertypeInjector, pushHelperFactoryProvider);
  }
}
