/*
 * Loads the Olympic matches for one date and shows them in the view. initialize builds a
 * MatchFilter from the stored date, passes it to the interactor and then executes it. The
 * subscriber starts and stops a progress indicator around the result, and onStop unsubscribes.
 */
package ru.vellavio.championat.presentation.presenters.olympic;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import ru.vellavio.championat.domain.interactor.olympic.OlympicMatchesInteractor;
import ru.vellavio.championat.domain.model.match.MatchFilter;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.olympic.OlympicMatch;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.OlympicCalendarView;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

@FragmentScope
public class OlympicCalendarPresenter extends Presenter<OlympicCalendarView, MainRouter> {

    @Inject
    protected OlympicMatchesInteractor interactor;

    /**
     * Defaults to the current time in epoch milliseconds when the presenter is created, until
     * setDate replaces it.
     */
    private long date = new Date().getTime();

    @Inject
    public OlympicCalendarPresenter() {
    }

    @Override
    public void onStart() {
        //nothing
    }

    @Override
    public void onStop() {
        // Stops the running subscription so results stop reaching the view after it stops.
        interactor.unsubscribe();
    }

    @Override
    public void initialize() {
        // Only the date is changed from the EMPTY filter. The parameter must be set before
        // execute, because execute starts the request.
        MatchFilter matchFilter = MatchFilter.EMPTY.withDate(date);
        interactor.updateParameter(matchFilter);
        view.startProgress();
        interactor.execute(new SafeSubscriber<>(new Subscriber<List<OlympicMatch>>() {

            @Override
            public void onCompleted() {
                // The stream completed normally. onNext may have run zero or more times before
                // this.
                view.hideLayoutWithInformation();
                view.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                // Progress is stopped after handleError, so an error also ends the spinner.
                handleError(e);
                view.stopProgress();
            }

            @Override
            public void onNext(List<OlympicMatch> olympicMatches) {
                // Progress is not stopped here; it ends only in onCompleted or onError.
                view.inflateData(olympicMatches);
            }
        }));
    }

    public void setDate(long date) {
        // Setting the date does not reload anything. The new value is used at the next initialize.
        this.date = date;
    }

    public long getDate() {
        return date;
    }

    public void showMatchDetail(MatchRef matchRef) {
        getRouter().onShowOlympicMatchProtocolFragment(matchRef);
    }
}
