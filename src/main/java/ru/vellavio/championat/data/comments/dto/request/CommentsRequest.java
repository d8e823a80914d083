package ru.vellavio.championat.data.comments.dto.request;

/**
 * The comments of one item, in one of the SortingComments.Sorting orders.
 */
public class CommentsRequest {

    /**
     * type and id together name the commented item, as in CommentableRef.
     */
    public final String type;
    public final String id;
    public final String sort;

    public CommentsRequest(String type, String id, String sort) {
        this.type = type;
        this.id = id;
        this.sort = sort;
    }
}
