/*
 * Sends a comment rating to the server and mirrors the answer in local storage. setRating returns
 * the updated comment. For each one emitted, the local repository records a like or a dislike, so
 * the locally stored vote follows what the server returned rather than what was requested.
 */
package ru.vellavio.championat.domain.interactor.lenta;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.comments.Comment;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.functions.Action1;

public class SetLentaCommentsRatingInteractor extends Interactor<Comment, Comment> {

    private final LocalRepository localRepository;
    private final CommentsRepository commentsRepository;

    public SetLentaCommentsRatingInteractor(LocalRepository localRepository, CommentsRepository commentsRepository){

        this.localRepository = localRepository;
        this.commentsRepository = commentsRepository;
    }

    @Override
    protected Observable<Comment> buildObservable() {
        return commentsRepository.setRating(parameter)
                .doOnNext(new Action1<Comment>() {
                    @Override
                    public void call(Comment comment) {
                        // getLike is a nullable Boolean: true records a like, false records a
                        // dislike, and null leaves local state untouched.
                        Boolean like = comment.getLike();
                        if(like != null){
                            if(like){
                                localRepository.setLike(comment);
                            } else {
                                localRepository.setDislike(comment);
                            }
                        }
                    }
                });
    }
}
