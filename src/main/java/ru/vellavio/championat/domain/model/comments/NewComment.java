/*
 * Carries a comment about to be posted: the target thread reference, the text and the comment it
 * replies to.
 */
package ru.vellavio.championat.domain.model.comments;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class NewComment implements Serializable {
    private final CommentableRef commentableRef;
    private final String text;
    private final Comment parent;

    public NewComment(@NonNull CommentableRef commentableRef, @NonNull String text, Comment parent) {
        this.commentableRef = commentableRef;
        this.text = text;
        this.parent = parent;
    }

    public CommentableRef getCommentableRef() {
        return commentableRef;
    }

    public String getText() {
        return text;
    }

    public Comment getParent() {
        return parent;
    }
}
