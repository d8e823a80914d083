/*
 * Returns a NotificationBuilder for a push channel. On Android 8.0 (API 26) and later the channel
 * is created with push_channel_name and default importance when the system does not have it yet;
 * earlier versions have no channels, so the id is only passed along.
 */
package ru.vellavio.championat.services.push.push_builder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import ru.vellavio.championat.R;

/**
 * Gives the notification builder of a push channel; the channel is made the first time it is used.
 */
public final class NotificationBuilderManager {

    private static final String DEFAULT_CHANNEL = "push";

    private NotificationBuilderManager() {
    }

    public static NotificationBuilder createNotificationBuilder(Context context, String channelId) {
        // A null id falls back to the push channel.
        String channel = channelId == null ? DEFAULT_CHANNEL : channelId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // An existing channel is left unchanged, so only its first creation sets the name and
            // importance.
            if (manager.getNotificationChannel(channel) == null) {
                manager.createNotificationChannel(new NotificationChannel(channel, context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        // Each builder starts with the platform chat icon, which setSmallIcon can replace, and
        // auto-cancel, which removes the notification when tapped.
        return new NotificationBuilder(new NotificationCompat.Builder(context, channel).setSmallIcon(android.R.drawable.stat_notify_chat).setAutoCancel(true));
    }
}
