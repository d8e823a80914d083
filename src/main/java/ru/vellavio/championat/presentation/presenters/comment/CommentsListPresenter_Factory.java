/*
 * Builds CommentsListPresenter instances: get calls the empty constructor, then passes the new
 * object to the stored members injector, so all the interactor fields are filled before it is
 * returned.
 */
package ru.vellavio.championat.presentation.presenters.comment;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CommentsListPresenter_Factory implements Factory<CommentsListPresenter> {
  private final MembersInjector<CommentsListPresenter> membersInjector;

  public CommentsListPresenter_Factory(MembersInjector<CommentsListPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CommentsListPresenter get() {  
    CommentsListPresenter instance = new CommentsListPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommentsListPresenter> create(MembersInjector<CommentsListPresenter> membersInjector) {
    return new CommentsListPresenter_Factory(membersInjector);
  }
}
