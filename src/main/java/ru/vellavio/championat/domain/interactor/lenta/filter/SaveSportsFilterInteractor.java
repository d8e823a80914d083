/*
 * Turns the sport filter screen's checked state into SportModel entries and stores them as the
 * lenta filter in local storage. On subscribe, saveSelected runs over the inherited list, then the
 * observable completes without emitting. Each sport with any checked kind becomes one SportModel.
 * An empty kinds list stands for every kind of that sport; SportsFilterInteractor reads it back by
 * marking all of the sport's kinds as checked.
 */
package ru.vellavio.championat.domain.interactor.lenta.filter;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.model.sport.SportViewModel;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.presentation.model.CheckedViewModel;

import rx.Observable;
import rx.Subscriber;

public class SaveSportsFilterInteractor extends Interactor<Void, List<SportViewModel>> {

    private final LocalRepository localRepository;

    public SaveSportsFilterInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Void> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                saveSelected(parameter);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sports with nothing checked are left out entirely, so the stored list holds only sports that
     * narrow the lenta.
     */
    private void saveSelected(List<SportViewModel> savedData) {
        List<SportModel> selectedSports = Lists.newArrayList();
        for (SportViewModel sportViewModel : savedData) {
            if (sportViewModel.isHasAnyCheckedModel()){

                Sport sport = sportViewModel.getSport();
                ArrayList<SportKind> sportKinds = new ArrayList<>();

                List<CheckedViewModel<SportKind>> models = sportViewModel.getSportsKinds();
                // When getActiveFilterCount equals the number of kinds, the kinds list stays empty
                // as shorthand for all kinds. For example, four kinds with an active count of four
                // save an empty list, while an active count of two copies only the checked kinds.
                if(models.size() != sportViewModel.getActiveFilterCount()) {
                    for (CheckedViewModel<SportKind> checkedViewModel : models) {
                        if (checkedViewModel.isChecked()) {
                            sportKinds.add(checkedViewModel.getValue());
                        }
                    }
                }
                SportModel sportModel = new SportModel(sport, sportKinds);
                selectedSports.add(sportModel);
            }
        }

        // An empty selection is stored as an immutable empty list, which clears the saved filter.
        if (selectedSports.size() == 0){
            localRepository.setSportsForLentaFilter(Collections.<SportModel>emptyList());
        } else{
            localRepository.setSportsForLentaFilter(selectedSports);
        }
    }
}
