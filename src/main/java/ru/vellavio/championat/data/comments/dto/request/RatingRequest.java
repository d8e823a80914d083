package ru.vellavio.championat.data.comments.dto.request;

import com.google.gson.annotations.SerializedName;

/**
 * A vote on a comment: 1 for a like, -1 for a dislike.
 */
public class RatingRequest {

    @SerializedName("comment_id")
    public final String commentId;
    /**
     * Only 1 or -1 is sent: setRating maps a TRUE like to 1, anything else to -1.
     */
    public final int value;

    public RatingRequest(String commentId, int value) {
        this.commentId = commentId;
        this.value = value;
    }
}
