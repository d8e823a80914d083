/*
 * Manages the sport filter screen: it holds the list of sport models, loads it through an
 * interactor when empty, and on each presentation applies a model handed in from outside, clears
 * selections if a reset is pending, then fills the view and refreshes the title and the accept and
 * reset buttons. Picking a sport without kinds toggles it in place, while one with kinds is routed
 * to the kinds screen. Accepting saves the current list; resetting empties it and reloads. onStop
 * unsubscribes all three interactors.
 */
package ru.vellavio.championat.presentation.presenters.lenta.filter;

import android.content.Context;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.interactor.lenta.filter.SaveSportsFilterInteractor;
import ru.vellavio.championat.domain.interactor.lenta.filter.SportsCheckDifferencesInteractor;
import ru.vellavio.championat.domain.interactor.lenta.filter.SportsFilterInteractor;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.domain.model.sport.SportViewModel;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.navigation.SportFilterRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.SportFilterListener;
import ru.vellavio.championat.presentation.views.interfaces.SportFilterView;

import rx.Subscriber;
import rx.functions.Action1;

@FragmentScope
public class SportsFilterPresenter extends Presenter<SportFilterView, SportFilterRouter> implements SportFilterListener {


    @Inject
    SportsFilterInteractor sportsFilterInteractor;
    @Inject
    SaveSportsFilterInteractor saveSportsFilterInteractor;
    @Inject
    SportsCheckDifferencesInteractor sportsCheckDifferencesInteractor;
    @Inject
    Context context;

    /**
     * Set from outside and used once by the next startPresenting, which swaps it into data.
     */
    private SportViewModel modelToApply;
    private boolean acceptButtonEnabled = false;
    /**
     * One-shot flag set by onResetButtonClick and consumed by checkResetExpectation.
     */
    private boolean removeFilterExpected = false;
    /**
     * getData returns this same list, so changes made by callers reach the presenter.
     */
    private final ArrayList<SportViewModel> data = Lists.newArrayList();

    @Inject
    SportsFilterPresenter() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        sportsFilterInteractor.unsubscribe();
        saveSportsFilterInteractor.unsubscribe();
        sportsCheckDifferencesInteractor.unsubscribe();
    }

    @Override
    public void initialize() {
        // An empty list means nothing is loaded yet or a reset just cleared it, so data is fetched
        // again rather than redrawn.
        if (data.isEmpty()) {
            startInteractor();
        } else {
            startPresenting();
        }
    }

    public void replaceData(Collection<SportViewModel> newData) {
        data.clear();
        data.addAll(newData);
    }

    public ArrayList<SportViewModel> getData() {
        return data;
    }

    public void setModelToApply(SportViewModel model) {
        this.modelToApply = model;
    }

    /**
     * The incoming model and any pending reset must change data before inflateData, or the view
     * would be filled with the old selection.
     */
    private void startPresenting() {
        applyModelIfAny();
        checkResetExpectation();
        view.inflateData(data);
        updateToolbarTitle();

        resolveAcceptButton();
        resolveResetButton();
    }

    private void applyModelIfAny() {
        if (modelToApply == null) return;

        for (int i = 0; i < data.size(); i++) {
            SportViewModel model = data.get(i);
            // Entries are matched by identity of their sport, and only the first match is
            // replaced.
            if (model.getSport() == modelToApply.getSport()) {
                data.set(i, modelToApply);
                break;
            }
        }

        // Cleared so the same model is not swapped in again on a later presentation.
        modelToApply = null;
    }

    private void startInteractor() {
        view.hideLayoutWithInformation();
        view.startProgress();
        sportsFilterInteractor.execute(new Subscriber<List<SportViewModel>>() {
            @Override
            public void onCompleted() {
                view.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(List<SportViewModel> sportViewModels) {
                // Each emission is appended and triggers a full presentation; progress is stopped
                // only in onCompleted.
                data.addAll(sportViewModels);
                startPresenting();
            }
        });
    }

    private void resolveResetButton() {
        boolean enable = false;
        for (SportViewModel sportViewModel : data) {
            if (sportViewModel.isHasAnyCheckedModel()) {
                enable = true;
                break;
            }
        }
        view.enableResetButton(enable);
    }

    private void checkResetExpectation() {
        if (!removeFilterExpected) return;
        removeFilterExpected = false;

        // Toggles each sport that reports a checked model and unchecks every one of its kinds.
        for (SportViewModel sportViewModel : data) {
            if (sportViewModel.isHasAnyCheckedModel()) {
                sportViewModel.toggle();
            }
            List<CheckedViewModel<SportKind>> sportKinds = sportViewModel.getSportsKinds();
            for (CheckedViewModel<SportKind> sportKind : sportKinds) {
                sportKind.setChecked(false);
            }
        }

    }

    private void resolveAcceptButton() {
        if (acceptButtonEnabled) return;

        List<String> currentSelected = Lists.newArrayList();
        extractSelected(data, currentSelected);

        hasDifference(new Action1<Boolean>() {
            @Override
            public void call(Boolean enable) {
                view.enableAcceptButton(enable);
            }
        });
    }

    /**
     * A checked sport with no kinds contributes its sport's toString, otherwise each of its
     * checked kinds contributes a label; e.g. a checked sport with kinds A and B where only B is
     * checked adds just B's label.
     */
    private void extractSelected(List<SportViewModel> from, List<String> to) {
        for (SportViewModel sportViewModel : from) {
            if (!sportViewModel.isHasAnyCheckedModel()) continue;

            if (sportViewModel.getSportsKinds().isEmpty()) {
                to.add(sportViewModel.getSport().toString());
            } else {
                for (CheckedViewModel<SportKind> sectionCheckedViewModel : sportViewModel.getSportsKinds()) {
                    if (sectionCheckedViewModel.isChecked()) {
                        to.add(sectionCheckedViewModel.getValue().getLabel());
                    }
                }
            }
        }
    }

    /**
     * The action gets the inverse of the interactor's result, so the accept button is enabled only
     * when it emits false; an error passes false and disables it.
     */
    private void hasDifference(final Action1<Boolean> action) {
        sportsCheckDifferencesInteractor.updateParameter(data);
        sportsCheckDifferencesInteractor.execute(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                action.call(false);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                action.call(!aBoolean);
            }
        });
    }


    private void updateAcceptButtonEnabledState() {
        // The flag is cleared first so resolveAcceptButton does not return early.
        acceptButtonEnabled = false;
        resolveAcceptButton();
        resolveResetButton();
    }

    /**
     * Counts sports, not kinds: a sport with three checked kinds adds 1.
     */
    private int getSelectedSportsKindCount() {
        int count = 0;
        for (SportViewModel sportViewModel : data) {
            if (sportViewModel.isHasAnyCheckedModel()) {
                count++;
            }
        }
        return count;
    }

    private void updateToolbarTitle() {
        int selectedSportsKindCount = getSelectedSportsKindCount();
        String title = context.getString(R.string.filter_title);
        if (selectedSportsKindCount > 0)
            title = String.format(Locale.getDefault(), title + ": %d", selectedSportsKindCount);
        view.setToolbarTitleText(title);
    }

    @Override
    public void onSelect(Sport sport) {
        int i = 0;
        for (; i < data.size(); i++) {
            SportViewModel sportViewModel = data.get(i);
            // Sports are matched by name against the given sport's toString; when no entry
            // matches, nothing happens.
            if (sportViewModel.getSport().equalsName(sport.toString())) {
                if (sportViewModel.getSportsKinds().isEmpty()) {
                    sportViewModel.toggle();
                    view.setItemIntoAdapter(sportViewModel);
                    updateAcceptButtonEnabledState();
                    updateToolbarTitle();
                } else {
                    // The model is handed to the router as is; this screen's data is not changed
                    // here.
                    getRouter().showSportKindsFragment(sportViewModel);
                }
                break;
            }
        }
    }

    private void saveFilter() {
        saveSportsFilterInteractor.updateParameter(data);
        // No subscriber is passed, so the presenter receives no callback from the save.
        saveSportsFilterInteractor.execute(null);
    }

    public void onAcceptButtonClick() {
        acceptButtonEnabled = false;
        saveFilter();
        view.enableAcceptButton(acceptButtonEnabled);
    }

    public void onResetButtonClick() {
        // The flag is set and data cleared, so initialize finds an empty list and reloads; the
        // next startPresenting then runs checkResetExpectation on the fresh data.
        removeFilterExpected = true;
        data.clear();
        initialize();
    }
}
