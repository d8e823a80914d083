/*
 * Drives a news feed screen: it keeps a LentaFilter, loads feed pages through GetLentaInteractor,
 * sends results and errors to LentaView, and toggles bookmarks through the add and remove
 * interactors. The setters adjust the filter before initialize runs. On the first request
 * initialize resolves the filter, then it either replaces the shown list or appends a page.
 * onCreate and onDestroy bracket a subscription to bookmark change events, and checkFreshNews
 * compares a reload against the first item remembered from the last first-page load.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.bookmark.AddLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.LentaBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.lenta.GetLentaInteractor;
import ru.vellavio.championat.domain.model.bookmark.BookmarkChangedEventType;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmarkChangedEvent;
import ru.vellavio.championat.domain.model.lenta.LentaFilter;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.DefaultObserver;
import ru.vellavio.championat.presentation.presenters.DefaultSubscriber;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.LentaView;

import rx.Subscriber;

@FragmentScope
public class LentaPresenter extends Presenter<LentaView, MainRouter> {

    @Inject
    @Named("getLentaInteractor")
    GetLentaInteractor getLentaInteractor;
    @Inject
    AddLentaBookmarkInteractor addBookmarkInteractor;
    @Inject
    RemoveLentaBookmarkInteractor removeBookmarkInteractor;
    @Inject
    LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor;
    /**
     * Starts as LentaFilter.EMPTY. Every setter here reassigns it with the value a LentaFilter
     * method returns, and initialize reads it both before the request and again inside the
     * callbacks.
     */
    protected LentaFilter lentaFilter = LentaFilter.EMPTY;
    /**
     * Holds the id returned by the bookmark-change subscription in onCreate; onDestroy passes it
     * back to unsubscribe, so onCreate must run first.
     */
    private int subscriptionId;
    /**
     * First item of the latest non-empty first-page result. It is null until one arrives, and
     * checkFreshNews does nothing while it is null.
     */
    private LentaItemRef topLentaItem = null;

    @Inject
    public LentaPresenter() {
    }

    public void setIsMyLenta(boolean isMyLenta) {
        lentaFilter = lentaFilter.setIsMy(isMyLenta);
    }

    public void setIsMain(boolean isMain) {
        lentaFilter = lentaFilter.setOnMain(isMain);
    }

    @Override
    public void onCreate() {
        // Bookmark changes reach this view: an ADDED event marks the referenced item as
        // bookmarked, and any other event type unmarks it.
        subscriptionId = lentaBookmarkChangedNotificationInteractor.subscribe(new DefaultObserver<LentaBookmarkChangedEvent>() {
            @Override
            public void onNext(LentaBookmarkChangedEvent event) {
                boolean added = event.getEventType() == BookmarkChangedEventType.ADDED;
                getView().updateLentaBookmarked(event.getLentaItemRef(), added);
            }
        });
    }

    @Override
    public void onDestroy() {
        lentaBookmarkChangedNotificationInteractor.unsubscribe(subscriptionId);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Cancels a running feed load and add-bookmark request when the screen stops; the change
        // subscription stays active until onDestroy.
        getLentaInteractor.unsubscribe();
        addBookmarkInteractor.unsubscribe();
    }

    public void setLastId(String id) {
        // Sets the id the next request is made relative to, through lentaBefore, so the following
        // initialize call loads from that point.
        lentaFilter = lentaFilter.lentaBefore(id);
    }

    @Override
    public void initialize() {
        getView().startProgress();

        // Only on a first request does the interactor resolve the filter. For a feed that is not
        // the user's own, the selected sport kinds are then flattened for the view: two
        // SportModels with kinds [A, B] and [C] give [A, B, C].
        if (lentaFilter.isFirstRequest()) {
            lentaFilter = getLentaInteractor.resolveFilter(lentaFilter);
            if (!lentaFilter.isMyFeed()) {
                List<SportKind> sportKindList = new ArrayList<>();
                for (SportModel sportModel : lentaFilter.getSports()) {
                    sportKindList.addAll(sportModel.getSportsKinds());
                }
                getView().setSelectedSportsKinds(sportKindList);
            }
        }

        getLentaInteractor.execute(lentaFilter, new Subscriber<List<LentaItem>>() {
            // Set once any non-null list arrives, so onError can tell a failure after results were
            // shown from one with nothing shown.
            private boolean hasData = false;

            @Override
            public void onCompleted() {
                getView().stopProgress();
                getView().hideLayoutWithInformation();
            }

            @Override
            public void onError(Throwable e) {
                getView().stopProgress();
                // A first-page failure with data already shown gets the top error message. With no
                // data, the information layout is shown instead. A later-page failure shows the
                // bottom message.
                if (lentaFilter.isFirstRequest()) {
                    if (hasData) {
                        getView().hideBottomErrorMessage();
                        getView().showTopErrorMessage();
                    } else {
                        getView().showLayoutWithInformation();
                    }
                } else {
                    getView().hideTopErrorMessage();
                    getView().showBottomErrorMessage();
                }
            }

            @Override
            public void onNext(List<LentaItem> lenta) {
                // A null list is skipped and does not count as data.
                if (lenta != null) {
                    hasData = true;
                    if (lentaFilter.isFirstRequest()) {
                        // Remembered for checkFreshNews; an empty first page keeps the previous
                        // reference.
                        if (!lenta.isEmpty()) topLentaItem = lenta.get(0);
                        getView().inflateData(lenta);
                    } else {
                        getView().appendData(lenta);
                    }
                }
            }
        });
    }

    public boolean isFilterChanged() {
        // Delegates to the interactor, comparing against the filter currently held here.
        return getLentaInteractor.isFilterChanged(lentaFilter);
    }

    public void checkFreshNews() {
        if (topLentaItem != null)
            getLentaInteractor.execute(lentaFilter.lentaBefore(null), new Subscriber<List<LentaItem>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(List<LentaItem> lenta) {
                    if (lenta.isEmpty()) return;
                    if (!lenta.get(0).equals(topLentaItem))
                        getView().showFreshNewsBubble();
                }
            });
    }

    public void onBookmarked(LentaItem lentaItem) {
        // The item's current bookmarked flag picks the request: true adds a bookmark and false
        // removes one. The item is set as the interactor parameter before execute.
        if (lentaItem.isBookmarked()) {
            addBookmarkInteractor.updateParameter(lentaItem);
            addBookmarkInteractor.execute(new DefaultSubscriber<>());
        } else {
            removeBookmarkInteractor.updateParameter(lentaItem);
            removeBookmarkInteractor.execute(new DefaultSubscriber<>());
        }
    }
}
