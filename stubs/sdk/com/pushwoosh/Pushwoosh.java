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

    public static Pushwoosh getInstance() {
        return INSTANCE;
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
