/*
 * Creates PhotoPresenter instances: get builds each one with the no-argument constructor and
 * immediately passes it to the members injector, so the returned presenter already holds its
 * comment-count interactor and base class dependencies.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PhotoPresenter_Factory implements Factory<PhotoPresenter> {
  private final MembersInjector<PhotoPresenter> membersInjector;

  public PhotoPresenter_Factory(MembersInjector<PhotoPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PhotoPresenter get() {  
    PhotoPresenter instance = new PhotoPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PhotoPresenter> create(MembersInjector<PhotoPresenter> membersInjector) {  
    return new PhotoPresenter_Factory(membersInjector);
  }
}
