/*
 * Hosts a DecidingPresenter under the main router. An optional Bundle passed to newInstance is
 * kept in the fragment arguments and handed to the presenter before its initialization.
 */
package ru.vellavio.championat.presentation.views;

import android.os.Bundle;

import java.util.List;

import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.deciding.DecidingPresenter;

public class DecidingFragment extends BaseToolbarFragment<DecidingPresenter, MainRouter> {

    private static final String DATA_EXTRA_KEY = "data";

    public static DecidingFragment newInstance(Bundle data) {
        Bundle args = new Bundle();
        // A null bundle is not stored, so the data key is left absent and setData is later
        // skipped.
        if (data != null)
            args.putBundle(DATA_EXTRA_KEY, data);
        DecidingFragment fragment = new DecidingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    @Override
    protected DecidingPresenter createPresenter() {
        // The presenter comes from the fragment's DI component rather than being built here.
        return getFragmentComponent().getDecidingPresenter();
    }

    @Override
    protected void onInitializePresenter() {
        // getArguments must be non-null here, as newInstance ensures. setData runs before the base
        // initialization so the presenter already holds its data when that proceeds.
        Bundle data = getArguments().getBundle(DATA_EXTRA_KEY);
        if (data != null)
            getPresenter().setData(data);
        super.onInitializePresenter();
    }
}
