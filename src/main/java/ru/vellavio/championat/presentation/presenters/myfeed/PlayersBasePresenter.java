/*
 * Shared presenter logic for player lists, generic over the router type. initialize and search
 * both run the same getPlayersInteractor, so a filter set through setFilter or search stays on
 * that interactor for later runs. initialize sends its results to inflateData, and search sends
 * them to inflateSearchData. addPlayerToFilter and deletePlayerFromFilter each set the player as
 * their interactor's parameter, execute it, and tell the view once it completes. onStop
 * unsubscribes all three interactors.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.interactor.myfeed.GetPlayersInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemovePlayerSelectionInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.SavePlayerToFilterInteractor;
import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.domain.model.tags.PlayerFilter;
import ru.vellavio.championat.domain.repository.LimitExceededException;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.PlayersView;

import rx.Subscriber;

public abstract class PlayersBasePresenter<Router> extends Presenter<PlayersView, Router> {

    @Inject
    @Named("getPlayersInteractor")
    GetPlayersInteractor getPlayersInteractor;

    @Inject
    @Named("getRemovePlayerInteractor")
    RemovePlayerSelectionInteractor removePlayerSelectionInteractor;

    @Inject
    @Named("getSavePlayerInteractor")
    SavePlayerToFilterInteractor savePlayerToFilterInteractor;

    /**
     * Used only to build the limit-reached toast text from resources.
     */
    @Inject
    Context context;

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        getPlayersInteractor.unsubscribe();
        savePlayerToFilterInteractor.unsubscribe();
        removePlayerSelectionInteractor.unsubscribe();
    }

    @Override
    public void initialize() {
        view.startProgress();
        getPlayersInteractor.execute(new Subscriber<List<CheckedViewModel<Player>>>() {
            @Override
            public void onCompleted() {
                view.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                handleErrorAsToast(e);
            }

            @Override
            public void onNext(List<CheckedViewModel<Player>> players) {
                // A null list is not passed to the view.
                if (players != null) {
                    view.inflateData(players);
                }
            }
        });
    }

    public void setFilter(PlayerFilter filter) {
        // This method does not call execute; it only changes the parameter that later runs of the
        // interactor use.
        getPlayersInteractor.updateParameter(filter);
    }

    public void setSkip(String skip){
        getPlayersInteractor.setSkip(skip);
    }

    public void deletePlayerFromFilter(final Player player) {

        // The parameter is set before execute so that this run acts on this player. The final
        // player is captured so it can be reported back to the view on completion.
        removePlayerSelectionInteractor.updateParameter(player);
        removePlayerSelectionInteractor.execute(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                // Success is signalled by onCompleted; onNext is left empty because the stream
                // carries Void.
                getView().onPlayerRemovedFromFilter(player);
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

    public void addPlayerToFilter(final Player player) {
        savePlayerToFilterInteractor.updateParameter(player);
        savePlayerToFilterInteractor.execute(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                getView().onPlayerAddedToFilter(player);
            }

            @Override
            public void onError(Throwable e) {
                // LimitExceededException gets its own toast. For a limit of 5, getQuantityString
                // picks the plural form for 5 and formats the number into it, and that phrase
                // fills the limit-reached template.
                if (e instanceof LimitExceededException) {
                    LimitExceededException exception = (LimitExceededException) e;
                    String toast = context.getString(R.string.my_lenta_tags_limit_reached_toast,
                            context.getResources().getQuantityString(R.plurals.players,  exception.getLimit(), exception.getLimit())
                    );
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

    public void search(String mask) {
        // Each search builds a fresh PlayerFilter from the mask alone, rather than extending the
        // last filter.
        final PlayerFilter filter = new PlayerFilter()
                .withMask(mask);

        setFilter(filter);

        view.startProgress();
        getPlayersInteractor.execute(new Subscriber<List<CheckedViewModel<Player>>>() {
            @Override
            public void onCompleted() {
                view.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                handleErrorAsToast(e);
            }

            @Override
            public void onNext(List<CheckedViewModel<Player>> players) {
                if (players != null) {
                    // Search results go to inflateSearchData, keeping them apart from the list
                    // delivered by inflateData.
                    view.inflateSearchData(players);
                }
            }
        });
    }

}
