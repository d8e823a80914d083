/*
 * Base for feed interactors that enrich lists of feed items with comment counts and read flags and
 * that keep track of their own subscriptions. execute delegates to the superclass and records each
 * returned Subscription in a shared CompositeSubscription; subclasses add background work to the
 * same composite. unsubscribe clears it, cancelling all of them while leaving the composite usable
 * for later calls. addCommentsAndMarkRead zips the item list with a comment-count map built from
 * that same list, then writes counts and read flags onto the items.
 */
package ru.vellavio.championat.domain.interactor.lenta;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.vellavio.championat.domain.interactor.StatelessInteractor;
import ru.vellavio.championat.domain.model.comments.CommentableRef;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseLentaItemInteractor<ResultType, ParameterType> extends StatelessInteractor<ResultType, ParameterType> {
    private final CommentsRepository commentsRepository;
    protected final LocalRepository localRepository;
    /**
     * Shared between execute and subclasses; clear() in unsubscribe cancels the members but keeps
     * the composite open for new additions.
     */
    protected final CompositeSubscription subscriptions;

    public BaseLentaItemInteractor(CommentsRepository commentsRepository, LocalRepository localRepository) {
        this.commentsRepository = commentsRepository;
        this.localRepository = localRepository;
        subscriptions = new CompositeSubscription();
    }

    public void unsubscribe() {
        subscriptions.clear();
    }

    @Override
    public Subscription execute(ParameterType parameter, Subscriber<ResultType> subscriber) {
        Subscription subscription = super.execute(parameter, subscriber);
        // Recording every execution here is what lets unsubscribe cancel it later.
        subscriptions.add(subscription);
        return subscription;
    }

    protected Observable<List<LentaItem>> addCommentsAndMarkRead(Observable<List<LentaItem>> lentaObservable) {
        // cache() makes the source run once even though zip subscribes to it twice, directly and
        // through the flatMap; without it the feed would load twice.
        Observable<List<LentaItem>> cacheObservable = lentaObservable.cache();
        return Observable.zip(cacheObservable, cacheObservable.flatMap(loadLentaItemCommentsCount()), new Func2<List<LentaItem>, Map<CommentableRef, Integer>, List<LentaItem>>() {
            @Override
            public List<LentaItem> call(List<LentaItem> lentaItems, Map<CommentableRef, Integer> map) {
                for (LentaItem lentaItem : lentaItems) {
                    // Items are mutated in place; the read flag is set on every item, whether or
                    // not a comment count came back.
                    lentaItem.setIsRead(localRepository.isRead(lentaItem));
                    Integer commentCount = map.get(lentaItem.getCommentableRef());
                    // Items absent from the map keep their existing count; e.g. a map holding only
                    // item A's ref updates A and leaves B as it was.
                    if (commentCount != null) {
                        lentaItem.setCommentsCount(commentCount);
                    }
                }
                return lentaItems;
            }
        });
    }

    private Func1<List<LentaItem>, Observable<Map<CommentableRef, Integer>>> loadLentaItemCommentsCount() {
        return new Func1<List<LentaItem>, Observable<Map<CommentableRef, Integer>>>() {
            @Override
            public Observable<Map<CommentableRef, Integer>> call(List<LentaItem> lentaItems) {
                // This empty map is the fallback result, so count loading can never fail or stall
                // the zip.
                Map<CommentableRef, Integer> emptyCommentsCount = new HashMap<>();
                Observable<Map<CommentableRef, Integer>> result = Observable.just(emptyCommentsCount);
                Observable<Map<CommentableRef, Integer>> loadCommentsCountObservable = Observable.from(lentaItems)
                        .filter(new Func1<LentaItem, Boolean>() {
                            @Override
                            public Boolean call(LentaItem lentaItem) {
                                // Items with an empty commentable ref are left out of the request.
                                return !lentaItem.getCommentableRef().isEmpty();
                            }
                        }).map(new Func1<LentaItem, CommentableRef>() {
                            @Override
                            public CommentableRef call(LentaItem lentaItem) {
                                return lentaItem.getCommentableRef();
                            }
                        }).toList()
                        .flatMap(new Func1<List<CommentableRef>, Observable<Map<CommentableRef, Integer>>>() {
                            @Override
                            public Observable<Map<CommentableRef, Integer>> call(List<CommentableRef> commentableRefs) {
                                // One batched call covers all refs; the switchIfEmpty and
                                // onErrorResumeNext that follow replace an empty or failed
                                // response with the empty map, making counts best-effort.
                                return commentsRepository.getCommentsCount(commentableRefs);
                            }
                        }).switchIfEmpty(result)
                        .onErrorResumeNext(result);
                return loadCommentsCountObservable;
            }
        };
    }
}
