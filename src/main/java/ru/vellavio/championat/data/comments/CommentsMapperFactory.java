package ru.vellavio.championat.data.comments;

import java.util.List;

import ru.vellavio.championat.data.comments.dto.response.CommentDto;
import ru.vellavio.championat.domain.model.comments.Comment;
import rx.functions.Func1;

public interface CommentsMapperFactory {

    /**
     * Replies get the name of their parent's author when the parent is in the same list.
     */
    Func1<CommentDto[], List<Comment>> getCommentsMapper();

    /**
     * Sets no parent author name; a single comment has no list to look in.
     */
    Func1<CommentDto, Comment> getCommentMapper();
}
