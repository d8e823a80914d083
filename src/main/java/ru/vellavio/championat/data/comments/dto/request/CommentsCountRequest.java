package ru.vellavio.championat.data.comments.dto.request;

import java.util.List;

import ru.vellavio.championat.domain.model.comments.CommentableRef;

/**
 * Comment counts of several items, each named by its key: type, "_", id.
 */
public class CommentsCountRequest {

    public final List<String> xids;

    public CommentsCountRequest(List<String> xids) {
        this.xids = xids;
    }

    public static String xid(CommentableRef ref) {
        // Example: type article and id 42 give article_42; the answer's counts use the same key.
        return ref.getType() + "_" + ref.getId();
    }
}
