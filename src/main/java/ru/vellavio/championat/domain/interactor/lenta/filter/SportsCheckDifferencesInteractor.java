/*
 * Checks whether the sport selection on screen still matches the lenta filter saved in local
 * storage, emitting true when nothing has changed. On subscribe, checkEquality runs once, its
 * result is emitted and the observable completes. Checked sports from the inherited list are
 * matched to saved entries by sport name and then compared as sets of kinds. An empty saved kinds
 * list counts as every kind of that sport.
 */
package ru.vellavio.championat.domain.interactor.lenta.filter;

import com.google.common.collect.Lists;

import java.util.HashSet;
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

public class SportsCheckDifferencesInteractor extends Interactor<Boolean, List<SportViewModel>> {

    private final LocalRepository localRepository;

    public SportsCheckDifferencesInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean equality = checkEquality();
                subscriber.onNext(equality);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Returns true only if the checked list and the saved list have the same size and every
     * checked sport has a saved entry with the same kind set. For example, nothing checked with
     * nothing saved gives true, while nothing checked with one sport saved gives false on size
     * alone.
     */
    private boolean checkEquality() {
        List<SportModel> lentaFilter = localRepository.getSportsForLentaFilter();
        List<SportViewModel> checkedModel = getCheckedModel();

        // This starting value only survives when the loop doesn't run; with equal sizes that means
        // both lists are empty, so the result is true.
        boolean isEquals = checkedModel.isEmpty();
        if (checkedModel.size() == lentaFilter.size()){
            for (SportViewModel sportViewModel : checkedModel) {
                SportModel modelBySport = getModelBySport(sportViewModel.getSport(), lentaFilter);
                // A checked sport missing from the saved filter means a change, so the result is
                // false.
                if (modelBySport != null){
                    // Sets ignore order and duplicates, so kinds checked in a different order
                    // still compare equal.
                    HashSet<SportKind> newSelectedSportKinds = new HashSet<>(getSportKinds(sportViewModel, true));

                    HashSet<SportKind> oldSelectedSportKinds = new HashSet<>(modelBySport.getSportsKinds());
                    // An empty saved list means all kinds, so every kind on screen is used in its
                    // place. For example, a saved empty list and all three of a sport's kinds
                    // checked compare equal.
                    if (oldSelectedSportKinds.isEmpty()){
                        oldSelectedSportKinds.addAll(getSportKinds(sportViewModel, false));
                    }
                    // Mutual containsAll is set equality.
                    if(newSelectedSportKinds.containsAll(oldSelectedSportKinds)
                            && oldSelectedSportKinds.containsAll(newSelectedSportKinds)){
                        isEquals = true;
                    } else {
                        isEquals = false;
                    }
                    // Stops at the first mismatch, because later sports cannot turn the result
                    // back to true.
                    if(!isEquals){
                        return isEquals;
                    }
                } else {
                    return false;
                }
            }
        } else {
            return  false;
        }

        return isEquals;
    }

    /**
     * Matches by name through equalsName on the sport's toString rather than by equals, returning
     * the first match or null.
     */
    private SportModel getModelBySport(Sport sport, List<SportModel> sportModels) {
        SportModel result = null;
        for (SportModel sportModel : sportModels) {
            if (sportModel.getSport().equalsName(sport.toString())) {
                result = sportModel;
                break;
            }
        }
        return result;
    }

    /**
     * With onlyChecked true, returns only the checked kinds; with false, returns every kind on
     * screen, in list order.
     */
    private List<SportKind> getSportKinds(SportViewModel sportViewModel, boolean onlyChecked) {
        List<SportKind> sportKinds = Lists.newArrayList();
        for (CheckedViewModel<SportKind> checkedViewModel : sportViewModel.getSportsKinds()) {
            if(!checkedViewModel.isChecked()){
                if(!onlyChecked) {
                    sportKinds.add(checkedViewModel.getValue());
                }
            } else {
                sportKinds.add(checkedViewModel.getValue());
            }
        }
        return sportKinds;
    }

    /**
     * Keeps sports with at least one checked kind, the same rule SaveSportsFilterInteractor uses
     * to decide what to store.
     */
    private List<SportViewModel> getCheckedModel() {
        List<SportViewModel> result = Lists.newArrayList();
        for (SportViewModel sportViewModel : parameter) {
            if (sportViewModel.isHasAnyCheckedModel()){
                result.add(sportViewModel);
            }
        }
        return result;
    }
}
