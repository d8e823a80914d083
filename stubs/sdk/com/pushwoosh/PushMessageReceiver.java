/*
 * Stand-in for the Pushwoosh SDK's push delivery (see com.pushwoosh.Pushwoosh; the SDK receives its
 * pushes from a push service that is not rebuilt): a push arrives as a broadcast of this receiver,
 * declared in the manifest, with the push data as extras. The app's notification factory builds the
 * notification, which is shown under the bundle's "pw_msg_tag"; its tap opens the activity that
 * answers "<package>.MESSAGE" with the push bundle.
 */
package com.pushwoosh;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.notification.PushwooshNotificationFactory;

import java.util.concurrent.atomic.AtomicInteger;

public class PushMessageReceiver extends BroadcastReceiver {

    private static final AtomicInteger NOTIFICATION_IDS = new AtomicInteger();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        Context app = context.getApplicationContext();
        PushwooshNotificationFactory factory;
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            String factoryClass = info.metaData == null ? null : info.metaData.getString("com.pushwoosh.notification_factory");
            // Without this meta-data no notification is shown, whereas the real SDK falls back to
            // its default factory.
            if (factoryClass == null) {
                return;
            }
            factory = (PushwooshNotificationFactory) Class.forName(factoryClass.startsWith(".") ? app.getPackageName() + factoryClass : factoryClass).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Push notification factory not available", e);
        }
        factory.setApplicationContext(app);
        PushMessage message = new PushMessage(data);
        Notification notification = factory.onGenerateNotification(message);
        if (notification == null) {
            return;
        }
        int id = NOTIFICATION_IDS.incrementAndGet();
        Intent open = new Intent(app.getPackageName() + ".MESSAGE").setPackage(app.getPackageName())
                .putExtras(message.toBundle()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notification.contentIntent = PendingIntent.getActivity(app, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).notify(data.getString("pw_msg_tag"), id, notification);
    }
}
