/*
 * Dagger factory: each get builds a new AboutAppPresenter with its no-argument constructor, then
 * passes it through the members injector.
 */
package ru.vellavio.championat.presentation.presenters.profile;

import dagger.internal.Factory;
import dagger.MembersInjector;

public final class AboutAppPresenter_Factory implements Factory<AboutAppPresenter> {
  private final MembersInjector<AboutAppPresenter> membersInjector;

  public AboutAppPresenter_Factory(MembersInjector<AboutAppPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AboutAppPresenter get() {  
    AboutAppPresenter instance = new AboutAppPresenter();
    // This step fills the context field. An instance returned without it would have a null
    // context.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AboutAppPresenter> create(MembersInjector<AboutAppPresenter> membersInjector) {  
    return new AboutAppPresenter_Factory(membersInjector);
  }
}
