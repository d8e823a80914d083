/*
 * Loads comments for the given sorting parameter and marks each one with the current user's like
 * state and authorship. The list from the repository is edited in place: null entries are removed,
 * and flags are set only when the current user is not empty.
 */
package ru.vellavio.championat.domain.interactor.lenta;

import java.util.Iterator;
import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.domain.model.comments.Comment;
import ru.vellavio.championat.domain.model.comments.SortingComments;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.functions.Func1;

public class GetCommentsInteractor extends Interactor<List<Comment>, SortingComments> {

    private final LocalRepository localRepository;
    private final CommentsRepository repository;

    public GetCommentsInteractor(LocalRepository localRepository, CommentsRepository repository) {
        this.localRepository = localRepository;
        this.repository = repository;
    }

    @Override
    protected Observable<List<Comment>> buildObservable() {
        return repository.getComments(parameter).map(new Func1<List<Comment>, List<Comment>>() {
            @Override
            public List<Comment> call(List<Comment> comments) {
                User user = localRepository.getCurrentUser();
                // Iterator.remove drops nulls while looping; removing inside a for-each would
                // throw ConcurrentModificationException, and the list must support removal.
                Iterator<Comment> commentIterator = comments.iterator();
                while (commentIterator.hasNext()) {
                    Comment comment = commentIterator.next();
                    if (comment == null) {
                        commentIterator.remove();
                    } else {
                        // For an empty user, like and ownership flags are left untouched.
                        if (!user.isEmpty()) {
                            comment.setLike(localRepository.isLike(comment));
                            // Ownership is matched by author id against the account id and is only
                            // ever set to true, never reset.
                            if (comment.getAuthor().getId().equals(user.getAccountId())) {
                                comment.setIsMine(true);
                            }
                        }
                    }
                }
                return comments;
            }
        });
    }
}
