/*
 * Loads the tournaments for one sport, grouped by tour type, and shows them in the view. setFilter
 * stores the Sport, and initialize passes it to the injected interactor, shows progress and
 * subscribes. Each emitted map goes to the view unchanged. Completion stops progress and hides the
 * information layout, and errors go to the inherited handleError. onStop unsubscribes the
 * interactor.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.tour.GetTourInteractor;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tour.TourType;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.ToursView;

import rx.Subscriber;

@FragmentScope
public class TourPresenter extends Presenter<ToursView, MainRouter> {

    @Inject
    public TourPresenter() {
    }

    @Inject
    @Named("getTourInteractor")
    GetTourInteractor getTourInteractor;
    /**
     * The selected sport is held until initialize reads it. It stays null if setFilter is never
     * called.
     */
    private Sport filter;

    public void setFilter(Sport filter) {
        this.filter = filter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        getTourInteractor.unsubscribe();
    }

    @Override
    public void initialize() {
        // The sport is read only at this point, so changing the filter later needs another
        // initialize call to reload.
        getTourInteractor.updateParameter(filter);
        view.startProgress();
        getTourInteractor.execute(new Subscriber<Map<TourType, List<Tournament>>>() {
            @Override
            public void onCompleted() {
                view.stopProgress();
                view.hideLayoutWithInformation();
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(Map<TourType, List<Tournament>> tour) {
                // Each emission is a whole grouping that maps every tour type to its list of
                // tournaments, not a single item.
                view.inflateData(tour);
            }
        });
    }
}
