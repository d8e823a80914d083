/*
 * Fills comment counts into a list of photos with one batched repository request and emits that
 * same list. Each photo's commentable ref is collected into one request, and the returned map is
 * written back onto the photos in the parameter list.
 */
package ru.vellavio.championat.domain.interactor.lenta;

import java.util.List;
import java.util.Map;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.comments.CommentableRef;
import ru.vellavio.championat.domain.model.lenta.Photo;
import ru.vellavio.championat.domain.repository.CommentsRepository;

import rx.Observable;
import rx.functions.Func1;

public class GetPhotoCommentsCountInteractor extends Interactor<List<Photo>, List<Photo>> {
    private final CommentsRepository commentsRepository;

    public GetPhotoCommentsCountInteractor(CommentsRepository commentsRepository) {
        this.commentsRepository = commentsRepository;
    }

    @Override
    protected Observable<List<Photo>> buildObservable() {
        // Every photo's ref is collected, with no filter for empty refs; toList turns them into a
        // single batch request.
        return Observable.from(parameter).map(new Func1<Photo, CommentableRef>() {
            @Override
            public CommentableRef call(Photo photo) {
                return photo.getCommentableRef();
            }
        }).toList()
                .flatMap(new Func1<List<CommentableRef>, Observable<Map<CommentableRef, Integer>>>() {
                    @Override
                    public Observable<Map<CommentableRef, Integer>> call(List<CommentableRef> itemRefs) {
                        return commentsRepository.getCommentsCount(itemRefs);
                    }
                })
                .map(new Func1<Map<CommentableRef, Integer>, List<Photo>>() {
                    @Override
                    public List<Photo> call(Map<CommentableRef, Integer> lentaItemRefIntegerMap) {
                        // The original parameter list is updated in place; photos missing from the
                        // map keep their count, and repository errors reach the subscriber because
                        // there is no fallback.
                        for (Photo photo : parameter) {
                            Integer commentCount = lentaItemRefIntegerMap.get(photo.getCommentableRef());
                            if (commentCount != null) {
                                photo.setCommentsCount(commentCount);
                            }
                        }
                        // The same list instance that was passed in is returned.
                        return parameter;
                    }
                });
    }
}
