/*
 * Runs a comment list screen. It loads the current user, fetches the comments for a commentable
 * reference and sort type, turns them into view models with replies nested under top-level
 * comments, posts new comments and sets likes. The logout observer registered in onStart updates
 * the user on each value and reloads the list when it completes, while initialize reloads only if
 * the loaded user differs from the cached one. setCommentableRef and setSortingType should be
 * called before any reload, because requeryComments reads both fields each time it runs. onStop
 * unsubscribes all five interactors, removing the logout observer by the id kept from onStart.
 */
package ru.vellavio.championat.presentation.presenters.comment;

import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.auth.AuthLogoutInteractor;
import ru.vellavio.championat.domain.interactor.auth.GetCurrentUserInteractor;
import ru.vellavio.championat.domain.interactor.lenta.GetCommentsInteractor;
import ru.vellavio.championat.domain.interactor.lenta.PostLentaCommentInteractor;
import ru.vellavio.championat.domain.interactor.lenta.SetLentaCommentsRatingInteractor;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.domain.model.comments.Comment;
import ru.vellavio.championat.domain.model.comments.CommentableRef;
import ru.vellavio.championat.domain.model.comments.NewComment;
import ru.vellavio.championat.domain.model.comments.SortingComments;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.model.CommentViewModel;
import ru.vellavio.championat.presentation.navigation.CommentRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.CommentsListView;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;

@FragmentScope
public class CommentsListPresenter extends Presenter<CommentsListView, CommentRouter> {

    @Inject
    @Named("getCommentsInteractor")
    GetCommentsInteractor getCommentsInteractor;

    @Inject
    @Named("PostLentaCommentInteractor")
    PostLentaCommentInteractor postCommentInteractor;

    @Inject
    @Named("GetCurrentUserInteractor")
    GetCurrentUserInteractor getCurrentUserInteractor;

    @Inject
    @Named("SetLentaCommentsRatingInteractor")
    SetLentaCommentsRatingInteractor setCommentRatingInteractor;

    @Inject
    @Named("GetLogoutUserInteractor")
    AuthLogoutInteractor authLogoutInteractor;


    /**
     * Neither field is read until requeryComments builds its SortingComments, so a change takes
     * effect only on the next reload.
     */
    private CommentableRef commentableRef;
    private String sortingType;
    /**
     * The id returned by addObserver in onStart, which onStop hands back to remove exactly that
     * observer; it stays 0 until onStart runs.
     */
    private int authLogoutSubscriberId = 0;
    /**
     * The user cached by both the logout observer and initializeUser; it is null until a user is
     * loaded, so the first loaded user counts as a change.
     */
    private User currentUser = null;

    @Inject
    public CommentsListPresenter() {
    }

    @Override
    public void onStart() {
        // The observer is added here and removed in onStop, so logout events reach the view only
        // while the presenter is started.
        authLogoutSubscriberId = authLogoutInteractor.addObserver(new Observer<User>() {
            @Override
            public void onCompleted() {
                // A completed logout stream reloads the comments so the list is redrawn for the
                // new user state.
                requeryComments();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(User user) {
                // A new user is shown at once, but the comments are reloaded only when the stream
                // completes.
                currentUser = user;
                view.setCurrentUser(currentUser);
            }
        });
    }

    @Override
    public void initialize() {
        initializeUser();
    }

    public void initializeUser() {
        // The subscriber keeps the last emitted user and compares it with the cache only on
        // completion, so at most one reload runs per call.
        getCurrentUserInteractor.execute(new Subscriber<User>() {
            private User user;

            @Override
            public void onCompleted() {
                // Objects.equal accepts nulls: if nothing was emitted, user stays null, and with a
                // null cache no reload happens; a different user replaces the cache and triggers
                // one reload.
                if (!Objects.equal(user, currentUser)) {
                    currentUser = user;
                    view.setCurrentUser(currentUser);
                    requeryComments();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(User user) {
                // A null user becomes User.EMPTY, so it still differs from a null cache; first
                // call, cache null, emits null, EMPTY is stored and comments load.
                this.user = MoreObjects.firstNonNull(user, User.EMPTY);
            }
        });
    }

    /**
     * The like is applied to the comment before the request and undone if the request fails.
     */
    public void updateRating(final boolean like, final Comment comment) {
        final Boolean currentLike = comment.getLike();
        // The null check must come first, because comparing a null Boolean with a boolean would
        // unbox it and throw; an equal value sends no request, e.g. an already liked comment with
        // like true.
        if (currentLike == null || currentLike != like) {
            comment.setLike(like);

            view.startRatingUpdate(comment);
            // The parameter is set before execute so the request carries the new like value.
            setCommentRatingInteractor.updateParameter(comment);
            setCommentRatingInteractor.execute(new Subscriber<Comment>() {
                @Override
                public void onCompleted() {
                    view.finishRatingUpdate(comment);
                }

                @Override
                public void onError(Throwable e) {
                    // Restores the value from before the change, which may be null when the
                    // comment had never been rated.
                    comment.setLike(currentLike);
                    view.finishRatingUpdate(comment);
                    handleError(e);
                }

                @Override
                public void onNext(Comment comment) {
                }
            });
        }
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public void postComment(NewComment comment) {
        // The parent is captured before the request so it can be passed to the view together with
        // the created comment.
        final Comment commentParent = comment.getParent();
        view.startSendingProgress();
        // The send button stays disabled until the request completes or fails; both paths enable
        // it again.
        view.setSendButtonEnabled(false);
        postCommentInteractor.updateParameter(comment);
        postCommentInteractor.execute(new Subscriber<Comment>() {

            @Override
            public void onCompleted() {
                view.stopSendingProgress();
                view.setSendButtonEnabled(true);
                view.hideLayoutWithInformation();
            }

            @Override
            public void onError(Throwable e) {
                view.stopSendingProgress();
                view.setSendButtonEnabled(true);
                handleError(e);
            }

            @Override
            public void onNext(Comment comment) {
                // Each created comment is handed to the view along with the parent it replies to.
                view.finishPostComment(commentParent, comment);
            }
        });
    }

    @Override
    public void onStop() {
        setCommentRatingInteractor.unsubscribe();
        postCommentInteractor.unsubscribe();
        getCurrentUserInteractor.unsubscribe();
        authLogoutInteractor.unsubscribe(authLogoutSubscriberId);
        getCommentsInteractor.unsubscribe();
    }

    public void requeryComments() {
        view.startProgress();
        // The parameter is rebuilt from the current fields on every reload.
        getCommentsInteractor.updateParameter(new SortingComments(commentableRef, sortingType));
        getCommentsInteractor
                .compose(new Observable.Transformer<List<Comment>, LinkedList<CommentViewModel>>() {
                    @Override
                    public Observable<LinkedList<CommentViewModel>> call(final Observable<List<Comment>> sourceObservable) {
                        return sourceObservable.map(new Func1<List<Comment>, LinkedList<CommentViewModel>>() {
                            @Override
                            public LinkedList<CommentViewModel> call(List<Comment> comments) {
                                // A null list counts as empty, so the view gets an empty list;
                                // Collections2.transform returns a lazy view, and copying it into
                                // a LinkedList creates each view model once and allows removal
                                // through the iterator in the next step.
                                return Lists.newLinkedList(
                                        Collections2.transform(
                                                MoreObjects.firstNonNull(comments, Collections.<Comment>emptyList()),
                                                new Function<Comment, CommentViewModel>() {
                                                    @Override
                                                    public CommentViewModel apply(Comment input) {
                                                        return new CommentViewModel(input);
                                                    }
                                                }
                                        )
                                );
                            }
                        }).map(new Func1<LinkedList<CommentViewModel>, LinkedList<CommentViewModel>>() {
                            // One pass over the list: for [A, r1, B, r2, r3], where A and B have
                            // no parent, the result is [A with r1, B with r2 and r3]; any reply
                            // before the first top-level comment is removed and dropped, and
                            // replies to replies also go under the preceding top-level comment.
                            @Override
                            public LinkedList<CommentViewModel> call(LinkedList<CommentViewModel> commentViewModels) {
                                // Replies are moved out of the flat list into the nearest preceding top-level comment
                                CommentViewModel parent = null;
                                Iterator<CommentViewModel> it = commentViewModels.iterator();
                                while (it.hasNext()) {
                                    CommentViewModel model = it.next();
                                    if (!model.getComment().hasParent()) {
                                        parent = model;
                                    } else {
                                        it.remove();
                                        if (parent != null) {
                                            parent.addChild(model);
                                        }
                                    }
                                }
                                return commentViewModels;
                            }
                        });
                    }
                })
                .execute(new Subscriber<LinkedList<CommentViewModel>>() {
                    // Starts empty so a stream that completes without emitting still shows an
                    // empty list.
                    private List<CommentViewModel> models = Collections.emptyList();

                    @Override
                    public void onCompleted() {
                        // The view is filled only on completion, using the last emitted list.
                        view.inflateComments(models);
                        view.stopProgress();
                        view.hideLayoutWithInformation();
                        view.performLastAction();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the comment input is hidden and the error goes to the shared
                        // handler.
                        view.hideInputCommentTextView();
                        handleError(e);
                    }

                    @Override
                    public void onNext(LinkedList<CommentViewModel> models) {
                        this.models = models;
                    }
                });
    }

    /**
     * Read by the next requeryComments, not by the current one.
     */
    public void setCommentableRef(CommentableRef commentableRef) {
        this.commentableRef = commentableRef;
    }

    /**
     * Passed unchanged into SortingComments on the next reload.
     */
    public void setSortingType(String sortingType) {
        this.sortingType = sortingType;
    }
}
