/*
 * Dagger factory for ArticlePresenter. Each get call builds a new presenter with the empty
 * constructor and has the members injector fill its fields before returning it, so no two calls
 * share an instance.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ArticlePresenter_Factory implements Factory<ArticlePresenter> {
  private final MembersInjector<ArticlePresenter> membersInjector;

  public ArticlePresenter_Factory(MembersInjector<ArticlePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ArticlePresenter get() {
    ArticlePresenter instance = new ArticlePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ArticlePresenter> create(MembersInjector<ArticlePresenter> membersInjector) {
    return new ArticlePresenter_Factory(membersInjector);
  }
}
