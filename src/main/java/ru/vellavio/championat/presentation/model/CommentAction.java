/*
 * Immutable pairing of a comment with the action requested on it: rate up, rate down or reply. The
 * @NonNull marks on the constructor are annotations only, and nothing here checks for null at
 * runtime.
 */
package ru.vellavio.championat.presentation.model;

import android.support.annotation.NonNull;

import ru.vellavio.championat.domain.model.comments.Comment;

public class CommentAction {

    private final ActionType actionType;
    private final Comment comment;

    public CommentAction(@NonNull ActionType actionType,@NonNull Comment comment) {
        this.actionType = actionType;
        this.comment = comment;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public Comment getComment() {
        return comment;
    }

    public enum ActionType {
        RATE_UP, RATE_DOWN, REPLY
    }
}
