/*
 * Presenter for a screen that lists teams from GetTeamsFilterInteractor. initialize shows
 * progress, loads the list and hands each emitted list to showTeams, and deleteTeamFromFilter
 * removes a team through the remove interactor. onStop unsubscribes both interactors.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.myfeed.GetTeamsFilterInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemoveTeamSelectionInteractor;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.TeamsFilterView;

import rx.Subscriber;

@FragmentScope
public class TeamsFilterBasePresenter<Router> extends Presenter<TeamsFilterView, Router> {

    @Inject
    @Named("getTeamsFilterInteractor")
    GetTeamsFilterInteractor getTeamsFilterInteractor;

    @Inject
    @Named("getRemoveTeamInteractor")
    RemoveTeamSelectionInteractor removeTeamSelectionInteractor;

    /**
     * The empty injectable constructor lets the factory create the object. The fields are set
     * afterwards by the members injector, so they are null until then.
     */
    @Inject
    public TeamsFilterBasePresenter() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        getTeamsFilterInteractor.unsubscribe();
        removeTeamSelectionInteractor.unsubscribe();
    }

    @Override
    public void initialize() {
        view.startProgress();
        getTeamsFilterInteractor.execute(new Subscriber<List<Team>>() {
            @Override
            public void onCompleted() {
                view.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                handleErrorAsToast(e);
            }

            @Override
            public void onNext(List<Team> teams) {
                // The list goes to the view as it arrives, including null, whereas
                // TeamsBasePresenter skips null lists.
                view.showTeams(teams);
            }
        });
    }

    /**
     * Удаляет команду, убирая ее из выбора
     *
     * @param team
     */
    public void deleteTeamFromFilter(final Team team) {
        // The parameter is set before execute. All three callbacks are empty, so neither success
        // nor failure reaches the view.
        removeTeamSelectionInteractor.updateParameter(team);
        removeTeamSelectionInteractor.execute(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Void aVoid) {

            }
        });
    }
}
