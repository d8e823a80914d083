/*
 * Creates StatMatchPresenter objects by constructing and then member-injecting each one, so the
 * stat interactor is set before the presenter is returned.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StatMatchPresenter_Factory implements Factory<StatMatchPresenter> {
  private final MembersInjector<StatMatchPresenter> membersInjector;

  public StatMatchPresenter_Factory(MembersInjector<StatMatchPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public StatMatchPresenter get() {  
    // A new instance is made on every call.
    StatMatchPresenter instance = new StatMatchPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StatMatchPresenter> create(MembersInjector<StatMatchPresenter> membersInjector) {  
    return new StatMatchPresenter_Factory(membersInjector);
  }
}
