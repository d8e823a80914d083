/*
 * Stand-in for the Pushwoosh SDK's TagsBundle (see com.pushwoosh.Pushwoosh): named tags whose
 * values are lists of strings or flags.
 */
package com.pushwoosh.tags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagsBundle {

    private final Map<String, Object> tags;

    private TagsBundle(Map<String, Object> tags) {
        this.tags = tags;
    }

    @SuppressWarnings("unchecked")
    public List<String> getList(String key) {
        Object list = tags.get(key);
        return list instanceof List ? (List<String>) list : Collections.<String>emptyList();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object flag = tags.get(key);
        return flag instanceof Boolean ? (Boolean) flag : defaultValue;
    }

    public TagsBundle merge(TagsBundle other) {
        Map<String, Object> merged = new HashMap<>(tags);
        merged.putAll(other.tags);
        return new TagsBundle(merged);
    }

    /**
     * Unlike the Pushwoosh builder, which also takes ints and strings, this one stores only lists
     * of strings and flags.
     */
    public static class Builder {
        private final Map<String, Object> tags = new HashMap<>();

        public Builder putList(String key, List<String> value) {
            tags.put(key, Collections.unmodifiableList(new ArrayList<>(value)));
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            tags.put(key, value);
            return this;
        }

        public TagsBundle build() {
            return new TagsBundle(new HashMap<>(tags));
        }
    }
}
