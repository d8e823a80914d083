/*
 * Fragment-scoped presenter that loads matches grouped by tournament through GetMatchesInteractor
 * and passes them to MatchesView, showing progress while the request runs. Period, date and filter
 * state all live in the interactor, and the presenter only forwards calls to it. onStop
 * unsubscribes the running request, and a match click is sent to the router.
 */
package ru.vellavio.championat.presentation.presenters.match;

import com.google.common.collect.ListMultimap;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.match.GetMatchesInteractor;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.MatchFilter;
import ru.vellavio.championat.domain.model.match.MatchPeriod;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.MatchesView;

import rx.Subscriber;

@FragmentScope
public class MatchesPresenter extends Presenter<MatchesView, MainRouter> {

    /**
     * The Named qualifier selects the binding registered under this name rather than any
     * unqualified GetMatchesInteractor binding.
     */
    @Inject
    @Named("getMatchesInteractor")
    GetMatchesInteractor getMatchesInteractor;

    /**
     * Does nothing itself; the interactor field stays null until the members injector runs, so no
     * method here may be called before injection.
     */
    @Inject
    public MatchesPresenter() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Drops the active subscription so no later callback reaches a view that has stopped.
        getMatchesInteractor.unsubscribe();
    }

    @Override
    public void initialize() {
    }

    /**
     * update is passed unchanged to every inflateData call. Progress starts before execute, and
     * only onCompleted stops it here, so the error path relies on handleError.
     */
    public void loadMatches(final boolean update) {
        view.startProgress();
        getMatchesInteractor.execute(new Subscriber<ListMultimap<Tournament, Match>>() {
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
            public void onNext(ListMultimap<Tournament, Match> matchesByTour) {
                // Called for each emitted multimap; with an RxJava Subscriber there can be several
                // emissions before onCompleted.
                view.inflateData(matchesByTour, update);
            }
        });
    }


    /**
     * The presenter keeps no filter copy of its own, so this returns whatever the interactor
     * currently holds.
     */
    public MatchFilter getFilter() {
        return getMatchesInteractor.getFilter();
    }

    public void setPeriod(MatchPeriod period) {
        getMatchesInteractor.setPeriod(period);
    }

    public void setDate(long date) {
        getMatchesInteractor.setDate(date);
    }

    public void onMatchClick(Match match) {
        getRouter().onShowMatchProtocolFragment(match);
    }

    /**
     * Reports the interactor's own view of whether the sport filter has changed; the presenter
     * adds no logic of its own.
     */
    public boolean sportFilterChanged() {
        return getMatchesInteractor.sportFilterChanged();
    }
}
