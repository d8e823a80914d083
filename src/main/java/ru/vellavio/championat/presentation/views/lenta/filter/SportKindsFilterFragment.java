/*
 * Shows a checkable list of sport kinds for one SportViewModel and leaves the list's state to a
 * presenter. The model comes from the fragment arguments under model_key on first creation, or
 * from saved state under the same key after re-creation. It is given to the presenter and also
 * stored in the host SportsFilterActivity under sportViewModel. The presenter drives the list
 * through inflate and sportKindSelected, while the adapter reports checks back to the presenter as
 * a SportKindsFilterListener.
 */
package ru.vellavio.championat.presentation.views.lenta.filter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.domain.model.sport.SportViewModel;
import ru.vellavio.championat.presentation.adapters.filter.SportKindsFilterAdapter;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.SportFilterRouter;
import ru.vellavio.championat.presentation.presenters.lenta.filter.SportKindsFilterPresenter;
import ru.vellavio.championat.presentation.views.BaseToolbarFragment;
import ru.vellavio.championat.presentation.views.interfaces.SportKindsFilterListener;
import ru.vellavio.championat.presentation.views.interfaces.SportKindsFilterView;

public class SportKindsFilterFragment extends BaseToolbarFragment<SportKindsFilterPresenter, SportFilterRouter> implements SportKindsFilterView {
    private SportKindsFilterAdapter adapter;

    @Bind(R.id.recyclerView)
    protected RecyclerView recyclerView;

    /**
     * Supplies the arguments that onActivityCreated reads on first creation. Without them,
     * getArguments returns null and the read there throws.
     */
    public static SportKindsFilterFragment newInstance(SportViewModel model) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("model_key", model);
        SportKindsFilterFragment fragment = new SportKindsFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2130968665, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must implement SportKindsFilterListener or this cast throws
        // ClassCastException.
        adapter = new SportKindsFilterAdapter((SportKindsFilterListener) presenter);
        setupRecyclerView();
        SportViewModel model;
        // Arguments are read only on first creation. After re-creation the saved model is used
        // instead, since it holds whatever the presenter returned at save time.
        if (savedInstanceState == null) {
            model = getArguments().getParcelable("model_key");
        } else {
            model = savedInstanceState.getParcelable("model_key");
        }
        if (model != null) {
            presenter.setModel(model);
            ((SportsFilterActivity) getActivity()).saveModel("sportViewModel", model);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If no presenter exists yet, the key is left out, so a later restore finds a null model
        // and skips setModel.
        if (presenter != null) {
            outState.putParcelable("model_key", presenter.getModel());
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the bound recyclerView as the view is torn down. The adapter field is kept until
        // the next onActivityCreated replaces it.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public String getTitle() {
        return getString(2131296470);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    protected SportKindsFilterPresenter createPresenter() {
        return getFragmentComponent().getSportsKindsFilterPresenter();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout on updates.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void inflate(List<CheckedViewModel<SportKind>> items) {
        // Called by the presenter to replace the whole list of checkable kinds.
        adapter.replaceItems(items);
    }

    @Override
    public void sportKindSelected(SportKind item, boolean isChecked) {
        // Applies one kind's checked state, as reported by the presenter, to the adapter.
        adapter.setItemChecked(item, isChecked);
    }
}
