/*
 * Posts a new lenta comment while keeping a local copy until the server accepts it. On subscribe
 * the comment is first saved locally as sending and then emitted. switchMap hands it to the
 * comments repository to post. Each comment the server returns causes the local copy to be
 * deleted, so a failed post leaves the copy stored.
 */
package ru.vellavio.championat.domain.interactor.lenta;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.comments.Comment;
import ru.vellavio.championat.domain.model.comments.NewComment;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class PostLentaCommentInteractor extends Interactor<Comment, NewComment> {
    private final LocalRepository localRepository;
    private final CommentsRepository commentsRepository;

    public PostLentaCommentInteractor(LocalRepository localRepository, CommentsRepository commentsRepository) {
        this.localRepository = localRepository;
        this.commentsRepository = commentsRepository;
    }

    @Override
    protected Observable<Comment> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<NewComment>() {
            @Override
            public void call(Subscriber<? super NewComment> subscriber) {
                try {
                    // Saving comes first so a local copy exists before any network call; if saving
                    // throws, the error is passed downstream and posting is never attempted.
                    localRepository.saveSendingComment(parameter);
                    subscriber.onNext(parameter);
                } catch (Exception ex) {
                    subscriber.onError(ex);
                }
                subscriber.onCompleted();
            }
        })
        .switchMap(new Func1<NewComment, Observable<Comment>>() {
            @Override
            public Observable<Comment> call(NewComment save) {
                // Only one NewComment is ever emitted upstream, so this posts once per
                // subscription.
                return commentsRepository.postLentaComment(save);
            }
        })
        .doOnNext(new Action1<Comment>() {
            @Override
            public void call(Comment comment) {
                // Deletes by the original parameter rather than the server's comment, matching the
                // entry saved before posting.
                localRepository.deletedSentComment(parameter);
            }
        });
    }
}
