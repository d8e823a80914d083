/*
 * Drives a team-picking screen. It loads team entries wrapped in CheckedViewModel, reruns the load
 * with a search filter, and adds a team to or removes one from the saved filter, reporting each
 * result to the TeamsView. Each action first gives its input to an injected interactor through
 * updateParameter or setSkip, then executes that interactor with an rx Subscriber. onStop
 * unsubscribes all three interactors. Errors go to handleErrorAsToast, except a
 * LimitExceededException on adding, which gets its own message.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.interactor.myfeed.GetTeamsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemoveTeamSelectionInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.SaveTeamToFilterInteractor;
import ru.vellavio.championat.domain.model.tags.TagFilter;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.domain.repository.LimitExceededException;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.TeamsView;

import rx.Subscriber;

public abstract class TeamsBasePresenter<Router> extends Presenter<TeamsView, Router> {

    @Inject
    @Named("getTeamsInteractor")
    GetTeamsInteractor getTeamsInteractor;

    @Inject
    @Named("getRemoveTeamInteractor")
    RemoveTeamSelectionInteractor removeTeamSelectionInteractor;

    @Inject
    @Named("getSaveTeamInteractor")
    SaveTeamToFilterInteractor saveTeamToFilterInteractor;

    /**
     * Used only to build the limit-reached message from string and plural resources.
     */
    @Inject
    Context context;

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        getTeamsInteractor.unsubscribe();
        saveTeamToFilterInteractor.unsubscribe();
        removeTeamSelectionInteractor.unsubscribe();
    }

    @Override
    public void initialize() {
        view.startProgress();
        getTeamsInteractor.execute(new Subscriber<List<CheckedViewModel<Team>>>() {
            @Override
            public void onCompleted() {
                view.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                handleErrorAsToast(e);
            }

            @Override
            public void onNext(List<CheckedViewModel<Team>> teams) {
                // A null list is skipped, but an empty list is still passed to inflateData.
                if (teams != null) {
                    view.inflateData(teams);
                }
            }
        });
    }

    /**
     * The filter is stored on the interactor before execute, so this load runs with it. Results go
     * to inflateSearchData rather than inflateData, which lets the view tell search results from
     * the initial load.
     */
    public void search(TagFilter filter) {
        setFilter(filter);
        view.startProgress();
        getTeamsInteractor.execute(new Subscriber<List<CheckedViewModel<Team>>>() {
            @Override
            public void onCompleted() {
                view.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                handleErrorAsToast(e);
            }

            @Override
            public void onNext(List<CheckedViewModel<Team>> teams) {
                if (teams != null) {
                    view.inflateSearchData(teams);
                }
            }
        });
    }

    public void setFilter(TagFilter filter) {
        getTeamsInteractor.updateParameter(filter);
    }

    /**
     * Only stores the skip value on the interactor. No load starts here.
     */
    public void setSkip(String skip) {
        getTeamsInteractor.setSkip(skip);
    }

    /**
     * Удаляет команду, убирая ее из выбора
     *
     * @param team
     */
    public void deleteTeamFromFilter(final Team team) {
        // The team is set as the interactor parameter before execute. The view is told in
        // onCompleted, because the Void stream carries nothing to act on in onNext.
        removeTeamSelectionInteractor.updateParameter(team);
        removeTeamSelectionInteractor.execute(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                getView().onTeamRemovedFromFilter(team);
            }

            @Override
            public void onError(Throwable e) {
                handleErrorAsToast(e);
            }

            @Override
            public void onNext(Void aVoid) {

            }
        });
    }

    public void addTeamToFilter(final Team team) {
        // Same order as removal: the parameter is set first, and success is reported from
        // onCompleted.
        saveTeamToFilterInteractor.updateParameter(team);
        saveTeamToFilterInteractor.execute(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                getView().onTeamAddedToFilter(team);
            }

            @Override
            public void onError(Throwable e) {
                //прошлется нарушение ограничения на количество сохраняемых команд
                if (e instanceof LimitExceededException) {
                    LimitExceededException exception = ((LimitExceededException) e);
                    // The limit from the exception both picks the plural form and fills it. For
                    // example, a limit of 5 gives the teams plural text for 5, which is then
                    // placed into the limit-reached toast string.
                    String toast = context.getString(R.string.my_lenta_tags_limit_reached_toast, context.getResources().getQuantityString(R.plurals.teams, exception.getLimit(), exception.getLimit()));
                    getView().showToast(toast);
                } else {
                    handleErrorAsToast(e);
                }
            }

            @Override
            public void onNext(Void aVoid) {

            }
        });
    }

}
