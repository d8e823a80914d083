/*
 * Builds the sport filter screen list by combining the full sport catalogue from the championat
 * repository with the lenta filter saved locally. Each catalogue sport becomes a SportViewModel
 * whose kinds are marked checked from that sport's saved entry, and the finished list is sorted
 * before it is emitted. The saved filter is read inside map, so it reflects local storage at the
 * moment the catalogue arrives.
 */
package ru.vellavio.championat.domain.interactor.lenta.filter;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.model.sport.SportViewModel;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.presentation.model.CheckedViewModel;

import rx.Observable;
import rx.functions.Func1;

public class SportsFilterInteractor extends Interactor<List<SportViewModel>, Void> {

    private final ChampionatRepository repository;
    private final LocalRepository localRepository;

    public SportsFilterInteractor(ChampionatRepository repository, LocalRepository localRepository) {
        this.repository = repository;
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<List<SportViewModel>> buildObservable() {
        return repository.getSports()
                .map(new Func1<List<SportModel>, List<SportViewModel>>() {
                    @Override
                    public List<SportViewModel> call(List<SportModel> sportModels) {
                        return createListWithFilter(sportModels);
                    }
                });
    }

    @NonNull
    private List<SportViewModel> createListWithFilter(List<SportModel> sportModels) {
        List<SportModel> lentaFilter = localRepository.getSportsForLentaFilter();
        // Создаем общий список
        List<SportViewModel> list = new ArrayList<>();
        // The loop runs over the catalogue, so a saved sport that is no longer in the catalogue
        // does not appear.
        for (SportModel sportModel : sportModels) {
            boolean hasAnyoneChecked = false;  // пока нет еще выбранных
            Sport sport = sportModel.getSport();

            //если спорт есть в фильтре, берем виды спорта оттуда
            List<SportKind> checkedSportsKinds = null;
            for (SportModel model : lentaFilter) {
                // Matching here uses Sport.equals, unlike the name comparison in
                // SportsCheckDifferencesInteractor.
                if (model.getSport().equals(sport)) {
                    hasAnyoneChecked = true; //Записано в базе, помечаем
                    checkedSportsKinds = model.getSportsKinds();
                    //если из фильтра пришел спорт с пустым списком видов спорта, то берем из исходной модели
                    if(checkedSportsKinds.isEmpty()){
                        checkedSportsKinds = sportModel.getSportsKinds();
                    }
                    break;
                }
            }

            List<CheckedViewModel<SportKind>> result;
            // checkedSportsKinds is null when the sport has no saved entry, and empty only when
            // the catalogue itself lists no kinds; both cases fall through to wrapAll.
            if(checkedSportsKinds != null && !checkedSportsKinds.isEmpty()) {
                // Создаем общий список с отмеченными значениями
                result = CheckedViewModel.merge(checkedSportsKinds, sportModel.getSportsKinds());
                CheckedViewModel.sortByChecked(result);
            } else {
                // Иначе отмечаем все виды спорта одинаково
                result = CheckedViewModel.wrapAll(sportModel.getSportsKinds(), hasAnyoneChecked);
            }
            // The cast requires merge and wrapAll to return an ArrayList; any other List type
            // fails here with ClassCastException.
            SportViewModel sportViewModel = new SportViewModel(sport, (ArrayList<CheckedViewModel<SportKind>>) result);
            // isHasAnyCheckedModel is compared with whether the sport was found in the saved
            // filter, and toggle is called only when the two differ.
            if (sportViewModel.isHasAnyCheckedModel() != hasAnyoneChecked) {
                sportViewModel.toggle();
            }
            list.add(sportViewModel);
        }

        // Сортируем список
        Collections.sort(list);

        return list;
    }
}
