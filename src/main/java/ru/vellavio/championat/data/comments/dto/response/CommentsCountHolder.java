package ru.vellavio.championat.data.comments.dto.response;

import java.util.Map;

/**
 * Comment counts by the keys that CommentsCountRequest sent; an item without comments may be
 * missing.
 */
public class CommentsCountHolder {

    /**
     * May be null; the repository then returns no counts.
     */
    public Map<String, Integer> counts;
}
