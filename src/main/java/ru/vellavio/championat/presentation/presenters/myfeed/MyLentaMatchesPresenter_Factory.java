/*
 * Dagger factory for MyLentaMatchesPresenter. get creates a new presenter with the empty
 * constructor and hands it to the members injector, which sets the match interactor and the base
 * fields before the presenter is returned.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MyLentaMatchesPresenter_Factory implements Factory<MyLentaMatchesPresenter> {
  private final MembersInjector<MyLentaMatchesPresenter> membersInjector;

  public MyLentaMatchesPresenter_Factory(MembersInjector<MyLentaMatchesPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MyLentaMatchesPresenter get() {
    MyLentaMatchesPresenter instance = new MyLentaMatchesPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyLentaMatchesPresenter> create(MembersInjector<MyLentaMatchesPresenter> membersInjector) {
    return new MyLentaMatchesPresenter_Factory(membersInjector);
  }
}
