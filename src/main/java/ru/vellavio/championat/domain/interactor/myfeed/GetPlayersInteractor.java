/*
 * Loads a page of players matching the PlayerFilter parameter and wraps each one in a
 * CheckedViewModel. Checked state comes from the locally stored player filter. The mapping picks
 * one of three builders depending on whether this is the first request and whether a search mask
 * is set. setSkip advances the parameter for paging before the next build.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import com.google.common.base.Strings;

import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.domain.model.tags.PlayerFilter;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.presentation.model.CheckedViewModel;

import rx.Observable;
import rx.functions.Func1;

public class GetPlayersInteractor extends Interactor<List<CheckedViewModel<Player>>, PlayerFilter> {

    private final ChampionatRepository repository;
    private final LocalRepository localRepository;

    public GetPlayersInteractor(ChampionatRepository repository, LocalRepository localRepository) {
        this.repository = repository;
        this.localRepository = localRepository;
    }

    @Override
    public Observable<List<CheckedViewModel<Player>>> buildObservable() {
        // parameter must be non-null here, since getPlayers receives it and getMask is called on
        // it in every branch.
        return repository.getPlayers(parameter)
                .map(new Func1<List<Player>, List<CheckedViewModel<Player>>>() {
                    @Override
                    public List<CheckedViewModel<Player>> call(List<Player> players) {

                        //Первый запрос из пустого списка
                        if (isFirstRequest() && Strings.isNullOrEmpty(parameter.getMask())) {
                            // The first page without a mask is marked against the stored filter
                            // through create.
                            return CheckedViewModel.create(localRepository.getPlayerFilter(), players);
                        } else {
                            //Поиск
                            if (!Strings.isNullOrEmpty(parameter.getMask())) {
                                return CheckedViewModel.createList(localRepository.getPlayerFilter(), players);
                            } else {
                                // Later pages without a mask go through createListAllSelected with
                                // false.
                                return CheckedViewModel.createListAllSelected(players, false);
                            }
                        }
                    }
                });
    }

    public void setSkip(String skip) {
        // The filter's setSkip returns the value to keep, so its result replaces the parameter
        // instead of being discarded.
        this.parameter = this.parameter.setSkip(skip);
    }

    private boolean isFirstRequest() {
        return parameter == null || parameter.isFirstRequest();
    }
}
