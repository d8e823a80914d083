/*
 * Builds LentaPresenter instances for the dependency graph: get calls the no-argument constructor
 * and then fills the injected fields through the supplied members injector, so each call returns a
 * new, fully injected presenter.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LentaPresenter_Factory implements Factory<LentaPresenter> {
  private final MembersInjector<LentaPresenter> membersInjector;

  public LentaPresenter_Factory(MembersInjector<LentaPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LentaPresenter get() {  
    LentaPresenter instance = new LentaPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LentaPresenter> create(MembersInjector<LentaPresenter> membersInjector) {  
    return new LentaPresenter_Factory(membersInjector);
  }
}
