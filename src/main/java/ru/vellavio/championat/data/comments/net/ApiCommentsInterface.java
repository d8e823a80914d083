/*
 * Declares the four POST endpoints of the comments API; each takes a request DTO as the JSON body
 * and returns its result inside a JsonApiResponse envelope, whose error code the caller must check
 * before using result.
 */
package ru.vellavio.championat.data.comments.net;

import retrofit.http.Body;
import retrofit.http.POST;
import ru.vellavio.championat.data.comments.dto.request.CommentsCountRequest;
import ru.vellavio.championat.data.comments.dto.request.CommentsRequest;
import ru.vellavio.championat.data.comments.dto.request.PostCommentRequest;
import ru.vellavio.championat.data.comments.dto.request.RatingRequest;
import ru.vellavio.championat.data.comments.dto.response.CommentDto;
import ru.vellavio.championat.data.comments.dto.response.CommentsCountHolder;
import ru.vellavio.championat.data.comments.dto.response.JsonApiResponse;
import ru.vellavio.championat.data.comments.dto.response.RatingDto;

/**
 * Retrofit endpoints of the comments API. Calls are synchronous; posting and voting need the
 * session cookie.
 */
public interface ApiCommentsInterface {

    @POST("/get_comments")
    JsonApiResponse<CommentDto[]> getComments(@Body CommentsRequest request);

    @POST("/get_comments_count")
    JsonApiResponse<CommentsCountHolder> getCommentsCount(@Body CommentsCountRequest request);

    /**
     * Answers with an array of RatingDto, whereas CommentsDataStore.setRating emits a single
     * Integer rating.
     */
    @POST("/set_rating")
    JsonApiResponse<RatingDto[]> setRating(@Body RatingRequest request);

    @POST("/post_comment")
    JsonApiResponse<CommentDto> postComment(@Body PostCommentRequest request);
}
