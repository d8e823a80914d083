/*
 * Stand-in for the Pushwoosh SDK's entry point (the served Pushwoosh versions are 4.x and lack this
 * API, and a push service is not rebuilt): it keeps the device's tags, which the push service would
 * keep on its side, in memory for the life of the process.
 */
package com.pushwoosh;

import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.tags.TagsBundle;

public class Pushwoosh {

    private static final Pushwoosh INSTANCE = new Pushwoosh();

    private TagsBundle tags = new TagsBundle.Builder().build();
    private String pushToken;

    public static Pushwoosh getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the device: its push token is made on the device once a process and handed back.
     */
    public void registerForPushNotifications(Callback<String, Exception> callback) {
        String token;
        synchronized (this) {
            if (pushToken == null) {
                pushToken = java.util.UUID.randomUUID().toString();
            }
            token = pushToken;
        }
        callback.process(Result.<String, Exception>fromData(token));
    }

    public synchronized void setTags(TagsBundle tags) {
        this.tags = this.tags.merge(tags);
    }

    public void getTags(Callback<TagsBundle, Exception> callback) {
        TagsBundle current;
        synchronized (this) {
            current = tags;
        }
        callback.process(Result.<TagsBundle, Exception>fromData(current));
    }
}
