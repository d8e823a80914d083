/*
 * Creates a new MatchesPresenter on every get() through its no-argument constructor, then fills
 * its fields with the members injector, so callers receive a fully injected instance.
 */
package ru.vellavio.championat.presentation.presenters.match;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MatchesPresenter_Factory implements Factory<MatchesPresenter> {
  private final MembersInjector<MatchesPresenter> membersInjector;

  public MatchesPresenter_Factory(MembersInjector<MatchesPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MatchesPresenter get() {
    MatchesPresenter instance = new MatchesPresenter();
    // Injection must follow construction; otherwise getMatchesInteractor is still null and
    // loadMatches would throw.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MatchesPresenter> create(MembersInjector<MatchesPresenter> membersInjector) {
    return new MatchesPresenter_Factory(membersInjector);
  }
}
