package ru.vellavio.championat.data.comments.dto.request;

import com.google.gson.annotations.SerializedName;

/**
 * A new comment on an item; parent_id is null for a comment that answers no other.
 */
public class PostCommentRequest {

    public final String type;
    public final String id;
    public final String text;
    /**
     * Sent as parent_id; Gson drops a null field from the body unless serializeNulls is set.
     */
    @SerializedName("parent_id")
    public final String parentId;

    public PostCommentRequest(String type, String id, String text, String parentId) {
        this.type = type;
        this.id = id;
        this.text = text;
        this.parentId = parentId;
    }
}
