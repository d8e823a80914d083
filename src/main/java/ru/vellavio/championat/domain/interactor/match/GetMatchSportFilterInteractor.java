/*
 * Builds the sport list for the match filter screen and saves the user's choice back to local
 * storage. buildObservable takes all sports from the remote repository and removes those whose
 * type resolves to OTHER. It then wraps the rest as checked view models, using the sports already
 * stored for the match filter. saveSelectedSports writes the checked subset back into that same
 * storage, so the next build reflects it.
 */
package ru.vellavio.championat.domain.interactor.match;

import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.model.sport.SportType;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.presentation.model.CheckedViewModel;

import rx.Observable;
import rx.functions.Func1;

public class GetMatchSportFilterInteractor extends Interactor<List<CheckedViewModel<SportModel>>, Void> {

    private final ChampionatRepository repository;
    private final LocalRepository localRepository;

    public GetMatchSportFilterInteractor(ChampionatRepository repository, LocalRepository localRepository) {
        this.repository = repository;
        this.localRepository = localRepository;
    }

    @Override
    public Observable<List<CheckedViewModel<SportModel>>> buildObservable() {
        return repository.getSports()
                .flatMap(new Func1<List<SportModel>, Observable<List<CheckedViewModel<SportModel>>>>() {
                    @Override
                    public Observable<List<CheckedViewModel<SportModel>>> call(List<SportModel> sportModels) {
                        // Each list emitted by the repository is turned into a stream, filtered,
                        // and collected back into one list.
                        return Observable.from(sportModels)
                                .filter(new Func1<SportModel, Boolean>() {
                                    @Override
                                    public Boolean call(SportModel model) {
                                        // не берем OTHER
                                        return !SportType.getBySport(model.getSport()).equals(SportType.OTHER);
                                    }
                                })
                                .toList()
                                .map(new Func1<List<SportModel>, List<CheckedViewModel<SportModel>>>() {
                                    @Override
                                    public List<CheckedViewModel<SportModel>> call(List<SportModel> sportModels) {
                                        // The stored filter sports are read from local storage on
                                        // every emission, so changes saved in between show up on
                                        // the next load.
                                        return CheckedViewModel.markChecked(localRepository.getSportsForMatchFilter(), sportModels);
                                    }
                                });
                    }
                });
    }

    /**
     * Extracts the checked items and stores them as the match filter sport list.
     */
    public void saveSelectedSports(List<CheckedViewModel<SportModel>> checkedViewModels) {
        List<SportModel> selectedSports = CheckedViewModel.getCheckedItems(checkedViewModels);
        // Selecting all sports and selecting none are both stored as an empty list, so these two
        // cases end up the same. For example, with 5 sports: 5 checked or 0 checked stores [],
        // while 2 checked stores those 2.
        if (selectedSports.size() == checkedViewModels.size() || selectedSports.size() == 0)
            localRepository.setSportsForMatchFilter(Collections.<SportModel> emptyList());
        else
            localRepository.setSportsForMatchFilter(selectedSports);
    }
}
