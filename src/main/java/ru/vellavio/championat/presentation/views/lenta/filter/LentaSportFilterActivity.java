/*
 * Hosts the sport filter screen and keeps the editable filter state as a map from each sport to
 * its compound model. The map is filled from the presenter through inflate and handed to the sport
 * list fragment when that fragment starts. Selection calls flip checked flags on the shared models
 * in place and mark the filter unsaved, so getViewModel returns null until acceptFilter saves
 * through the presenter and closes. dropAll empties the map and reloads, and the reloaded data
 * comes back unchecked. The map goes into and out of the instance state bundle as a parcelable
 * array.
 */
package ru.vellavio.championat.presentation.views.lenta.filter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.CompoundSportModel;
import ru.vellavio.championat.domain.model.sport.Section;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.App;
import ru.vellavio.championat.presentation.BaseToolBarActivity;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.presenters.lenta.filter.LentaFilterPresenter;
import ru.vellavio.championat.presentation.views.BaseFragment;
import ru.vellavio.championat.presentation.views.BasePlatformFragment;
import ru.vellavio.championat.presentation.views.BaseToolbarFragment;

public class LentaSportFilterActivity extends BaseToolBarActivity implements SportFilterView {

    /**
     * True until the first selection or drop-all; while it is false, getViewModel returns null.
     */
    private boolean filterIsSaved = true;
    private static final String DATA_KEY = "data";
    private Map<Sport, CompoundSportModel> sportModelMap;
    private LentaFilterPresenter lentaFilterPresenter;

    /**
     * Set by dropAll and cleared by the next selection. While it is set, every inflate unchecks
     * all incoming models, including later reloads from onResume.
     */
    private boolean isFilterRemoveExpected = false;
    @Bind(R.id.layoutWithInformation)
    protected LayoutWithInformation layoutWithInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound before the click listener below is attached to the information
        // layout.
        ButterKnife.bind(this);

        lentaFilterPresenter = App.get(getApplicationContext())
                .createFragmentComponent(getActivityComponent(), null).getLentaFilterPresenter();
        lentaFilterPresenter.setView(this);
        sportModelMap = Maps.newLinkedHashMap();

        initToolbar((Toolbar) findViewById(R.id.toolbar));
        // Tapping the information layout retries loading.
        layoutWithInformation.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lentaFilterPresenter.initialize();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every resume; inflate merges the results into entries already in the map.
        lentaFilterPresenter.initialize();
    }

    @Override
    protected BasePlatformFragment getFirstFragment() {
        return new EmptyFragment();
    }

    @Override
    public void showToolbar() {
        super.showToolbar();
        resolveToolbarIconAndAction();

    }

    private void resolveToolbarIconAndAction() {
        // On the sport list the navigation icon closes the screen; on any other fragment the base
        // toolbar handling applies.
        if (getCurrentFragment() instanceof SportsFilterFragment) {
            baseToolbar.setNavigationIcon(R.drawable.lenta_filter_action_bar_close_button);
            baseToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            setupToolbarListener();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.lenta_filter_activity;
    }

    /**
     * Handles a row selection. A null section selects or clears the whole sport. A non-null one
     * toggles that section, or the sport itself when the sport has no sections.
     */
    public void onSelect(CheckedViewModel<Section> section, Sport sportKey) {
        filterIsSaved = false;
        isFilterRemoveExpected = false;

        CompoundSportModel model = sportModelMap.get(sportKey);
        if (section == null) {
            //u can't get there with section empty model (it is always contain value)
            resolveItemCheckedState(model);
        } else {
            resolveItemCheckedState(section, model);
        }

    }

    /**
     * Toggles the first section equal to the given one and copies its new state to the passed
     * entry. The any-checked flag is recomputed from the count taken before the toggle: with 1 of
     * 3 active, checking another gives 2 and true, while unchecking the only one gives 0 and
     * false.
     */
    private void resolveItemCheckedState(CheckedViewModel<Section> section, CompoundSportModel model) {
        if (!model.getList().isEmpty()) {
            for (CheckedViewModel<Section> checkedViewModel : model.getList()) {

                if (checkedViewModel.equals(section)) {
                    int activeFiltersCount = model.getActiveFilterCount();

                    checkedViewModel.toggle();
                    section.setChecked(checkedViewModel.isChecked());
                    if (checkedViewModel.isChecked()) {
                        activeFiltersCount++;
                    } else {
                        activeFiltersCount--;
                    }

                    model.setHasAnyoneChecked(activeFiltersCount > 0);
                    break;
                }
            }
        } else {
            model.toggle();
        }
    }

    /**
     * Select-all toggle. With sections, all become checked unless all already are: 2 of 4 active
     * gives all checked, 4 of 4 gives all cleared. Without sections, the sport's own flag is
     * flipped.
     */
    private void resolveItemCheckedState(CompoundSportModel model) {
        boolean newStateForAll;

        if (!model.getList().isEmpty()) {
            boolean currentAllSelected = model.getActiveFilterCount() == model.getList().size();
            newStateForAll = !currentAllSelected;
        } else {
            newStateForAll = !model.isHasAnyCheckedModel();
        }
        model.setHasAnyoneChecked(newStateForAll);

        for (CheckedViewModel<Section> checkedViewModel : model.getList()) {
            checkedViewModel.setChecked(newStateForAll);
        }
    }

    /**
     * Clears local state and reloads; the flag set here makes the next inflate return every model
     * unchecked.
     */
    public void dropAll() {
        filterIsSaved = false;
        isFilterRemoveExpected = true;
        sportModelMap.clear();
        lentaFilterPresenter.initialize();
    }

    /**
     * The saved flag is set before the presenter reads the state, so getViewModel returns the list
     * instead of null.
     */
    public void acceptFilter() {
        filterIsSaved = true;
        lentaFilterPresenter.saveSelectedFilter();
        finish();
    }

    /**
     * Merges by sport. A known sport keeps its existing model and its map position and takes in
     * the new sections. A new sport is added as given.
     */
    @Override
    public void inflate(List<CompoundSportModel> data) {

        for (CompoundSportModel newModel : data) {
            Sport key = newModel.getSport();

            CompoundSportModel finalModel;

            if (!sportModelMap.isEmpty() && sportModelMap.containsKey(key)) {
                CompoundSportModel oldModel = sportModelMap.get(key);
                oldModel.mergeSections(newModel);
                finalModel = oldModel;
            } else {
                finalModel = newModel;
            }

            if (isFilterRemoveExpected) {
                finalModel.setHasAnyoneChecked(false);
                for (CheckedViewModel<Section> checkedViewModel : finalModel.getList()) {
                    checkedViewModel.setChecked(false);
                }
            }

            sportModelMap.put(key, finalModel);

        }

        resolveFragment();
    }

    /**
     * Shows the sport list unless the section fragment is in front, so a reload while sections are
     * shown does not navigate away.
     */
    private void resolveFragment() {
        BaseFragment fragment = getCurrentFragment();
        if (!(fragment instanceof SportSectionFilterFragment)) {
            replaceRootFragment(SportsFilterFragment.instance());
        }
    }

    @Override
    public void onFragmentStart(BasePlatformFragment fragment) {
        super.onFragmentStart(fragment);
        // An empty map is not passed to the fragment.
        if (fragment instanceof SportsFilterFragment && sportModelMap.size() > 0) {
            ((SportsFilterFragment) fragment).inflate(sportModelMap);
        }
    }

    /**
     * True as soon as one sport reports a checked state; false for an empty map.
     */
    public boolean isHasAnyoneChecked() {
        boolean anyoneChecked = false;

        for (CompoundSportModel compoundSportModel : sportModelMap.values()) {
            if (compoundSportModel.isHasAnyCheckedModel()) {
                anyoneChecked = true;
                break;
            }
        }

        return anyoneChecked;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the models in map order; restore keys each one again by its own sport.
        CompoundSportModel[] array = sportModelMap.values()
                .toArray(new CompoundSportModel[sportModelMap.size()]);
        outState.putParcelableArray(DATA_KEY, array);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            Parcelable[] parcelables = savedInstanceState.getParcelableArray(DATA_KEY);
            if (parcelables != null) {
                for (Parcelable parcelable : parcelables) {
                    CompoundSportModel sportModel = (CompoundSportModel) parcelable;
                    sportModelMap.put(sportModel.getSport(), sportModel);
                }
            }
        }
    }

    /**
     * Builds a title such as the filter title followed by ": 3". On the sport list it counts
     * sports with any check; on a section list it counts the checked sections of that fragment's
     * sport. Any other fragment, or a count of 0, gives null.
     */
    private String resolveToolbarTitleWithActiveFiltersCount(BaseToolbarFragment toolbaFragment) {
        String newTitle = null;
        int activeFiltersCount = 0;

        if (toolbaFragment instanceof SportsFilterFragment) {
            for (CompoundSportModel compoundSportModel : sportModelMap.values()) {
                if (compoundSportModel.isHasAnyCheckedModel()) {
                    activeFiltersCount++;
                }
            }
        } else if (toolbaFragment instanceof SportSectionFilterFragment) {
            SportSectionFilterFragment fragment = (SportSectionFilterFragment) toolbaFragment;
            Sport currentSport = fragment.getSport();
            CompoundSportModel sportModel = sportModelMap.get(currentSport);
            for (CheckedViewModel<Section> checkedViewModel : sportModel.getList()) {
                if (checkedViewModel.isChecked()) {
                    activeFiltersCount++;
                }
            }
        }

        if (activeFiltersCount > 0) {
            newTitle = getString(R.string.filter_title) + ": " + activeFiltersCount;
        }

        return newTitle;
    }

    public CompoundSportModel getSports(Sport sport) {
        return sportModelMap.get(sport);
    }

    @Override
    public List<CompoundSportModel> getViewModel() {
        List<CompoundSportModel> result;

        // Null signals unsaved edits; otherwise a new list of the current models in map order is
        // returned.
        if (!filterIsSaved) {
            result = null;
        } else {
            result = Lists.newArrayList(sportModelMap.values());
        }

        return result;
    }

    public <T extends BaseToolbarFragment> String changeToolbarTitle(T fragment) {
        return resolveToolbarTitleWithActiveFiltersCount(fragment);
    }

    @Override
    public boolean showLayoutWithInformation() {
        // The title is cleared while the information layout is shown; returning true reports that
        // it is shown.
        baseToolbar.setTitle("");
        layoutWithInformation.show();
        return true;
    }

    @Override
    public void hideLayoutWithInformation() {
        layoutWithInformation.hide();
    }

    @Override
    public void stopProgress() {

    }

    @Override
    public void startProgress() {

    }

    /**
     * Collects the selected entries of the current models into a list and returns the presenter's
     * comparison result for that list.
     */
    public boolean getFiltersSavedState() {
        List<String> list = Lists.newArrayList();
        lentaFilterPresenter.extractSelected(Lists.newArrayList(sportModelMap.values()), list);
        return lentaFilterPresenter.hasDifference(list);
    }
}
