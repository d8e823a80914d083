/*
 * Builds an ApiOembed from the provider map supplied by an injected Provider. Each get call
 * fetches the map again and constructs a new ApiOembed. The null check on the provider runs only
 * when Java assertions are enabled.
 */
package ru.vellavio.championat.data.oembed;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ApiOembed_Factory implements Factory<ApiOembed> {
  private final Provider<Map<String, ApiOembedProvider>> providersProvider;

  public ApiOembed_Factory(Provider<Map<String, ApiOembedProvider>> providersProvider) {
    assert providersProvider != null;
    this.providersProvider = providersProvider;
  }

  @Override
  public ApiOembed get() {
    return new ApiOembed(providersProvider.get());
  }

  public static Factory<ApiOembed> create(Provider<Map<String, ApiOembedProvider>> providersProvider) {
    return new ApiOembed_Factory(providersProvider);
  }
}
