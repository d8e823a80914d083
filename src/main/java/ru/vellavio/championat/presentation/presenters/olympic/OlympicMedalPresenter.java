package ru.vellavio.championat.presentation.presenters.olympic;

import java.util.List;

import javax.inject.Inject;

import ru.vellavio.championat.domain.interactor.olympic.OlympicMedalsInteractor;
import ru.vellavio.championat.domain.model.olympic.OlympicMedal;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.OlympicMedalView;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

/**
 * Class of presenter for olympic medal table.
 */
public class OlympicMedalPresenter extends Presenter<OlympicMedalView, MainRouter> {

    @Inject
    protected OlympicMedalsInteractor interactor;

    @Inject
    public OlympicMedalPresenter() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        interactor.unsubscribe();
    }

    @Override
    public void initialize() {
        view.startProgress();
        // Progress is stopped in onNext and onCompleted, and by handleError on error, so it ends
        // even when the stream completes with no item.
        interactor.execute(new SafeSubscriber<>(new Subscriber<List<OlympicMedal>>() {
            @Override
            public void onCompleted() {
                // Completion hides the information layout and stops progress in case onNext
                // never ran.
                view.hideLayoutWithInformation();
                view.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(List<OlympicMedal> olympicMedals) {
                view.inflateData(olympicMedals);
                view.stopProgress();
            }
        }));
    }
}
