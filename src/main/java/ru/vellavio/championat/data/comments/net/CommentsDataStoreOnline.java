/*
 * Turns the synchronous comments API into Observables for the data layer. Each method creates an
 * Observable that runs the blocking request when it is subscribed to. It then either emits the
 * result and completes, or signals exactly one error. postComment and setRating report auth
 * failures as AuthException and other failures as ServerException. getComments and
 * getCommentsCount report every unsuccessful response as ServerException. Exceptions thrown during
 * a request are converted by the ApiErrorHandler before they reach the subscriber.
 */
package ru.vellavio.championat.data.comments.net;

import java.util.List;

import ru.vellavio.championat.data.comments.CommentsDataStore;
import ru.vellavio.championat.data.comments.dto.request.CommentsCountRequest;
import ru.vellavio.championat.data.comments.dto.request.CommentsRequest;
import ru.vellavio.championat.data.comments.dto.request.PostCommentRequest;
import ru.vellavio.championat.data.comments.dto.request.RatingRequest;
import ru.vellavio.championat.data.comments.dto.response.CommentDto;
import ru.vellavio.championat.data.comments.dto.response.CommentsCountHolder;
import ru.vellavio.championat.data.comments.dto.response.JsonApiResponse;
import ru.vellavio.championat.data.comments.dto.response.RatingDto;
import ru.vellavio.championat.data.common.exception.ApiErrorHandler;
import ru.vellavio.championat.data.common.exception.AuthException;
import ru.vellavio.championat.data.common.exception.ServerException;

import rx.Observable;
import rx.Subscriber;

public class CommentsDataStoreOnline implements CommentsDataStore {

    /**
     * Called synchronously inside each subscription, so every subscribe makes a fresh request on
     * the subscriber's thread.
     */
    private final ApiCommentsInterface api;
    private final ApiErrorHandler errorHandler;

    public CommentsDataStoreOnline(ApiCommentsInterface api, ApiErrorHandler errorHandler) {
        this.api = api;
        this.errorHandler = errorHandler;
    }

    @Override
    public Observable<CommentDto> postComment(final PostCommentRequest request) {
        // Nothing is sent until subscription; a second subscriber posts the comment a second time.
        return Observable.create(new Observable.OnSubscribe<CommentDto>() {
            @Override
            public void call(Subscriber<? super CommentDto> subscriber) {
                try {
                    JsonApiResponse<CommentDto> response = api.postComment(request);
                    if (response.isSuccess()) {
                        subscriber.onNext(response.result);
                    } else if (response.authError()) {
                        // Auth failures get their own exception type, so subscribers can tell them
                        // apart from other server failures.
                        subscriber.onError(new AuthException(response.errorMessage));
                        // The early return keeps onCompleted from following onError.
                        return;
                    } else {
                        subscriber.onError(new ServerException(response.errorMessage));
                        return;
                    }
                } catch (Exception e) {
                    // Any exception from the request, or from handling its response, reaches the
                    // subscriber only in the form returned by the errorHandler.
                    subscriber.onError(errorHandler.handleError(e));
                    return;
                }
                // Reached only after a successful response, so onCompleted follows onNext.
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CommentDto[]> getComments(final CommentsRequest commentsRequest) {
        return Observable.create(new Observable.OnSubscribe<CommentDto[]>() {
            @Override
            public void call(Subscriber<? super CommentDto[]> subscriber) {
                try {
                    JsonApiResponse<CommentDto[]> response = api.getComments(commentsRequest);
                    if (response.isSuccess()) {
                        subscriber.onNext(response.result);
                    } else {
                        // Unlike postComment and setRating, an auth error here is not singled out
                        // and arrives as a ServerException.
                        subscriber.onError(new ServerException(response.errorMessage));
                        return;
                    }
                } catch (Exception e) {
                    subscriber.onError(errorHandler.handleError(e));
                    return;
                }
                // Reached only after onNext, because every error branch returns first.
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CommentsCountHolder> getCommentsCount(final List<String> lentaItemRef) {
        return Observable.create(new Observable.OnSubscribe<CommentsCountHolder>() {
            @Override
            public void call(Subscriber<? super CommentsCountHolder> subscriber) {
                try {
                    // The request object is built from the list of refs at subscription time, so
                    // the list's contents at that moment are what is sent.
                    JsonApiResponse<CommentsCountHolder> response = api.getCommentsCount(new CommentsCountRequest(lentaItemRef));
                    if (response.isSuccess()) {
                        subscriber.onNext(response.result);
                    } else {
                        subscriber.onError(new ServerException(response.errorMessage));
                        return;
                    }
                } catch (Exception e) {
                    subscriber.onError(errorHandler.handleError(e));
                    return;
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Integer> setRating(final RatingRequest request) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                try {
                    JsonApiResponse<RatingDto[]> response = api.setRating(request);
                    if (response.isSuccess()) {
                        // Only the first rating's value is emitted; an empty result array throws
                        // inside the try block and reaches the subscriber through the
                        // errorHandler.
                        subscriber.onNext(response.result[0].value);
                    } else if (response.authError()) {
                        subscriber.onError(new AuthException(response.errorMessage));
                        return;
                    } else {
                        subscriber.onError(new ServerException(response.errorMessage));
                        return;
                    }
                } catch (Exception e) {
                    subscriber.onError(errorHandler.handleError(e));
                    return;
                }
                // Completion follows the single emitted rating value.
                subscriber.onCompleted();
            }
        });
    }

}
