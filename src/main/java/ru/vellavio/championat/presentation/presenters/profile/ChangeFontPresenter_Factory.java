/*
 * Dagger factory: each get builds a new ChangeFontPresenter with its no-argument constructor, then
 * passes it through the members injector.
 */
package ru.vellavio.championat.presentation.presenters.profile;

import dagger.internal.Factory;
import dagger.MembersInjector;

public final class ChangeFontPresenter_Factory implements Factory<ChangeFontPresenter> {
  private final MembersInjector<ChangeFontPresenter> membersInjector;

  public ChangeFontPresenter_Factory(MembersInjector<ChangeFontPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ChangeFontPresenter get() {  
    ChangeFontPresenter instance = new ChangeFontPresenter();
    // This step fills the context field that refresh reads. Skipping it would leave the field
    // null.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ChangeFontPresenter> create(MembersInjector<ChangeFontPresenter> membersInjector) {  
    return new ChangeFontPresenter_Factory(membersInjector);
  }
}
