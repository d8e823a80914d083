/*
 * Started service that, on each start command, builds a one-element tag list from a string
 * resource, normalizes it and writes two true flags to the app's private shared preferences. The
 * work runs as an RxJava chain subscribed on the io scheduler and observed on the main thread. The
 * subscription is kept in a field so onDestroy can cancel it while still running. preferences is
 * set in onCreate, which the service lifecycle runs before any onStartCommand.
 */
package ru.vellavio.championat.services.push;

import helper.AdSdkHelper;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import ru.vellavio.championat.R;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DefaultPushWooshServiceForApiLessTwentyOne extends Service {

    public SharedPreferences preferences;
    public Subscription subscription;

    @SuppressLint("LongLogTag")
    @Override
    public void onCreate() {
        super.onCreate();
        // The flags written in onStartCommand land in this preferences file.
        preferences = getSharedPreferences("ru.vellavio.championat", Context.MODE_PRIVATE);
        AdSdkHelper.trace();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onDestroy() {
        // The field holds only the chain from the latest start command, as each call to
        // onStartCommand overwrites it.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
        AdSdkHelper.trace();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service is only driven through start
        // commands.
        return null;
    }

    @SuppressLint("LongLogTag")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AdSdkHelper.trace();

        ArrayList<String> latest = new ArrayList<>();
        latest.add(TagHelper.createTag(getString(R.string.local_pushwoosh_urgent_tag)));
        // doOnNext writes the two flags on the io thread, and onNext writes the same two flags
        // again on the main thread; apply commits each edit asynchronously.
        subscription =
        Observable.just(latest)
                .map(TagHelper::normalizeTag)
                .doOnNext(tags -> {
                    AdSdkHelper.trace();
                    preferences.edit().putBoolean(getString(R.string.local_pushwoosh_not_support), true).apply();
                    preferences.edit().putBoolean(getString(R.string.local_pushwoosh_urgent_tag), true).apply();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<String>>() {
                               @Override
                               public void onCompleted() {
                                   AdSdkHelper.trace();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   String message = "DefaultPushWooshServiceForApiLessTwentyOne onError" + e.getMessage();
                                   AdSdkHelper.trace();
                               }

                               @Override
                               public void onNext(ArrayList<String> strings) {
                                   preferences.edit().putBoolean(getString(R.string.local_pushwoosh_not_support), true).apply();
                                   preferences.edit().putBoolean(getString(R.string.local_pushwoosh_urgent_tag), true).apply();
                               }
                           }
                );
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent, which this method never reads.
        return Service.START_STICKY;
    }
}
