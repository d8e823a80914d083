/*
 * Dagger members injector that fills the pushExtras field of a PushWooshNotificationFactory.
 * injectMembers asks the provider for an instance on each call and hands it to the static
 * injectFactory, which assigns the field directly.
 */
package ru.vellavio.championat.services.push;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PushWooshNotificationFactory_MembersInjector implements MembersInjector<PushWooshNotificationFactory> {
  public final Provider<PushExtras> providerProvider;

  public PushWooshNotificationFactory_MembersInjector(Provider<PushExtras> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<PushWooshNotificationFactory> create(Provider<PushExtras> providerProvider) {
    return new PushWooshNotificationFactory_MembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(PushWooshNotificationFactory instance) {
    // A fresh get is made per injection, so whether instances are shared depends on the provider's
    // scope.
    injectFactory(instance, providerProvider.get());
  }

  public static void injectFactory(PushWooshNotificationFactory instance, PushExtras pushExtras) {
    instance.pushExtras = pushExtras;
  }
}
