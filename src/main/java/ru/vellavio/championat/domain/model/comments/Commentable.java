/*
 * Something comments attach to, exposing its comment reference and a settable comment count.
 */
package ru.vellavio.championat.domain.model.comments;

public interface Commentable {
    CommentableRef getCommentableRef();
    int getCommentsCount();
    void setCommentsCount(int count);
}
