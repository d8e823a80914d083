package ru.vellavio.championat.presentation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import ru.vellavio.championat.presentation.di.ActivityComponent;
import ru.vellavio.championat.presentation.di.ActivityModule;
import ru.vellavio.championat.presentation.di.AppComponent;
import ru.vellavio.championat.presentation.di.AppModule;
import ru.vellavio.championat.presentation.di.DaggerAppComponent;
import ru.vellavio.championat.presentation.di.FragmentComponent;
import ru.vellavio.championat.presentation.di.FragmentModule;

/**
 * Application of the main program: holds the app graph, from which activity and fragment graphs
 * are created.
 */
public class App extends Application {

    private AppComponent appComponent;

    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public ActivityComponent createActivityComponent(Activity activity) {
        return appComponent.createActivityComponent(new ActivityModule(activity));
    }

    public FragmentComponent createFragmentComponent(ActivityComponent activityComponent, Fragment fragment) {
        return activityComponent.createFragmentComponent(new FragmentModule(fragment));
    }
}
