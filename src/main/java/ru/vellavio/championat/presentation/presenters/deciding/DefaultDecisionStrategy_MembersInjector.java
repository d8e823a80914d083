/*
 * Sets a default strategy's hasMyFeedFilterInteractor field from its provider, asking the provider
 * once per injectMembers call.
 */
package ru.vellavio.championat.presentation.presenters.deciding;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.HasMyFeedFilterInteractor;

public final class DefaultDecisionStrategy_MembersInjector
    implements MembersInjector<DefaultDecisionStrategy> {
  private final Provider<HasMyFeedFilterInteractor> hasMyFeedFilterInteractorProvider;

  public DefaultDecisionStrategy_MembersInjector(
      Provider<HasMyFeedFilterInteractor> hasMyFeedFilterInteractorProvider) {  
    // This is only enforced when Java assertions are on; without them a null provider is stored
    // and fails later, at injectMembers.
    assert hasMyFeedFilterInteractorProvider != null;
    this.hasMyFeedFilterInteractorProvider = hasMyFeedFilterInteractorProvider;
  }

  @Override
  public void injectMembers(DefaultDecisionStrategy instance) {
    // A null target is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.hasMyFeedFilterInteractor = hasMyFeedFilterInteractorProvider.get();
  }

  public static MembersInjector<DefaultDecisionStrategy> create(
      Provider<HasMyFeedFilterInteractor> hasMyFeedFilterInteractorProvider) {
    return new DefaultDecisionStrategy_MembersInjector(hasMyFeedFilterInteractorProvider);
  }
}
