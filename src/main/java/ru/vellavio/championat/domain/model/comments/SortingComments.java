/*
 * Pairs a comment thread reference with a sort order string, whose accepted values are listed in
 * the nested Sorting annotation.
 */
package ru.vellavio.championat.domain.model.comments;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SortingComments {

    private final CommentableRef commentableRef;
    private final String type;
    public SortingComments(CommentableRef commentableRef, String type) {
        this.commentableRef = commentableRef;
        this.type = type;
    }

    public String getType() {
        return type;
    }


    public CommentableRef getCommentableRef() {
        return commentableRef;
    }

    /**
     * Source-only retention: the annotation marks the allowed values at compile time and is gone
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Sorting {
        String POPULAR = "most_popular";
        String ASC = "date_asc";
        String DESC = "date_desc";
    }
}
