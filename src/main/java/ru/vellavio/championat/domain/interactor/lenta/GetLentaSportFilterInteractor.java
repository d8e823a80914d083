/*
 * Loads every sport from the remote repository and merges it with the lenta filter stored locally.
 * The result is one CompoundSportModel per sport, with a checked state for each of its sections.
 * saveSelected writes the user's choices back in the same stored form. In that form an empty
 * section list stands for a sport with all sections chosen, so reading and saving both translate
 * between it and an explicit per-section list.
 */
package ru.vellavio.championat.domain.interactor.lenta;

import android.support.annotation.NonNull;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.sport.CompoundSportModel;
import ru.vellavio.championat.domain.model.sport.Section;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.presentation.model.CheckedViewModel;

import rx.Observable;
import rx.functions.Func1;

public class GetLentaSportFilterInteractor extends Interactor<List<CompoundSportModel>, Void> {

    private final ChampionatRepository repository;
    private final LocalRepository localRepository;

    public GetLentaSportFilterInteractor(ChampionatRepository repository, LocalRepository localRepository) {
        this.repository = repository;
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<List<CompoundSportModel>> buildObservable() {
        return repository.getSports()
                .map(new Func1<List<SportModel>, List<CompoundSportModel>>() {
                    @Override
                    public List<CompoundSportModel> call(List<SportModel> sportModels) {
                        return createListWithFilter(sportModels);
                    }
                });
    }

    @NonNull
    private List<CompoundSportModel> createListWithFilter(List<SportModel> sportModels) {
        // The stored filter is read on each emission, so a change saved through saveSelected shows
        // on the next subscription.
        List<SportModel> lentaFilter = localRepository.getSportsForLentaFilter();

        List<CompoundSportModel> list = new ArrayList<>();
        for (SportModel sportModel : sportModels) {
            boolean hasAnyoneChecked = false;
            Sport sport = sportModel.getSport();

            List<Section> checkedSection = null;

            // Only the first stored entry for the same sport counts; the break skips any later
            // duplicates.
            for (SportModel model : lentaFilter) {
                if (!model.getSport().equals(sport)) continue;
                hasAnyoneChecked = true;
                checkedSection = model.getSection();
                // A stored entry with null sections selects every section of the sport, so create
                // later marks all of them.
                if (checkedSection == null) {
                    checkedSection = sportModel.getSection();
                }
                break;
            }

            List<CheckedViewModel<Section>> result;
            if (checkedSection == null || checkedSection.isEmpty()) {
                // With no stored sections, every section is built through createListAllSelected
                // with hasAnyoneChecked as its flag. The flag is false for a sport absent from the
                // stored filter and true for one stored with an empty list.
                result = CheckedViewModel.createListAllSelected(sportModel.getSection(), hasAnyoneChecked);
            } else {
                // Otherwise each available section is matched against the stored ones, and the
                // list is sorted by CheckedViewModel.sort.
                result = CheckedViewModel.create(checkedSection, sportModel.getSection());
                CheckedViewModel.sort(result);
            }

            CompoundSportModel compoundSportModel = new CompoundSportModel(sport, result);
            compoundSportModel.setHasAnyoneChecked(hasAnyoneChecked);
            list.add(compoundSportModel);
        }

        // Sorting relies on CompoundSportModel being Comparable, so sports appear in its natural
        // order, not repository order.
        Collections.sort(list);
        return list;
    }

    /**
     * Skips sports with nothing checked. A sport whose checked count equals its section count is
     * saved with an empty section list; otherwise only the checked sections are saved.
     */
    public void saveSelected(List<CompoundSportModel> savedData) {
        List<SportModel> selectedSports = Lists.newArrayList();

        for (CompoundSportModel compoundSportModel : savedData) {
            if (!compoundSportModel.isHasAnyCheckedModel()) continue;

            Sport sport = compoundSportModel.getSport();
            List<Section> sections = Lists.newArrayList();
            List<CheckedViewModel<Section>> models = compoundSportModel.getList();

            // Example: with 5 sections and 5 active, sections stays empty, meaning all. With 2 of
            // 5 checked, only those 2 sections are stored.
            if (models.size() != compoundSportModel.getActiveFilterCount()) {
                for (CheckedViewModel<Section> checkedViewModel : models) {
                    if (checkedViewModel.isChecked()) {
                        sections.add(checkedViewModel.getItem());
                    }
                }
            }

            SportModel sportModel = new SportModel(sport, sections);
            selectedSports.add(sportModel);
        }

        // If no sport is selected, an empty list is stored. The next read then marks every sport
        // as having nothing checked.
        if (selectedSports.size() == 0) {
            localRepository.setSportsForLentaFilter(Collections.<SportModel>emptyList());
        } else {
            localRepository.setSportsForLentaFilter(selectedSports);
        }
    }
}
