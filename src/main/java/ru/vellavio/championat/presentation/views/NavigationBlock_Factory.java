/*
 * Dagger factory that builds a new NavigationBlock each time get is called, pulling the activity
 * and the presenter from their providers at that moment.
 */
package ru.vellavio.championat.presentation.views;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.presentation.presenters.NavigationBlockPresenter;

public final class NavigationBlock_Factory implements Factory<NavigationBlock> {
  private final Provider<Activity> activityProvider;
  private final Provider<NavigationBlockPresenter> presenterProvider;

  public NavigationBlock_Factory(
      Provider<Activity> activityProvider, Provider<NavigationBlockPresenter> presenterProvider) {
    // These null checks are Java assertions, so they run only when assertions are enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NavigationBlock get() {
    return new NavigationBlock(activityProvider.get(), presenterProvider.get());
  }

  public static Factory<NavigationBlock> create(
      Provider<Activity> activityProvider, Provider<NavigationBlockPresenter> presenterProvider) {
    return new NavigationBlock_Factory(activityProvider, presenterProvider);
  }
}
