/*
 * Builds the application-wide Dagger graph once when the process starts and hands it to any
 * Context through the static get lookup. Activities and fragments take child graphs from it in a
 * chain: the app graph makes an activity graph, and that makes a fragment graph. onCreate also
 * starts the push work, through JobScheduler on API 21 and later or through a plain service below
 * that.
 */
package ru.vellavio.championat.presentation;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;

import ru.vellavio.championat.presentation.di.ActivityComponent;
import ru.vellavio.championat.presentation.di.ActivityModule;
import ru.vellavio.championat.presentation.di.AppComponent;
import ru.vellavio.championat.presentation.di.AppModule;
import ru.vellavio.championat.presentation.di.DaggerAppComponent;
import ru.vellavio.championat.presentation.di.FragmentComponent;
import ru.vellavio.championat.presentation.di.FragmentModule;
import ru.vellavio.championat.presentation.push.DefaultPushWooshService;
import ru.vellavio.championat.services.push.DefaultPushWooshServiceForApiLessTwentyOne;
import ru.vellavio.championat.services.push.RegisterServicePushManager;

/**
 * Application of the main program: holds the app graph, from which activity and fragment graphs
 * are created.
 */
public class App extends Application {

    /**
     * Fixed job ids: JobScheduler replaces a pending job that has the same id, so rescheduling on
     * every process start does not pile up duplicate jobs.
     */
    private static final int JOB_REGISTER_PUSH = 1;
    private static final int JOB_URGENT_NEWS_PUSH = 2;

    private AppComponent appComponent;

    /**
     * The cast holds only while App is the process's Application class; any other class makes it
     * throw ClassCastException.
     */
    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built before anything else, so every activity created later finds getAppComponent
        // already set.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        startPushJobs();
    }

    /**
     * Registers the device for pushes and subscribes it to urgent news once a network is there;
     * below API 21 a service does the subscription.
     */
    private void startPushJobs() {
        // JobScheduler exists only from LOLLIPOP (API 21) on; older devices start the service
        // directly, and it runs at once instead of waiting for a network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
            // NETWORK_TYPE_ANY means each job waits for some connection of any kind, not for a
            // particular one.
            scheduler.schedule(new JobInfo.Builder(JOB_REGISTER_PUSH, new ComponentName(this, RegisterServicePushManager.class))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
            scheduler.schedule(new JobInfo.Builder(JOB_URGENT_NEWS_PUSH, new ComponentName(this, DefaultPushWooshService.class))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
        } else {
            startService(new Intent(this, DefaultPushWooshServiceForApiLessTwentyOne.class));
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public ActivityComponent createActivityComponent(Activity activity) {
        // Each call builds a new subcomponent, so callers must keep the one they get;
        // BasePlatformActivity stores one for each activity instance.
        return appComponent.createActivityComponent(new ActivityModule(activity));
    }

    /**
     * The fragment graph is a child of the given activity graph, so it can use that activity's
     * bindings.
     */
    public FragmentComponent createFragmentComponent(ActivityComponent activityComponent, Fragment fragment) {
        return activityComponent.createFragmentComponent(new FragmentModule(fragment));
    }
}
