package ru.vellavio.championat.data.comments;

import java.util.List;

import ru.vellavio.championat.data.comments.dto.request.CommentsRequest;
import ru.vellavio.championat.data.comments.dto.request.PostCommentRequest;
import ru.vellavio.championat.data.comments.dto.request.RatingRequest;
import ru.vellavio.championat.data.comments.dto.response.CommentDto;
import ru.vellavio.championat.data.comments.dto.response.CommentsCountHolder;
import rx.Observable;

/**
 * Source of comments; setRating emits the comment's new rating.
 */
public interface CommentsDataStore {

    /**
     * The comments mapper turns a null array into an empty list.
     */
    Observable<CommentDto[]> getComments(CommentsRequest request);

    Observable<CommentDto> postComment(PostCommentRequest request);

    /**
     * Emits the rating after the vote, which the repository writes into the comment.
     */
    Observable<Integer> setRating(RatingRequest request);

    /**
     * @param xids keys of the commented items, as CommentsCountRequest names them
     */
    Observable<CommentsCountHolder> getCommentsCount(List<String> xids);
}
