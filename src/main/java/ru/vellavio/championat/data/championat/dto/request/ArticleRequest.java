package ru.vellavio.championat.data.championat.dto.request;

import android.support.annotation.NonNull;

/**
 * Request of one stream item by id; a null type asks for the item by its uid alone.
 */
public class ArticleRequest {

    private final String id;
    private final String type;

    /**
     * NonNull is a lint hint only; nothing here checks id at run time.
     */
    public ArticleRequest(@NonNull String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
