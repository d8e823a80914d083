/*
 * Stand-in for the Pushwoosh SDK's TagsBundle (see com.pushwoosh.Pushwoosh): named tags whose
 * values are lists of strings.
 */
package com.pushwoosh.tags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagsBundle {

    private final Map<String, List<String>> lists;

    private TagsBundle(Map<String, List<String>> lists) {
        this.lists = lists;
    }

    public List<String> getList(String key) {
        List<String> list = lists.get(key);
        return list == null ? Collections.<String>emptyList() : list;
    }

    public TagsBundle merge(TagsBundle other) {
        Map<String, List<String>> merged = new HashMap<>(lists);
        merged.putAll(other.lists);
        return new TagsBundle(merged);
    }

    public static class Builder {
        private final Map<String, List<String>> lists = new HashMap<>();

        public Builder putList(String key, List<String> value) {
            lists.put(key, Collections.unmodifiableList(new ArrayList<>(value)));
            return this;
        }

        public TagsBundle build() {
            return new TagsBundle(new HashMap<>(lists));
        }
    }
}
