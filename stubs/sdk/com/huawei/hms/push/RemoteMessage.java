/*
 * Stand-in for the Huawei HMS push SDK's message (see HmsMessageService): read from the bundle it
 * arrived in.
 */
package com.huawei.hms.push;

import android.os.Bundle;

/**
 * Reads every field from its bundle on each call; missing ints give 0, and missing strings give
 * null.
 */
public class RemoteMessage {

    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    public Notification getNotification() {
        return new Notification(data);
    }

    public int getUrgency() {
        return data.getInt("urgency", 0);
    }

    public static class Notification {
        private final Bundle data;

        Notification(Bundle data) {
            this.data = data;
        }

        public String getChannelId() {
            return data.getString("channelId");
        }

        public String getTitle() {
            return data.getString("title");
        }

        public String getBody() {
            return data.getString("body");
        }

        public int getNotifyId() {
            return data.getInt("notifyId", 0);
        }
    }
}
