/*
 * Loads the match list through one interactor and hands it to the view, with progress shown until
 * the load completes. Errors go to the base presenter's handleError. A tap on a match is passed to
 * the router, and isFilterChanged passes the question of a changed filter straight to the
 * interactor. onStop cancels a load that is still running.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import java.util.List;

import javax.inject.Inject;
import ru.vellavio.championat.domain.interactor.myfeed.GetMyFeedMatchesInteractor;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.MyLentaMatchesView;
import rx.Subscriber;

/**
 * Matches of my feed: the matches of the confirmed teams over the month; a tap opens the match.
 */
public class MyLentaMatchesPresenter extends Presenter<MyLentaMatchesView, MainRouter> {

    @Inject
    GetMyFeedMatchesInteractor getMyFeedMatchesInteractor;

    @Inject
    public MyLentaMatchesPresenter() {
    }

    @Override
    public void initialize() {
        getView().startProgress();
        // Cancels a load still running from an earlier initialize, so an older subscriber does not
        // also feed the view.
        getMyFeedMatchesInteractor.unsubscribe();
        getMyFeedMatchesInteractor.execute(new Subscriber<List<Match>>() {
            @Override
            public void onCompleted() {
                getView().stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                // stopProgress is not called on error; handleError is left to deal with the view.
                handleError(e);
            }

            @Override
            public void onNext(List<Match> matches) {
                getView().inflateData(matches);
            }
        });
    }

    /**
     * True when the confirmed teams differ from those of the last load.
     */
    public boolean isFilterChanged() {
        return getMyFeedMatchesInteractor.isFilterChanged();
    }

    public void onMatchClick(Match match) {
        getRouter().onShowMatchProtocolFragment(match);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        getMyFeedMatchesInteractor.unsubscribe();
    }
}
