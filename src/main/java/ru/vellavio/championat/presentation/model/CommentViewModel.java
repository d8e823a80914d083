/*
 * Node of a comment tree: wraps one Comment and holds its child nodes in insertion order. It also
 * tracks two flags: whether the children are folded and whether a rating update is pending.
 */
package ru.vellavio.championat.presentation.model;

import com.google.common.collect.Lists;

import java.util.List;

import ru.vellavio.championat.domain.model.comments.Comment;

public class CommentViewModel {

    private final List<CommentViewModel> chidrenList = Lists.newArrayList();
    private final Comment comment;
    private boolean childrenFolded;
    private boolean ratingUpdateInProgress;

    public CommentViewModel(Comment comment) {
        this.comment = comment;
        // A new node therefore starts with its children folded until setIsChildrenFolded changes
        // it.
        childrenFolded = true;
    }

    public boolean isChildrenFolded() {
        return childrenFolded;
    }

    public void setIsChildrenFolded(boolean isChildrenFolded) {
        this.childrenFolded = isChildrenFolded;
    }

    public void addChild(CommentViewModel commentViewModel) {
        chidrenList.add(commentViewModel);
    }

    /**
     * Follows List.add(int, E): position must lie between 0 and the current child count, or an
     * IndexOutOfBoundsException is thrown.
     */
    public void addChild(int position, CommentViewModel commentViewModel) {
        chidrenList.add(position, commentViewModel);
    }

    /**
     * Returns the backing list itself, so changes made by callers alter this node's children.
     */
    public List<CommentViewModel> getChildrenList() {
        return chidrenList;
    }

    public Comment getComment() {
        return comment;
    }

    public boolean isRatingUpdateInProgress() {
        return ratingUpdateInProgress;
    }

    public void setRatingUpdateInProgress(boolean ratingUpdateInProgress) {
        this.ratingUpdateInProgress = ratingUpdateInProgress;
    }
}
