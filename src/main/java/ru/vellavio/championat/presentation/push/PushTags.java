package ru.vellavio.championat.presentation.push;

import com.pushwoosh.Pushwoosh;
import com.pushwoosh.tags.TagsBundle;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Push topics the device subscribes to, as flags among its Pushwoosh tags.
 */
public final class PushTags {

    private PushTags() {
    }

    /**
     * Sets the tag when subscribed to and emits its name.
     */
    public static Observable<String> subscribeToTag(final String tag) {
        // fromCallable waits until subscription, so every subscriber sets the tag again. An
        // exception from setTag reaches onError.
        return Observable.fromCallable(() -> {
            setTag(tag, true);
            return tag;
        });
    }

    /**
     * Sets the tag's flag on or off.
     */
    public static void setTag(String tag, boolean subscribed) {
        Pushwoosh.getInstance().setTags(new TagsBundle.Builder().putBoolean(tag, subscribed).build());
    }

    /**
     * All tags subscribed to, once the stream ends.
     */
    public static Observable<ArrayList<String>> collectResults(Observable<String> tags) {
        // toList emits only when the stream completes. An error in any tag fails the whole result,
        // and an empty stream gives an empty list.
        return tags.toList().map(new Func1<List<String>, ArrayList<String>>() {
            @Override
            public ArrayList<String> call(List<String> list) {
                return new ArrayList<>(list);
            }
        });
    }
}
