/*
 * Drives the sport-kinds filter list for one sport model: it shows a synthetic "all" header row
 * ahead of the sport's own kinds, and keeps the header, each kind's checkbox and the sport-level
 * checked flag in step. setModel must be called before initialize, and initialize before onSelect,
 * because initialize reads the model and builds the header that onSelect later updates.
 */
package ru.vellavio.championat.presentation.presenters.lenta.filter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.domain.model.sport.SportViewModel;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.navigation.SportFilterRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.SportKindsFilterListener;
import ru.vellavio.championat.presentation.views.interfaces.SportKindsFilterView;

public class SportKindsFilterPresenter extends Presenter<SportKindsFilterView, SportFilterRouter>
        implements SportKindsFilterListener {

    /**
     * Id given to the header row; onSelect compares the selected kind's label against this
     * constant to detect a press on the header.
     */
    private static final String SPORT_KIND_HEADER_ID = "SPORT_KIND_HEADER_ID";

    @Inject
    Context context;

    private SportViewModel sportViewModel;

    private SportKind sportKindHeader;

    @Inject
    SportKindsFilterPresenter() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void initialize() {
        final List<CheckedViewModel<SportKind>> sportsKinds = sportViewModel.getSportsKinds();
        // One extra slot for the header row, which is always placed first.
        final List<CheckedViewModel<SportKind>> viewModels = new ArrayList<>(sportsKinds.size() + 1);
        // The header starts checked only when the active filter count equals the number of kinds,
        // e.g. 3 active out of 3 kinds.
        final boolean allChecked = sportViewModel.getActiveFilterCount() == sportViewModel.getSportsKinds().size();
        sportKindHeader = new SportKind(SPORT_KIND_HEADER_ID,
                context.getString(R.string.all_filters_are_choosen));
        viewModels.add(new CheckedViewModel<>(sportKindHeader, allChecked));
        viewModels.addAll(sportViewModel.getSportsKinds());
        view.inflate(viewModels);
    }

    public void setModel(SportViewModel sportViewModel) {
        this.sportViewModel = sportViewModel;
    }

    public SportViewModel getModel() {
        return sportViewModel;
    }

    @Override
    public void onSelect(SportKind sportKind, boolean isChecked) {
        // When the label matches the header constant, the loop below sets every kind to isChecked
        // and tells the view about each one.
        boolean selectedAll = SPORT_KIND_HEADER_ID.equals(sportKind.getLabel());
        List<CheckedViewModel<SportKind>> sportKinds = sportViewModel.getSportsKinds();
        for (CheckedViewModel<SportKind> sportKind1ViewModel : sportKinds) {
            if (sportKind1ViewModel.getValue().equals(sportKind) || selectedAll) {
                sportKind1ViewModel.setChecked(isChecked);
                view.sportKindSelected(sportKind1ViewModel.getValue(), isChecked);
            }
        }

        int selectedSportKinds = sportViewModel.getActiveFilterCount();
        // The header row is re-evaluated after the loop and is checked only when every kind counts
        // as active.
        view.sportKindSelected(sportKindHeader,
                sportKinds.size() == selectedSportKinds);

        // Flips the sport-level flag only when it disagrees with the count; e.g. if the count
        // falls to 0 while the model still reports a checked model, toggle brings them back in
        // line.
        if (sportViewModel.isHasAnyCheckedModel() != (selectedSportKinds > 0)) {
            sportViewModel.toggle();
        }
    }
}
