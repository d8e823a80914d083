/*
 * Dagger factory: each get builds a new TermUsePresenter with its no-argument constructor, then
 * passes it through the members injector.
 */
package ru.vellavio.championat.presentation.presenters.profile;

import dagger.internal.Factory;
import dagger.MembersInjector;

public final class TermUsePresenter_Factory implements Factory<TermUsePresenter> {
  private final MembersInjector<TermUsePresenter> membersInjector;

  public TermUsePresenter_Factory(MembersInjector<TermUsePresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TermUsePresenter get() {  
    TermUsePresenter instance = new TermUsePresenter();
    // This step fills the context field that getTermsText reads. Skipping it would leave the field
    // null.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TermUsePresenter> create(MembersInjector<TermUsePresenter> membersInjector) {  
    return new TermUsePresenter_Factory(membersInjector);
  }
}
