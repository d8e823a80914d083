/*
 * Builds the notification for an incoming Pushwoosh push message. It injects PushExtras through
 * the app's Dagger component, prepares the push bundle and picks a notification builder by the
 * channel type that addChannel returns. The builder is filled with title, text, icon, color,
 * priority, visibility, ticker and time from the message, then LED, sound, vibration and
 * auto-cancel are added to the built notification. Returns null when no application context
 * exists.
 */
package ru.vellavio.championat.services.push;

import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.pushwoosh.notification.PushMessage;
import com.pushwoosh.notification.PushwooshNotificationFactory;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.App;
import ru.vellavio.championat.services.push.push_builder.NotificationBuilder;
import ru.vellavio.championat.services.push.push_builder.NotificationBuilderManager;

public class PushWooshNotificationFactory extends PushwooshNotificationFactory {

    public PushExtras pushExtras;
    @Override
    public Bitmap getLargeIcon(PushMessage pushMessage) {
        return super.getLargeIcon(pushMessage);
    }

    @Nullable
    @Override
    @SuppressWarnings("ConstantConditions")
    public Notification onGenerateNotification(@NonNull PushMessage pushMessage){
        if (getApplicationContext() == null) {
            return null;
        }
        // Injection happens here, on each notification, not in a constructor; pushExtras stays
        // null until this line runs.
        App.get(getApplicationContext()).getAppComponent().inject(this);
        Bundle bundle = pushMessage.toBundle();
        PushExtras.prepareExtras(bundle);
        String builderType = addChannel(pushMessage);
        NotificationBuilder builder = NotificationBuilderManager.createNotificationBuilder(getApplicationContext(), builderType);

         // The header passes through getContentFromHtml twice, with String.valueOf turning the
         // first result into a string in between; the message text is converted once each for the
         // short text and the expanded style.
         builder.setContentTitle(getContentFromHtml(String.valueOf(getContentFromHtml(pushMessage.getHeader()))))
                .setContentText(getContentFromHtml(pushMessage.getMessage()))
                .setStyle(null, getContentFromHtml(pushMessage.getMessage()))
                .setSmallIcon(pushMessage.getSmallIcon()).setColor(pushMessage.getIconBackgroundColor())
                .setPriority(pushMessage.getPriority()).setVisibility(pushMessage.getVisibility()).setTicker(pushMessage.getTicker())
                .setWhen(System.currentTimeMillis());
         // Masking with 0xFFFFFF drops the alpha byte so the color formats as six hex digits, e.g.
         // an opaque 0xFF112233 becomes "#112233".
         String color = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(getApplicationContext(), R.color.push_icon_background));
         bundle.putString("ibc", color);
         // The session may be null; when present, its non-null tag is copied into the bundle under
         // "pw_msg_tag", and the finally block makes sure stop is called even if getTag throws.
         PushTagSession tagSession = pushExtras.createSession(bundle);
         try{
             if( tagSession != null ){
                 String tag = tagSession.getTag();
                 if( tag != null ) bundle.putString( "pw_msg_tag", tag );
             }
         }finally{
             if( tagSession != null ){ tagSession.stop(); tagSession = null; }
         }
        // LED, sound, vibration and cancel settings are applied to the built Notification object
        // rather than through the builder.
        android.app.Notification notification = builder.build();
        addLED(notification, pushMessage.getLed(), pushMessage.getLedOnMS(), pushMessage.getLedOffMS());
        addSound(notification, pushMessage.getSound());
        addVibration(notification, pushMessage.getVibration());
        addCancel(notification);
        return notification;
    }
}
