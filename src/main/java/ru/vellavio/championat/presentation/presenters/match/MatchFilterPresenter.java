/*
 * Loads the list of sports with their checked state into a multi-choice view, and saves the user's
 * choices when the screen stops. initialize shows progress, runs the filter interactor and
 * inflates the view with each list it emits. Progress stops and the information layout hides only
 * on completion, while errors go to the shared handleError. onStop relies on the same interactor:
 * it saves the view's current model through it, then unsubscribes it.
 */
package ru.vellavio.championat.presentation.presenters.match;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.match.GetMatchSportFilterInteractor;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.SportsMultiChoiceView;

import rx.Subscriber;

@FragmentScope
public class MatchFilterPresenter extends Presenter<SportsMultiChoiceView, MainRouter> {

    /**
     * Set by member injection after construction, so it is still null inside the constructor and
     * can be used only from initialize onward.
     */
    @Inject
    @Named("getSportsInteractor")
    GetMatchSportFilterInteractor getMatchSportFilterInteractor;

    @Inject
    public MatchFilterPresenter() {
    }

    @Override
    public void initialize() {
        view.startProgress();
        getMatchSportFilterInteractor.execute(new Subscriber<List<CheckedViewModel<SportModel>>>() {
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
            public void onNext(List<CheckedViewModel<SportModel>> viewModels) {
                view.inflate(viewModels);
            }
        });
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Saving is skipped when the view holds no model, but the unsubscribe below runs in both
        // cases.
        List<CheckedViewModel<SportModel>> viewModel = view.getViewModel();
        if (viewModel != null)
            getMatchSportFilterInteractor.saveSelectedSports(view.getViewModel());
        getMatchSportFilterInteractor.unsubscribe();
    }
}
