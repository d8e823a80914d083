/*
 * Builds two Func1 mappers once per factory and returns the same instances on every call. The
 * single mapper turns a CommentDto into a Comment, using Author.EMPTY for a null user and empty
 * strings for null text and user fields. The list mapper applies it to each element, then in a
 * second pass gives each reply its parent author's name when the parent is in the same array.
 */
package ru.vellavio.championat.data.comments.dto.mappers;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.vellavio.championat.data.comments.CommentsMapperFactory;
import ru.vellavio.championat.data.comments.dto.response.CommentDto;
import ru.vellavio.championat.domain.model.comments.Comment;
import ru.vellavio.championat.domain.model.lenta.Author;
import rx.functions.Func1;

public class ChampionatCommentsMapperFactory implements CommentsMapperFactory {

    private final Func1<CommentDto, Comment> commentMapper = new Func1<CommentDto, Comment>() {
        @Override
        public Comment call(CommentDto dto) {
            Author author = Author.EMPTY;
            if (dto.user != null) {
                author = new Author(Strings.nullToEmpty(dto.user.id), Strings.nullToEmpty(dto.user.name),
                        Strings.nullToEmpty(dto.user.avatar));
            }
            // Seconds become milliseconds: a date of 1500000000 gives 1500000000000; id and
            // parentId pass through as they are, possibly null.
            return new Comment(dto.id, author, dto.date * 1000L, Strings.nullToEmpty(dto.text), dto.rating,
                    dto.hasChildren, dto.parentId);
        }
    };

    private final Func1<CommentDto[], List<Comment>> commentsMapper = new Func1<CommentDto[], List<Comment>>() {
        @Override
        public List<Comment> call(CommentDto[] dtos) {
            List<Comment> comments = new ArrayList<>();
            Map<String, Comment> byId = new HashMap<>();
            // A null array gives an empty list instead of an error.
            if (dtos != null) {
                for (CommentDto dto : dtos) {
                    Comment comment = commentMapper.call(dto);
                    comments.add(comment);
                    byId.put(comment.getId(), comment);
                }
            }
            // Linking waits until every comment is mapped, so a reply can find a parent that comes
            // later in the array.
            for (Comment comment : comments) {
                Comment parent = comment.hasParent() ? byId.get(comment.getParentId()) : null;
                if (parent != null) {
                    comment.setParentCommentUsername(parent.getAuthor().getName());
                }
            }
            return comments;
        }
    };

    @Override
    public Func1<CommentDto[], List<Comment>> getCommentsMapper() {
        return commentsMapper;
    }

    @Override
    public Func1<CommentDto, Comment> getCommentMapper() {
        return commentMapper;
    }
}
