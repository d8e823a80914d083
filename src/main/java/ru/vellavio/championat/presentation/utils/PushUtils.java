package ru.vellavio.championat.presentation.utils;

import android.content.Context;

import com.pushwoosh.Pushwoosh;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.tags.TagsBundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import ru.vellavio.championat.domain.model.match.MatchRef;

/**
 * Push tags of the matches the user follows, kept by the push service under one list tag.
 */
public final class PushUtils {

    private static final String MATCHES_TAG = "matches";
    private static final long TIMEOUT_SECONDS = 30;

    private PushUtils() {
    }

    /**
     * A push for a match carries its uid, so the tag is built from the uid.
     */
    public static String formatTag(MatchRef match) {
        // For example, uid 42 gives "match_42".
        return "match_" + match.getUid();
    }

    public static void sendTags(Context context, Set<String> tags) {
        // The whole set becomes the list tag's value, and an empty set sends an empty list. The
        // context is not used.
        Pushwoosh.getInstance().setTags(new TagsBundle.Builder().putList(MATCHES_TAG, new ArrayList<>(tags)).build());
    }

    /**
     * Waits for the push service's answer; call it off the main thread.
     */
    public static Set<String> getTags(Context context) throws Exception {
        // The latch and the reference hand the callback's result to the waiting thread.
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<Result<TagsBundle, Exception>> answer = new AtomicReference<>();
        Pushwoosh.getInstance().getTags(new Callback<TagsBundle, Exception>() {
            @Override
            public void process(Result<TagsBundle, Exception> result) {
                answer.set(result);
                latch.countDown();
            }
        });
        // After 30 seconds without a callback this throws, and a later answer is dropped.
        if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw new IllegalStateException("No answer from the push service");
        }
        if (!answer.get().isSuccess()) {
            // The push service's own exception is rethrown to the caller.
            throw answer.get().getException();
        }
        // Copied into a HashSet, so duplicate names in the list collapse.
        return new HashSet<>(answer.get().getData().getList(MATCHES_TAG));
    }
}
