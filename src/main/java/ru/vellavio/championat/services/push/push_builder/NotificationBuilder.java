/*
 * Wraps a NotificationCompat.Builder so the push code can set a notification's title, text, style,
 * icon, colour, priority, lock-screen visibility, ticker and time, each setter forwarding to the
 * wrapped builder and returning this for chaining, before build() makes the Notification. The
 * constructor is package-private, so instances come from NotificationBuilderManager with the
 * channel, icon and auto-cancel already set.
 */
package ru.vellavio.championat.services.push.push_builder;

import android.app.Notification;
import android.support.v4.app.NotificationCompat;

/**
 * Builds the notification of a push, in the chained style of the push code.
 */
public class NotificationBuilder {

    /**
     * Every setter changes this one builder, so build() reflects all calls made before it.
     */
    private final NotificationCompat.Builder builder;

    NotificationBuilder(NotificationCompat.Builder builder) {
        this.builder = builder;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /**
     * The expanded view shows the whole text, under its own title when one is given.
     */
    public NotificationBuilder setStyle(CharSequence bigTitle, CharSequence bigText) {
        // A later setStyle replaces this style.
        builder.setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(bigTitle).bigText(bigText));
        return this;
    }

    public NotificationBuilder setSmallIcon(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public NotificationBuilder setColor(Integer color) {
        // A null colour leaves whatever colour the builder already had.
        if (color != null) {
            builder.setColor(color);
        }
        return this;
    }

    public NotificationBuilder setPriority(int priority) {
        builder.setPriority(priority);
        return this;
    }

    public NotificationBuilder setVisibility(int visibility) {
        builder.setVisibility(visibility);
        return this;
    }

    public NotificationBuilder setTicker(CharSequence ticker) {
        builder.setTicker(ticker);
        return this;
    }

    public NotificationBuilder setWhen(long when) {
        // The time is in milliseconds since the epoch, as NotificationCompat expects.
        builder.setWhen(when);
        return this;
    }

    public Notification build() {
        return builder.build();
    }
}
