/*
 * Holds one comment on a commentable item: a fixed id, author, timestamp, text and children flag,
 * plus a mutable rating, like state, send flag, parent author name and ownership flag. Equality
 * and hash code use only the id, so two instances with the same id match in sets and maps whatever
 * their other fields hold.
 */
package ru.vellavio.championat.domain.model.comments;

import com.google.common.base.Strings;

import java.io.Serializable;

import ru.vellavio.championat.domain.model.lenta.Author;

public class Comment implements Serializable {
    private final long date;
    private final String id;
    private final Author author;
    private final String text;
    private final boolean hasChilds;
    private int rating;
    /**
     * Boxed so it can be null, which is its value until setLike is called; true and false are the
     * other two states.
     */
    private Boolean like;
    private boolean send;
    private String parentId;
    private String parentCommentUsername;
    private boolean isMine;

    /**
     * A new comment starts with send true and isMine false; the like state and parent username
     * stay null until set.
     */
    public Comment(String id, Author author, long date, String text, int rating, boolean hasChilds, String parentId) {
        this.id = id;
        this.author = author;
        this.date = date;
        this.text = text;
        this.rating = rating;
        this.hasChilds = hasChilds;
        this.parentId = parentId;
        send = true;
        isMine = false;
    }

    public String getId() {
        return id;
    }

    public boolean hasChilds() {
        return hasChilds;
    }

    public Author getAuthor() {
        return author;
    }

    public long getDate() {
        return date;
    }

    public String getText() {
        return text;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public Boolean getLike() {
        return like;
    }

    public void setLike(Boolean like) {
        this.like = like;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public void setParentCommentUsername(String parentCommentUsername) {
        this.parentCommentUsername = parentCommentUsername;
    }

    public String getParentCommentUsername() {
        return parentCommentUsername;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * True only when parentId is neither null nor empty, so a blank parent id counts as a
     * top-level comment.
     */
    public boolean hasParent() {
        return !Strings.isNullOrEmpty(parentId);
    }

    public boolean isMine() {
        return isMine;
    }

    public void setIsMine(boolean isMine) {
        this.isMine = isMine;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Comment comment = (Comment) o;

        // Only ids are compared, so id must be non-null here and in hashCode, which calls methods
        // on it.
        return id.equals(comment.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
