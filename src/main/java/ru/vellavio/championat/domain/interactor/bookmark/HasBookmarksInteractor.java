/*
 * Answers whether any stored bookmark is an instance of the class given as parameter, for example
 * one bookmark subtype.
 */
package ru.vellavio.championat.domain.interactor.bookmark;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.bookmark.Bookmark;
import ru.vellavio.championat.domain.repository.BookmarkRepository;

import rx.Observable;
import rx.functions.Func1;

public class HasBookmarksInteractor extends Interactor<Boolean, Class<? extends Bookmark>> {
    private final BookmarkRepository bookmarkRepository;

    public HasBookmarksInteractor(BookmarkRepository bookmarkRepository) {
        this.bookmarkRepository = bookmarkRepository;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        // ofType keeps instances of this class, including subclasses. exists then emits true at
        // the first match, or false once the bookmarks complete with no match. ofType never passes
        // null, so the predicate only checks that something arrived.
        Class<? extends Bookmark> bookmarkClassFilter = parameter;
        return bookmarkRepository.getBookmarks()
                .ofType(bookmarkClassFilter)
                .exists(new Func1<Bookmark, Boolean>() {
                    @Override
                    public Boolean call(Bookmark bookmark) {
                        return bookmark != null;
                    }
                });
    }
}
