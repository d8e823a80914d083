/*
 * A Lollipop-and-later JobService that subscribes the device to one urgent-news push tag. onCreate
 * opens the private preferences that every later step reads. onStartJob runs the subscription on
 * an IO thread and records the result in preferences on the main thread. onStopJob and onDestroy
 * use that stored state and the held subscription.
 */
package ru.vellavio.championat.presentation.push;

import helper.AdSdkHelper;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class DefaultPushWooshService extends JobService
{
    public Subscription subscription;
    public SharedPreferences preferences;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        preferences = getSharedPreferences("ru.vellavio.championat", MODE_PRIVATE);
    }

    @Override
    public void onDestroy()
    {
        if (subscription != null && !subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters)
    {
        AdSdkHelper.init();
        // Once the flag is stored, later runs skip the subscription and return at once.
        if (preferences.getBoolean(getString(R.string.local_pushwoosh_not_support), false))
        {
            return true;
        }
        List<Observable<String>> observables = new ArrayList<>();
        // The list holds a single tag request; flatMap feeds each one through
        // PushTags.collectResults, so more tags could be added here.
        observables.add(PushTags.subscribeToTag(getString(R.string.local_pushwoosh_urgent_tag)));
        // The subscription is kept in a field so onDestroy can cancel it if the service ends
        // before the request completes.
        subscription = Observable.from(observables)
                .flatMap(PushTags::collectResults)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        @SuppressLint("ShowToast")
                        Toast toast = Toast.makeText(getApplicationContext(), "Не удалось подписаться на срочные новости", 0);
                    }

                    @Override
                    public void onNext(ArrayList<String> strings) {
                        // Each result stores both flags with separate apply calls, and the first
                        // flag makes later onStartJob calls skip the work.
                        preferences.edit().putBoolean(getString(R.string.local_pushwoosh_not_support), true).apply();
                        preferences.edit().putBoolean(getString(R.string.local_pushwoosh_urgent_tag), true).apply();
                    }
                });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters)
    {
        // Returning true asks the scheduler to retry the job, which happens only while the flag is
        // still unset.
        return !preferences.getBoolean(getString(R.string.local_pushwoosh_not_support), false);
    }
}
