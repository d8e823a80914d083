/*
 * Gson target for one comment from the comments API, with snake_case names mapped through
 * SerializedName; user stays null, and date, rating and has_children read as zero or false, when
 * absent.
 */
package ru.vellavio.championat.data.comments.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * A comment; date is in seconds.
 */
public class CommentDto {

    public String id;
    @SerializedName("parent_id")
    public String parentId;
    public String text;
    public long date;
    public int rating;
    @SerializedName("has_children")
    public boolean hasChildren;
    public UserDto user;

    public static class UserDto {
        public String id;
        public String name;
        public String avatar;
    }
}
