/*
 * Wraps another comments API so that a call answered with an auth error prolongs the user session
 * once and, if that works, repeats the same call once. Each of the four API methods packs its
 * delegate call into a Callback and hands it to perform, which runs the call and checks authError
 * on the response. If there is an auth error, perform calls prolongate. That method reads the
 * stored session id, asks the Rambler ID repository to prolong it, and blocks until that answer
 * arrives.
 */
package ru.vellavio.championat.data.comments.net;

import android.util.Log;

import ru.vellavio.championat.data.comments.dto.request.CommentsCountRequest;
import ru.vellavio.championat.data.comments.dto.request.CommentsRequest;
import ru.vellavio.championat.data.comments.dto.request.PostCommentRequest;
import ru.vellavio.championat.data.comments.dto.request.RatingRequest;
import ru.vellavio.championat.data.comments.dto.response.CommentDto;
import ru.vellavio.championat.data.comments.dto.response.CommentsCountHolder;
import ru.vellavio.championat.data.comments.dto.response.JsonApiResponse;
import ru.vellavio.championat.data.comments.dto.response.RatingDto;
import ru.vellavio.championat.data.common.exception.NetworkConnectionException;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;
import ru.rambler.id.checks.Strings;
import ru.rambler.id.exception.RamblerIdError;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AuthSessionProlongationCommentsApiWrapper implements ApiCommentsInterface {

    private static final String LOGGER_TAG = "ApiCommentsWrapper";

    /**
     * The real API; perform may invoke it twice for one incoming call.
     */
    private final ApiCommentsInterface delegate;
    private final RamblerIdRepository ramblerIdRepository;
    /**
     * Read on every prolongation attempt, so a session id stored after this wrapper was built is
     * still used.
     */
    private final LocalRepository localRepository;

    public AuthSessionProlongationCommentsApiWrapper(ApiCommentsInterface delegate, RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        this.delegate = delegate;
        this.ramblerIdRepository = ramblerIdRepository;
        this.localRepository = localRepository;
    }

    @Override
    public JsonApiResponse<CommentDto[]> getComments(final CommentsRequest request) {
        // The anonymous callback captures the request, so a retry sends the very same request
        // object again.
        return perform(new Callback<CommentDto[]>() {
            @Override
            public JsonApiResponse<CommentDto[]> call() {
                return delegate.getComments(request);
            }
        });
    }

    @Override
    public JsonApiResponse<CommentsCountHolder> getCommentsCount(final CommentsCountRequest request) {
        return perform(new Callback<CommentsCountHolder>() {
            @Override
            public JsonApiResponse<CommentsCountHolder> call() {
                return delegate.getCommentsCount(request);
            }
        });
    }

    @Override
    public JsonApiResponse<RatingDto[]> setRating(final RatingRequest request) {
        return perform(new Callback<RatingDto[]>() {
            @Override
            public JsonApiResponse<RatingDto[]> call() {
                return delegate.setRating(request);
            }
        });
    }

    @Override
    public JsonApiResponse<CommentDto> postComment(final PostCommentRequest request) {
        return perform(new Callback<CommentDto>() {
            @Override
            public JsonApiResponse<CommentDto> call() {
                return delegate.postComment(request);
            }
        });
    }

    // Blocks until the session prolongation request finishes
    private boolean prolongate() {
        // With no stored session id there is nothing to prolong, so perform returns the first
        // auth-error response unchanged.
        String sessionId = localRepository.getSessionId();

        if (Strings.isNullOrEmpty(sessionId)) {
            return false;
        }

        // Any item the prolongation emits maps to true; failures are sorted by type below, and
        // toBlocking().first() turns the result into a plain boolean on the calling thread.
        return ramblerIdRepository.prolongateSession(sessionId)
                .map(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        return true;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends Boolean>>() {
                    @Override
                    public Observable<? extends Boolean> call(final Throwable throwable) {
                        // A connection failure does not fall back to the auth-error response:
                        // first() throws it out of perform, and so out of the API method.
                        if (throwable instanceof NetworkConnectionException) {
                            return Observable.error(new RuntimeException("Failed to execute session prolongation request", throwable));
                        } else if (throwable instanceof RamblerIdError) {
                            // A Rambler ID error is logged and counts as a failed prolongation, so
                            // perform returns the original auth-error response.
                            return Observable.just(false).doOnNext(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    Log.e(LOGGER_TAG, "Session prolongation request finished with error", throwable);
                                }
                            });
                        } else {
                            // Any other error passes through unchanged and is thrown by first().
                            return Observable.error(throwable);
                        }
                    }
                })
                .subscribeOn(Schedulers.immediate())
                .observeOn(Schedulers.immediate())
                .toBlocking()
                .first();
    }

    // Retries the call once if the session was successfully prolonged after an auth error
    private <T> JsonApiResponse<T> perform(Callback<T> callback) {
        JsonApiResponse<T> response = callback.call();
        // Only an auth error triggers prolongation; other failed responses are returned as they
        // are.
        if (response.authError()) {
            if (prolongate()) {
                // The second response replaces the first, whatever it holds; there is no further
                // retry, so one API call costs at most two delegate calls and one prolongation.
                response = callback.call();
            }
        }
        return response;
    }

    /**
     * Lets perform rerun a delegate call without knowing which API method it belongs to.
     */
    private interface Callback<T> {
        JsonApiResponse<T> call();
    }
}
