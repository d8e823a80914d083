package ru.vellavio.championat.services.push;

import com.pushwoosh.Pushwoosh;
import com.pushwoosh.tags.TagsBundle;

import java.util.ArrayList;

/**
 * Push topic tags for the service that subscribes devices below API 21.
 */
public final class TagHelper {

    private TagHelper() {
    }

    /**
     * Sets the topic's flag among the device's tags and gives its name.
     */
    public static String createTag(String name) {
        // Trimmed, so " x" and "x" set the same tag.
        String tag = name.trim();
        Pushwoosh.getInstance().setTags(new TagsBundle.Builder().putBoolean(tag, true).build());
        return tag;
    }

    /**
     * The tags without blanks and repeats, in their order.
     */
    public static ArrayList<String> normalizeTag(ArrayList<String> tags) {
        ArrayList<String> result = new ArrayList<>();
        for (String tag : tags) {
            // Null and blank tags are dropped, and repeats are compared after trimming: ["a", "
            // a", ""] gives ["a"].
            if (tag != null && !tag.trim().isEmpty() && !result.contains(tag.trim())) {
                result.add(tag.trim());
            }
        }
        return result;
    }
}
