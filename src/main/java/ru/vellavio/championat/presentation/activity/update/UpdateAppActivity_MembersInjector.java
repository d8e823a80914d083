/*
 * Fills an UpdateAppActivity's dependencies: it runs the injector for the AppCompatActivity
 * supertype first, then gives the activity an ActivityNavigator from the provider through its
 * setter.
 */
package ru.vellavio.championat.presentation.activity.update;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.vellavio.championat.presentation.navigation.ActivityNavigator;

public final class UpdateAppActivity_MembersInjector implements MembersInjector<UpdateAppActivity> {
  private final MembersInjector<android.support.v7.app.AppCompatActivity> supertypeInjector;
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  public UpdateAppActivity_MembersInjector(MembersInjector<android.support.v7.app.AppCompatActivity> supertypeInjector, Provider<ActivityNavigator> activityNavigatorProvider) {  
    // These asserts check for null only when assertions are enabled; otherwise a null provider is
    // accepted and fails on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public void injectMembers(UpdateAppActivity instance) {  
    // Fails at once with a clear message instead of inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so inherited members are set before the subclass setter runs.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection; whether it returns a new navigator or a shared one depends
    // on how the provider is bound.
    instance.setActivityNavigator(activityNavigatorProvider.get());
  }

  /**
   * Static factory for the graph; it does the same as the constructor.
   */
  public static MembersInjector<UpdateAppActivity> create(MembersInjector<android.support.v7.app.AppCompatActivity> supertypeInjector, Provider<ActivityNavigator> activityNavigatorProvider) {  
      return new UpdateAppActivity_MembersInjector(supertypeInjector, activityNavigatorProvider);
  }
}
