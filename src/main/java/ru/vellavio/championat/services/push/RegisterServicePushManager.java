/*
 * JobService, requiring Lollipop, that registers the device for Pushwoosh push notifications when
 * its job starts. onStartJob begins the asynchronous registration and returns true. The
 * registration callback then ends the job with jobFinished, passing false so the job is not
 * rescheduled.
 */
package ru.vellavio.championat.services.push;

import helper.AdSdkHelper;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.pushwoosh.Pushwoosh;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RegisterServicePushManager extends JobService {
    @Override
    public void onCreate() {
        super.onCreate();
        AdSdkHelper.trace();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        AdSdkHelper.trace();
        Pushwoosh.getInstance().registerForPushNotifications(
                result -> {
                    if(result.isSuccess()) {
                        String token = result.getData();
                    } else {
                        Exception e = result.getException();
                    }
                    // Reached on both success and failure, so the job is finished whenever the
                    // callback runs.
                    jobFinished(params, false);
                });
        // Returning true keeps the job marked running, as the work goes on after this method
        // returns, until the callback calls jobFinished.
        return true;
    }
    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the scheduler to reschedule the job if it is stopped before the
        // callback has finished it.
        return true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: after a plain start command, the system does not recreate the service
        // if its process is killed.
        return JobService.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdSdkHelper.trace();
    }
}
