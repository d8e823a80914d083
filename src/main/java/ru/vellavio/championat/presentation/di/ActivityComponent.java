/*
 * Dagger subcomponent at activity scope, built with ActivityModule. It injects the two activities,
 * exposes a TwitterAuthClient and creates fragment subcomponents from a FragmentModule.
 */
package ru.vellavio.championat.presentation.di;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import dagger.Subcomponent;

import ru.vellavio.championat.presentation.MainActivity;
import ru.vellavio.championat.presentation.activity.update.UpdateAppActivity;

@ActivityScope
@Subcomponent(modules = {ActivityModule.class})
public interface ActivityComponent {

    FragmentComponent createFragmentComponent(FragmentModule module);

    void inject(MainActivity mainActivity);

    void inject(UpdateAppActivity updateAppActivity);

    TwitterAuthClient getTwitterAuthClient();

}
