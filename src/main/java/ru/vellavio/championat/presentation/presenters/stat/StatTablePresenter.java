/*
 * Loads the statistics table for one tour and shows it in the view. setFilter stores a TourRef,
 * and initialize passes it to the injected interactor, shows progress and subscribes. Each emitted
 * table is inflated into the view. Completion stops progress and hides the information layout, and
 * errors go to the inherited handleError. onStop unsubscribes the interactor, so it is the
 * counterpart of initialize.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.stat.GetStatTableInteractor;
import ru.vellavio.championat.domain.model.stat.StatTableVO;
import ru.vellavio.championat.domain.model.tour.TourRef;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.StatTableView;

import rx.Subscriber;

@FragmentScope
public class StatTablePresenter extends Presenter<StatTableView, MainRouter> {

    @Inject
    public StatTablePresenter() {
    }

    @Inject
    @Named("getStatTableInteractor")
    GetStatTableInteractor getStatTableInteractor;
    /**
     * The tour reference is held here until initialize reads it. It stays null if setFilter is
     * never called.
     */
    private TourRef filter;

    public void setFilter(TourRef filter) {
        this.filter = filter;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        getStatTableInteractor.unsubscribe();
    }

    @Override
    public void initialize() {
        // The filter is read only here, so a setFilter call made after initialize takes effect
        // only when initialize runs again.
        getStatTableInteractor.updateParameter(filter);

        view.startProgress();

        // Every callback below touches the view, so this subscriber relies on the inherited view
        // being set before initialize.
        getStatTableInteractor.execute(new Subscriber<StatTableVO>() {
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
            public void onNext(StatTableVO tour) {
                view.inflateData(tour);
            }
        });
    }
}
