package ru.vellavio.championat.data.comments.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * A comment's rating after a vote.
 */
public class RatingDto {

    /**
     * An array of these comes back; commentId tells which comment each value is for.
     */
    @SerializedName("comment_id")
    public String commentId;
    public int value;
}
