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
        // Progress is stopped only inside onNext; if the stream errors or completes with no item,
        // the indicator is not stopped here.
        interactor.execute(new SafeSubscriber<>(new Subscriber<List<OlympicMedal>>() {
            @Override
            public void onCompleted() {
                // Completion hides the information layout but does not stop progress, which relies
                // on onNext having run.
                view.hideLayoutWithInformation();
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
