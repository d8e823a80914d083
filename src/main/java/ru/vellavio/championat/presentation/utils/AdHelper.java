/*
 * Decides where ads go in a sequence. A ShouldAdBeShownStrategy says whether a given index is an
 * ad slot and counts the slots up to a bound. AdHelper uses the strategy in two ways: for per-key
 * attempt counters kept in a map, and for converting list positions and counts between
 * content-only and ad-including numbering. Setting DUMMY_MODE turns every slot off.
 */
package ru.vellavio.championat.presentation.utils;

import android.support.annotation.Nullable;

import com.google.common.collect.Maps;

import java.util.Map;

public class AdHelper {

    public static final boolean DUMMY_MODE = false;

    public static enum AdType {
        INTERSTITIAL,
        BANNER,
        NATIVE
    }

    public static class Key {

        private final String namespace;
        private final AdType type;
        @Nullable
        private final String blockId;

        public Key(String namespace, AdType type, @Nullable String blockId) {
            this.namespace = namespace;
            this.type = type;
            this.blockId = blockId;
        }

        public String getNamespace() {
            return namespace;
        }

        public AdType getType() {
            return type;
        }

        @Nullable
        public String getBlockId() {
            return blockId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Key key = (Key) o;
            // namespace and type must be non-null, because equals and hashCode dereference them;
            // blockId may be null.
            return namespace.equals(key.namespace) && type == key.type
                    && (blockId != null ? blockId.equals(key.blockId) : key.blockId == null);
        }

        @Override
        public int hashCode() {
            int result = namespace.hashCode();
            result = 31 * result + type.hashCode();
            result = 31 * result + (blockId != null ? blockId.hashCode() : 0);
            return result;
        }
    }

    public interface ShouldAdBeShownStrategy {

        boolean shouldShow(int number);

        int getAdShowsCount(int maxNumber);
    }

    public static class PeriodicAdShowStrategy implements ShouldAdBeShownStrategy {

        private final int initialSkips;
        private final int subsequentSkips;

        public PeriodicAdShowStrategy(int initialSkips, int subsequentSkips) {
            this.initialSkips = initialSkips;
            this.subsequentSkips = subsequentSkips;
        }

        @Override
        public boolean shouldShow(int number) {
            // Worked example with initialSkips 2 and subsequentSkips 3: indices 2, 6, 10 and so on
            // are ad slots, because (number - 2) % 4 must be 0.
            return !DUMMY_MODE && number >= initialSkips
                    && (number - initialSkips) % (subsequentSkips + 1) == 0;
        }

        @Override
        public int getAdShowsCount(int maxNumber) {
            // In the same example, maxNumber 7 gives (7 - 2) / 4 + 1 = 2 slots, and any maxNumber
            // of 2 or less gives 0.
            return DUMMY_MODE || maxNumber <= initialSkips ? 0 : (maxNumber - initialSkips) / (subsequentSkips + 1) + 1;
        }
    }

    private final ShouldAdBeShownStrategy shouldAdBeShownStrategy;
    private final Map<Key, Integer> attempts = Maps.newHashMap();

    public AdHelper(ShouldAdBeShownStrategy shouldAdBeShownStrategy) {
        this.shouldAdBeShownStrategy = shouldAdBeShownStrategy;
    }

    public boolean shouldShowForIncrementedAttempt(Key adKey) {
        Integer attempt = attempts.get(adKey);
        // The first attempt for a key is 0, not 1. If incrementing overflows to a negative value,
        // the counter restarts at 0.
        if (attempt == null || (attempt = attempt + 1) < 0) {
            attempt = 0;
        }
        attempts.put(adKey, attempt);
        return shouldAdBeShownStrategy.shouldShow(attempt);
    }

    public boolean shouldShowForPosition(int position) {
        if (position < 0) {
            throw new IllegalArgumentException("Incorrect position");
        }
        return shouldAdBeShownStrategy.shouldShow(position);
    }

    public int getPositionExcludingAds(int position) {
        // Converts an index in the ad-including list to a content index; with the example
        // strategy, position 7 becomes 7 - 2 = 5.
        return position - shouldAdBeShownStrategy.getAdShowsCount(position);
    }

    public int getCountIncludingAds(int count) {
        // With the example strategy, 7 content items give a total of 7 + 2 = 9.
        return count + shouldAdBeShownStrategy.getAdShowsCount(count);
    }
}
