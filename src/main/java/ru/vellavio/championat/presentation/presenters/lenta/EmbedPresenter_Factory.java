/*
 * Dagger factory for EmbedPresenter. Each get call makes a new presenter and runs the members
 * injector on it, which for this class reaches only the fields inherited from Presenter.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class EmbedPresenter_Factory implements Factory<EmbedPresenter> {
  private final MembersInjector<EmbedPresenter> membersInjector;

  public EmbedPresenter_Factory(MembersInjector<EmbedPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public EmbedPresenter get() {
    EmbedPresenter instance = new EmbedPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EmbedPresenter> create(MembersInjector<EmbedPresenter> membersInjector) {
    return new EmbedPresenter_Factory(membersInjector);
  }
}
