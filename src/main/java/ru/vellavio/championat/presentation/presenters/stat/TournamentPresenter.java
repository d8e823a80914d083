/*
 * Loads one tournament for a given tour reference and shows it in the view. Unlike the stored
 * filters of the other presenters here, setTourRef hands the reference straight to the injected
 * interactor. initialize shows progress and subscribes, and each emitted tournament is inflated
 * into the view. Completion only stops progress, and errors are reported through
 * handleErrorAsToast.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.tour.GetTournamentInteractor;
import ru.vellavio.championat.domain.model.tour.TourRef;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.TournamentView;

import rx.Subscriber;

@FragmentScope
public class TournamentPresenter extends Presenter<TournamentView, MainRouter> {

    @Inject
    public TournamentPresenter() {
    }

    @Inject
    @Named("getTournamentInteractor")
    GetTournamentInteractor tournamentInteractor;

    public void setTourRef(TourRef tourRef) {
        // This dereferences the injected field at call time, so it must run after injection.
        // Called before injection, it throws a NullPointerException.
        tournamentInteractor.updateParameter(tourRef);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        tournamentInteractor.unsubscribe();
    }

    @Override
    public void initialize() {
        // No parameter is set here, so the interactor uses whatever setTourRef last gave it.
        view.startProgress();

        tournamentInteractor.execute(new Subscriber<Tournament>() {
            @Override
            public void onCompleted() {
                view.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                handleErrorAsToast(e);
            }

            @Override
            public void onNext(Tournament tournament) {
                view.inflate(tournament);
            }
        });
    }
}
