/*
 * Loads a match protocol from the subclass's source and fills in its comment count before passing
 * it downstream. buildObservable takes the subclass observable and runs each emitted match through
 * a small chain. The chain reads the match's commentable reference, asks the comments repository
 * for the count and writes it onto the same match object. A failed count lookup still emits the
 * match, so comment errors never block the protocol itself.
 */
package ru.vellavio.championat.domain.interactor.match;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.comments.CommentableRef;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.repository.CommentsRepository;

import rx.Observable;
import rx.functions.Func1;

public abstract class BaseMatchProtocolInteractor<T extends MatchRef> extends Interactor<T, MatchRef> {

    private final CommentsRepository commentsRepository;

    public BaseMatchProtocolInteractor(CommentsRepository commentsRepository) {
        this.commentsRepository = commentsRepository;
    }

    @Override
    public Observable<T> buildObservable() {
        // getMatchProtocolObservable is called each time the observable is built, so subclasses
        // can read the current parameter there.
        return addCommentsCount(getMatchProtocolObservable());
    }

    private Observable<T> addCommentsCount(Observable<T> matchObservable) {
        // A null source is passed through as null rather than wrapped.
        return matchObservable == null ? null : matchObservable.flatMap(new Func1<T, Observable<? extends T>>() {
            @Override
            public Observable<T> call(final T match) {
                return Observable.just(match)
                        .filter(new Func1<T, Boolean>() {
                            @Override
                            public Boolean call(T match) {
                                // A null match is dropped here, so nothing is emitted for it at
                                // all.
                                return match != null;
                            }
                        })
                        .map(new Func1<T, CommentableRef>() {
                            @Override
                            public CommentableRef call(T match) {
                                return match.getCommentableRef();
                            }
                        })
                        .flatMap(new Func1<CommentableRef, Observable<Map<CommentableRef, Integer>>>() {
                            @Override
                            public Observable<Map<CommentableRef, Integer>> call(CommentableRef commentableRef) {
                                // The repository takes a list, so the single reference is wrapped
                                // in a one-element list. An error here falls back to an empty map.
                                return commentsRepository.getCommentsCount(Arrays.asList(commentableRef));
                            }
                        })
                        .onErrorResumeNext(Observable.just((Map<CommentableRef, Integer>) new Hashtable<CommentableRef, Integer>()))
                        .flatMap(new Func1<Map<CommentableRef, Integer>, Observable<T> >() {
                            @Override
                            public Observable<T> call(Map<CommentableRef, Integer> map) {
                                // With the empty fallback map, or a map that lacks this reference,
                                // the lookup yields null and the match gets a null count.
                                Integer commentCount = map.get(match.getCommentableRef());
                                // The count is set on the original match object captured by the
                                // outer call, not on a copy.
                                match.setCommentsCount(commentCount);
                                return Observable.just(match);
                            }
                        })
                        .onErrorResumeNext(Observable.just(match));
            }
        });
    }

    /**
     * Subclasses supply the protocol source, usually through a repository call that uses the
     * inherited parameter.
     */
    protected abstract Observable<T> getMatchProtocolObservable();
}
