/*
 * Shows the list of players that getPlayersFilterInteractor returns and lets one be removed.
 * initialize shows progress, loads the list and hands it to showPlayers. deletePlayerFromFilter
 * sets the player on the remove interactor and runs it. onStop unsubscribes the loading
 * interactor.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.myfeed.GetPlayersFilterInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemovePlayerSelectionInteractor;
import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.PlayersFilterView;

import rx.Subscriber;

@FragmentScope
public class PlayersFilterPresenter extends Presenter<PlayersFilterView, MainRouter> {

    @Inject
    @Named("getPlayersFilterInteractor")
    GetPlayersFilterInteractor getPlayersFilterInteractor;

    /**
     * Injected under the same name as in PlayersBasePresenter, so both presenters ask for the same
     * binding.
     */
    @Inject
    @Named("getRemovePlayerInteractor")
    RemovePlayerSelectionInteractor removePlayerSelectionInteractor;

    @Inject
    public PlayersFilterPresenter() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        getPlayersFilterInteractor.unsubscribe();
    }

    @Override
    public void initialize() {
        view.startProgress();
        getPlayersFilterInteractor.execute(new Subscriber<List<Player>>() {
            @Override
            public void onCompleted() {
                view.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                handleErrorAsToast(e);
            }

            @Override
            public void onNext(List<Player> players) {
                // Each emitted list is passed straight to showPlayers, so several emissions lead
                // to several calls.
                view.showPlayers(players);
            }
        });
    }

    public void deletePlayerFromFilter(final Player player) {

        // Setting the parameter first makes this run act on this player.
        removePlayerSelectionInteractor.updateParameter(player);
        // Completion and errors are both ignored, so this presenter neither refreshes the shown
        // list nor reports a failure after a removal.
        removePlayerSelectionInteractor.execute(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

                //
                // Пока ничего делать не нужно
                //
            }

            @Override
            public void onError(Throwable e) {
                //
                // Пока ничего делать не нужно
                //
            }

            @Override
            public void onNext(Void aVoid) {

            }
        });
    }

}
