/*
 * A comments screen contract that shows comment view models and brackets rating updates and
 * comment sending with start and finish calls. It also enables the send button, hides the input
 * and sets the current user.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.domain.model.comments.Comment;
import ru.vellavio.championat.presentation.model.CommentViewModel;

public interface CommentsListView extends BaseView {

    void performLastAction();

    void inflateComments(List<CommentViewModel> comments);

    void startRatingUpdate(Comment comment);

    void finishRatingUpdate(Comment comment);

    void setSendButtonEnabled(boolean enabled);

    void hideInputCommentTextView();

    void startSendingProgress();

    /**
     * Takes both the comment as it stood while posting and the posted comment that resulted.
     */
    void finishPostComment(Comment commentInposting, Comment postedComment);

    void stopSendingProgress();

    void setCurrentUser(final User user);
}
