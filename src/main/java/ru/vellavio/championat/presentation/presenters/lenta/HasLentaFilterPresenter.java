/*
 * Asks the filter interactor once, in initialize, for a count of sports and tells the view whether
 * any filter is set; onStop cancels a query that is still pending.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import javax.inject.Inject;
import ru.vellavio.championat.presentation.presenters.DefaultSubscriber;
import ru.vellavio.championat.domain.interactor.lenta.HasLentaFilterInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.HasFilterView;

/**
 * Tells the feed screen whether a sport filter is set.
 */
public class HasLentaFilterPresenter extends Presenter<HasFilterView, MainRouter> {

    @Inject
    HasLentaFilterInteractor hasLentaFilterInteractor;

    @Inject
    public HasLentaFilterPresenter() {
    }

    @Override
    public void initialize() {
        hasLentaFilterInteractor.execute(new DefaultSubscriber<Integer>() {
            @Override
            public void onNext(Integer sportsCount) {
                // A count above zero means a filter is set: 0 gives hasFilter(false), and 3 gives
                // hasFilter(true).
                getView().hasFilter(sportsCount > 0);
            }
        });
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Cancelling here stops a late count from reaching a view that has stopped.
        hasLentaFilterInteractor.unsubscribe();
    }
}
