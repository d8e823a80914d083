/*
 * Produces TourPresenter instances for Dagger. get calls the empty constructor and then the
 * members injector, so the returned presenter already holds its interactor. create wraps the
 * constructor for generated component code.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TourPresenter_Factory implements Factory<TourPresenter> {
  private final MembersInjector<TourPresenter> membersInjector;

  public TourPresenter_Factory(MembersInjector<TourPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TourPresenter get() {  
    TourPresenter instance = new TourPresenter();
    // Injection must follow construction, because the injector fills fields on an existing object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TourPresenter> create(MembersInjector<TourPresenter> membersInjector) {  
    return new TourPresenter_Factory(membersInjector);
  }
}
