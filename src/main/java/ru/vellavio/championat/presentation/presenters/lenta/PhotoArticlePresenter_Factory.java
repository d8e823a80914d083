/*
 * Supplies PhotoArticlePresenter instances: get constructs a new presenter with the no-argument
 * constructor and then injects its fields through the given members injector, so callers never
 * receive one without its GetPhotoInteractor set.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PhotoArticlePresenter_Factory implements Factory<PhotoArticlePresenter> {
  private final MembersInjector<PhotoArticlePresenter> membersInjector;

  public PhotoArticlePresenter_Factory(MembersInjector<PhotoArticlePresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PhotoArticlePresenter get() {  
    PhotoArticlePresenter instance = new PhotoArticlePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<PhotoArticlePresenter> create(MembersInjector<PhotoArticlePresenter> membersInjector) {  
    return new PhotoArticlePresenter_Factory(membersInjector);
  }
}
