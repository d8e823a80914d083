/*
 * Turns domain requests about comments into request DTOs for the CommentsDataStore and maps the
 * store's answers back into domain objects with the mappers from CommentsMapperFactory. Each
 * method builds one request, calls the store once and transforms the emitted value with map, so
 * store errors reach the subscriber unchanged. Posting and rating patch a Comment in place with
 * facts the server answer lacks, and counting sends keys built by CommentsCountRequest.xid and
 * reads the answer back by the same keys.
 */
package ru.vellavio.championat.data.comments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.vellavio.championat.data.comments.dto.request.CommentsCountRequest;
import ru.vellavio.championat.data.comments.dto.request.CommentsRequest;
import ru.vellavio.championat.data.comments.dto.request.PostCommentRequest;
import ru.vellavio.championat.data.comments.dto.request.RatingRequest;
import ru.vellavio.championat.data.comments.dto.response.CommentsCountHolder;
import ru.vellavio.championat.domain.model.comments.Comment;
import ru.vellavio.championat.domain.model.comments.CommentableRef;
import ru.vellavio.championat.domain.model.comments.NewComment;
import ru.vellavio.championat.domain.model.comments.SortingComments;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import rx.Observable;
import rx.functions.Func1;

/**
 * Comments from the comments API, which is always asked: nothing is cached.
 */
public class ChampionatCommentsRepository implements CommentsRepository {

    private final CommentsDataStore online;
    private final CommentsMapperFactory mapperFactory;

    public ChampionatCommentsRepository(CommentsDataStore online, CommentsMapperFactory mapperFactory) {
        this.online = online;
        this.mapperFactory = mapperFactory;
    }

    @Override
    public Observable<List<Comment>> getComments(SortingComments sorting) {
        CommentableRef ref = sorting.getCommentableRef();
        // Sends the item's type and id with the sort key from SortingComments; parent names come
        // from the list mapper, so a reply whose parent is not in this answer gets none set.
        return online.getComments(new CommentsRequest(ref.getType(), ref.getId(), sorting.getType()))
                .map(mapperFactory.getCommentsMapper());
    }

    @Override
    public Observable<Comment> postLentaComment(final NewComment comment) {
        CommentableRef ref = comment.getCommentableRef();
        // Only the parent's id goes to the server; its author's name is copied onto the answer
        // below.
        String parentId = comment.getParent() == null ? null : comment.getParent().getId();
        return online.postComment(new PostCommentRequest(ref.getType(), ref.getId(), comment.getText(), parentId))
                .map(mapperFactory.getCommentMapper())
                .map(new Func1<Comment, Comment>() {
                    @Override
                    public Comment call(Comment posted) {
                        // the answer names no parent's author, and the comment is the user's own
                        if (comment.getParent() != null) {
                            posted.setParentCommentUsername(comment.getParent().getAuthor().getName());
                        }
                        posted.setIsMine(true);
                        return posted;
                    }
                });
    }

    /**
     * Sends the comment's like (a dislike when false) and gives the comment back with its new rating.
     */
    @Override
    public Observable<Comment> setRating(final Comment comment) {
        // Anything but Boolean.TRUE sends -1, so a null like goes out as a dislike: true gives 1,
        // false or null gives -1.
        int value = Boolean.TRUE.equals(comment.getLike()) ? 1 : -1;
        return online.setRating(new RatingRequest(comment.getId(), value))
                .map(new Func1<Integer, Comment>() {
                    @Override
                    public Comment call(Integer rating) {
                        // Mutates the caller's Comment rather than building a new one, so every
                        // holder of that instance sees the new rating.
                        comment.setRating(rating);
                        return comment;
                    }
                });
    }

    @Override
    public Observable<Map<CommentableRef, Integer>> getCommentsCount(final List<CommentableRef> refs) {
        List<String> xids = new ArrayList<>();
        for (CommentableRef ref : refs) {
            // Each key is type, underscore, id: a ref of type news with id 42 gives news_42.
            xids.add(CommentsCountRequest.xid(ref));
        }
        return online.getCommentsCount(xids)
                .map(new Func1<CommentsCountHolder, Map<CommentableRef, Integer>>() {
                    @Override
                    public Map<CommentableRef, Integer> call(CommentsCountHolder holder) {
                        Map<CommentableRef, Integer> result = new HashMap<>();
                        for (CommentableRef ref : refs) {
                            // The key is rebuilt the same way for the lookup; a null counts map or
                            // a missing key leaves the ref out, so callers get no entry rather
                            // than zero.
                            Integer count = holder.counts == null ? null : holder.counts.get(CommentsCountRequest.xid(ref));
                            if (count != null) {
                                result.put(ref, count);
                            }
                        }
                        return result;
                    }
                });
    }
}
