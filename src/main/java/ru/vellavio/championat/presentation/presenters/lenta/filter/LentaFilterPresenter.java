/*
 * Drives the sport filter screen of the lenta. initialize shows progress and runs the interactor.
 * Each delivered list of compound sport models is first scanned into selectedFiltersIDs and then
 * inflated into the view. The recorded IDs are the baseline that hasDifference compares a new
 * selection against. saveSelectedFilter hands the view's current models back to the same
 * interactor to be stored. onStop cancels the interactor's subscription.
 */
package ru.vellavio.championat.presentation.presenters.lenta.filter;

import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import ru.vellavio.championat.domain.interactor.lenta.GetLentaSportFilterInteractor;
import ru.vellavio.championat.domain.model.sport.CompoundSportModel;
import ru.vellavio.championat.domain.model.sport.Section;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.lenta.filter.SportFilterView;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

@FragmentScope
public class LentaFilterPresenter extends Presenter<SportFilterView, MainRouter> {

    @Inject
    GetLentaSportFilterInteractor getSportsInteractor;
    /**
     * Baseline of IDs that were checked when data was loaded. onNext fills it through
     * extractSelected, and hasDifference reads it.
     */
    private List<String> selectedFiltersIDs = Lists.newArrayList();

    @Inject
    public LentaFilterPresenter() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        getSportsInteractor.unsubscribe();
    }

    @Override
    public void initialize() {
        view.startProgress();
        // SafeSubscriber makes sure no callback runs after onError or onCompleted, and routes an
        // exception thrown inside onNext to onError.
        getSportsInteractor.execute(new SafeSubscriber<>(new Subscriber<List<CompoundSportModel>>() {
            @Override
            public void onCompleted() {
                view.stopProgress();
                view.hideLayoutWithInformation();
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(List<CompoundSportModel> compoundSportModels) {
                // The baseline is captured before inflating, from the same models the view
                // receives.
                extractSelected(compoundSportModels, selectedFiltersIDs);
                view.inflate(compoundSportModels);
            }
        }));
    }


    /**
     * Выбранные элементы фильтра (section.id или sport.toString())
     */
    public void extractSelected(List<CompoundSportModel> from, List<String> to) {
        // Appends to the target list without clearing it. Models with no checked item are skipped
        // entirely. For example, a group whose checked sections have IDs "12" and "15" adds "12"
        // and "15", while a checked group with an empty section list adds only its sport's
        // toString().
        for (CompoundSportModel compoundSportModel : from) {

            if (compoundSportModel.isHasAnyCheckedModel()) {

                if (compoundSportModel.getList().isEmpty()) {
                    //Выбрана вся группа
                    to.add(compoundSportModel.getSport().toString());

                } else {
                    //В группу фильтра вошли отдельные секции
                    for (CheckedViewModel<Section> sectionCheckedViewModel : compoundSportModel.getList()) {
                        if (sectionCheckedViewModel.isChecked()) {
                            to.add(sectionCheckedViewModel.getItem().getId());
                        }
                    }
                }
            }
        }
    }

    public boolean hasDifference(List<String> to) {
        // List.equals compares element by element and in order, so a baseline of ["a","b"] against
        // ["b","a"] counts as a difference. The empty check yields true when the new selection is
        // empty but the baseline is not.
        final boolean collectionsEmptyCheck = to.isEmpty() && !selectedFiltersIDs.isEmpty();

        final boolean collectionsNotEquals = !to.equals(selectedFiltersIDs);
        return collectionsEmptyCheck || collectionsNotEquals;
    }

    public void saveSelectedFilter() {
        // A null model from the view skips the save, so the interactor is never given null here.
        List<CompoundSportModel> viewModel = view.getViewModel();
        if (viewModel != null) {
            getSportsInteractor.saveSelected(viewModel);
        }
    }

}
