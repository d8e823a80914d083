package ru.vellavio.championat.services.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pushwoosh.PushMessageReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.vellavio.championat.ClassicDriver;
import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.MainActivity;
import ru.vellavio.championat.presentation.MainDriver;
import ru.vellavio.championat.presentation.push.DefaultPushWooshService;
import ru.vellavio.championat.presentation.views.lenta.LentaFragment;
import ru.vellavio.championat.presentation.views.match.BaseMatchProtocolFragment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aMatchPushShowsANotificationThatOpensTheMatch() throws Exception {
        ClassicDriver.serverUp();
        Context app = RuntimeEnvironment.getApplication();
        new PushMessageReceiver().onReceive(app, new Intent()
                .putExtra("header", "<b>Спартак</b> – Зенит")
                .putExtra("title", "Гол! 1:0")
                .putExtra("u", "{\"type\":\"match\",\"_id\":\"502\"}"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Спартак – Зенит", shadowOf(notification).getContentTitle().toString());
        assertEquals("Гол! 1:0", shadowOf(notification).getContentText().toString());
        assertEquals("match-502", shadowOf(manager).getActiveNotifications()[0].getTag());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        final BaseMatchProtocolFragment protocol = MainDriver.waitFor(main, BaseMatchProtocolFragment.class);
        assertEquals("502", ClassicDriver.runUntil(() -> protocol.getMatch() == null ? null : protocol.getMatch().getUid()));
    }

    @Test
    public void aPushOfNoKnownSubjectShowsItsNotificationThatOpensTheFeed() throws Exception {
        ClassicDriver.serverUp();
        Context app = RuntimeEnvironment.getApplication();
        new PushMessageReceiver().onReceive(app, new Intent().putExtra("title", "Срочная новость"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Срочная новость", shadowOf(notification).getContentText().toString());
        assertEquals(null, shadowOf(manager).getActiveNotifications()[0].getTag());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        MainDriver.waitFor(main, LentaFragment.class);
    }

    @Test
    public void theAppSchedulesThePushJobsAndTheUrgentNewsJobSubscribesOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<String> jobs = new ArrayList<>();
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            jobs.add(job.getService().getClassName());
        }
        assertEquals(Arrays.asList(RegisterServicePushManager.class.getName(), DefaultPushWooshService.class.getName()), jobs);

        DefaultPushWooshService job = Robolectric.buildService(DefaultPushWooshService.class).create().get();
        assertTrue(job.onStartJob(null));
        SharedPreferences preferences = app.getSharedPreferences("ru.vellavio.championat", Context.MODE_PRIVATE);
        ClassicDriver.runUntil(() -> preferences.getBoolean(app.getString(R.string.local_pushwoosh_urgent_tag), false));
        // Once subscribed, the job asks for no reschedule and starts no new subscription.
        assertFalse(job.onStopJob(null));
        job.subscription = null;
        job.onStartJob(null);
        assertEquals(null, job.subscription);
    }
}
