/*
 * Reactive access to comments. It loads comments by a sorting description, posts a new feed
 * comment, sends a rating, and returns comment counts keyed by each requested commentable
 * reference.
 */
package ru.vellavio.championat.domain.repository;

import java.util.List;
import java.util.Map;

import ru.vellavio.championat.domain.model.comments.Comment;
import ru.vellavio.championat.domain.model.comments.CommentableRef;
import ru.vellavio.championat.domain.model.comments.NewComment;
import ru.vellavio.championat.domain.model.comments.SortingComments;

import rx.Observable;

public interface CommentsRepository {

    Observable<List<Comment>> getComments(SortingComments sorting);

    Observable<Comment> postLentaComment(NewComment comment);

    Observable<Comment> setRating(Comment comment);

    Observable<Map<CommentableRef, Integer>> getCommentsCount(List<CommentableRef> refs);
}
