/*
 * Reports whether a lenta item has a bookmark. It looks the bookmark up by the item's LentaItemRef
 * and turns the result into a Boolean.
 */
package ru.vellavio.championat.domain.interactor.bookmark;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmark;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.repository.BookmarkRepository;

import rx.Observable;
import rx.functions.Func1;

public class HasLentaBookmarkInteractor extends Interactor<Boolean, LentaItemRef> {
    private BookmarkRepository bookmarkRepository;

    public HasLentaBookmarkInteractor(BookmarkRepository bookmarkRepository) {
        this.bookmarkRepository = bookmarkRepository;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return bookmarkRepository.getLentaBookmark(parameter)
                .map(new Func1<LentaBookmark, Boolean>() {
                    @Override
                    public Boolean call(LentaBookmark lentaBookmark) {
                        return lentaBookmark != null;
                    }
                })
                .defaultIfEmpty(false);
    }
}
