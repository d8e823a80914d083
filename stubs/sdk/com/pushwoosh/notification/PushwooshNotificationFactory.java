/*
 * Stand-in for the Pushwoosh SDK's notification factory base (see com.pushwoosh.Pushwoosh): the app
 * names its subclass in the manifest (meta-data com.pushwoosh.notification_factory) and
 * PushMessageReceiver asks it for the notification of each push; the helpers fill in the parts of
 * a notification that a push message describes.
 */
package com.pushwoosh.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;

public abstract class PushwooshNotificationFactory {

    private Context applicationContext;

    public abstract Notification onGenerateNotification(PushMessage pushMessage);

    public void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public Bitmap getLargeIcon(PushMessage pushMessage) {
        return null;
    }

    /**
     * The notification channel of the push: the one it names, else the default one.
     */
    public String addChannel(PushMessage pushMessage) {
        String channel = pushMessage.toBundle().getString("pw_channel");
        return channel == null ? "push" : channel;
    }

    public CharSequence getContentFromHtml(String content) {
        return content == null ? null : Html.fromHtml(content);
    }

    public void addLED(Notification notification, Integer color, int onMs, int offMs) {
        if (color != null) {
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            notification.ledARGB = color;
            notification.ledOnMS = onMs;
            notification.ledOffMS = offMs;
        }
    }

    public void addSound(Notification notification, String sound) {
        if (sound != null && !sound.isEmpty()) {
            notification.sound = Uri.parse("android.resource://" + applicationContext.getPackageName() + "/raw/" + sound);
        } else {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
    }

    public void addVibration(Notification notification, boolean vibration) {
        if (vibration) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
    }

    public void addCancel(Notification notification) {
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
    }
}
