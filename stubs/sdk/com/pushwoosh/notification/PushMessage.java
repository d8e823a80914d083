/*
 * Stand-in for the Pushwoosh SDK's push message (see com.pushwoosh.Pushwoosh): the data of one push,
 * read from the bundle it arrived in. toBundle() hands out that bundle itself, so what a
 * notification factory adds to it travels on with the notification's tap.
 */
package com.pushwoosh.notification;

import android.os.Bundle;

public class PushMessage {

    private final Bundle data;

    public PushMessage(Bundle data) {
        this.data = data;
    }

    public Bundle toBundle() {
        return data;
    }

    public String getHeader() {
        return data.getString("header");
    }

    public String getMessage() {
        return data.getString("title");
    }

    public String getTicker() {
        return getMessage();
    }

    public String getSound() {
        return data.getString("s");
    }

    public int getSmallIcon() {
        return data.getInt("i", android.R.drawable.stat_notify_chat);
    }

    public Integer getIconBackgroundColor() {
        return data.containsKey("ibc") ? Integer.valueOf(android.graphics.Color.parseColor(data.getString("ibc"))) : null;
    }

    public int getPriority() {
        return data.getInt("pri", 0);
    }

    public int getVisibility() {
        return data.getInt("visibility", 1);
    }

    public Integer getLed() {
        return data.containsKey("led") ? Integer.valueOf(android.graphics.Color.parseColor(data.getString("led"))) : null;
    }

    public int getLedOnMS() {
        return data.getInt("led_on_ms", 1000);
    }

    public int getLedOffMS() {
        return data.getInt("led_off_ms", 1000);
    }

    public boolean getVibration() {
        return "1".equals(data.getString("vib"));
    }
}
