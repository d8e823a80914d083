/*
 * Shows the list of sports to filter by, with an accept view that closes the screen and a reset
 * button handed to the toolbar as its action view. A presenter fills the list through inflateData
 * and setItemIntoAdapter, toggles the two buttons and sets the title through setToolbarTitleText.
 * The list data survives re-creation under the data key. A SportViewModel left in the host
 * SportsFilterActivity under sportViewModel, such as one stored by SportKindsFilterFragment, is
 * handed to the presenter to apply. Showing the information layout hides the list and accept view
 * and disables reset, and hiding it reverses all three.
 */
package ru.vellavio.championat.presentation.views.lenta.filter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.SportViewModel;
import ru.vellavio.championat.presentation.adapters.filter.SportFilterAdapter;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.toolbar.ActionBarOptions;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.SportFilterRouter;
import ru.vellavio.championat.presentation.presenters.lenta.filter.SportsFilterPresenter;
import ru.vellavio.championat.presentation.utils.SpacingItemDecoration;
import ru.vellavio.championat.presentation.views.BaseToolbarFragment;
import ru.vellavio.championat.presentation.views.interfaces.SportFilterListener;
import ru.vellavio.championat.presentation.views.interfaces.SportFilterView;

public class SportsFilterFragment extends BaseToolbarFragment<SportsFilterPresenter, SportFilterRouter> implements SportFilterView {
    @Bind(R.id.layoutWithInformation)
    LayoutWithInformation layoutWithInformation;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.accept)
    TextView accept;

    private Button footerButton;
    private SportFilterAdapter adapter;
    private String title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2130968680, container, false);
        ButterKnife.bind(this, view);
        // Created before any list setup so getToolbarActionView returns a button, never null, once the
        // view exists.
        createFooterButton();
        setupClickListener();
        return view;
    }

    private void setupClickListener() {
        // Tapping the information layout, which also presents error messages, asks the presenter
        // to initialize again. The call is guarded because presenter may still be null.
        layoutWithInformation.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) presenter.initialize();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // The saved list goes to the presenter, not the adapter, which is only created further
            // down.
            ArrayList<SportViewModel> parcelableArrayList = savedInstanceState.getParcelableArrayList("data");
            if (parcelableArrayList != null) presenter.replaceData(parcelableArrayList);
        }
        // Reads the model SportKindsFilterFragment stored under the same key. The host must be a
        // SportsFilterActivity and the stored value a SportViewModel, or a cast throws.
        SportViewModel model = (SportViewModel) ((SportsFilterActivity) getActivity()).loadModel("sportViewModel");
        if (model != null) presenter.setModelToApply(model);
        // The presenter must implement SportFilterListener for this cast to succeed.
        adapter = new SportFilterAdapter((SportFilterListener) presenter);
        setupRecyclerView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            // getData must return an ArrayList of SportViewModel, the form that onActivityCreated
            // reads back under data.
            outState.putParcelableArrayList("data", presenter.getData());
        }
    }

    private void createFooterButton() {
        // Inflated with no parent, so layout params from the XML root are not applied; the button
        // is placed through getToolbarActionView.
        footerButton = (Button) LayoutInflater.from(getContext()).inflate(2130968658, null);
        footerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check here, so the presenter must exist before the reset button can be
                // clicked.
                presenter.onResetButtonClick();
            }
        });
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        Drawable drawable = ContextCompat.getDrawable(getContext(), 2130838023);
        // Converts 72 dp to pixels for this screen, for example 216 px at density 3.0, and passes
        // the result to the divider decoration with 0 as its last value.
        int allNamesLeftIndent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(drawable, allNamesLeftIndent, 0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }

    protected SportsFilterPresenter createPresenter() {
        return getFragmentComponent().getSportsFilterPresenter();
    }

    @Override
    protected ActionBarOptions.HomeAsUpOptions getHomeAsUpOptions() {
        return new ActionBarOptions.HomeAsUpOptions(2130837704).applyEvenForRootFragment();
    }

    @Override
    public View getToolbarActionView() {
        return footerButton;
    }

    @Override
    public void enableAcceptButton(boolean visible) {
        // Despite the parameter's name, this only changes whether the accept view is enabled. Its
        // visibility is set in the show and hide methods below.
        accept.setEnabled(visible);
    }

    @Override
    public void enableResetButton(boolean footerButtonEnabled) {
        // The text color follows the flag: the first color resource when true, the second when
        // false.
        footerButton.setTextColor(ContextCompat.getColor(getContext(), footerButtonEnabled ? 2131689676 : 2131689581));
        footerButton.setEnabled(footerButtonEnabled);
    }

    @Override
    public boolean showLayoutWithInformation() {
        // The list, accept view and reset button are switched off before the base class shows the
        // layout, and the base result is returned.
        recyclerView.setVisibility(View.GONE);
        accept.setVisibility(View.GONE);
        enableResetButton(false);
        return super.showLayoutWithInformation();
    }

    @Override
    public void hideLayoutWithInformation() {
        // Reset is enabled again here even if the presenter had disabled it before the information
        // layout appeared.
        recyclerView.setVisibility(View.VISIBLE);
        accept.setVisibility(View.VISIBLE);
        enableResetButton(true);
        super.hideLayoutWithInformation();
    }

    @Override
    public void setToolbarTitleText(String title) {
        // The title is kept in a field because getTitle is called later by the base class through
        // resolveActionBar.
        this.title = title;
        // Must run after the assignment so that the refreshed bar reads the new title.
        resolveActionBar();
    }

    @OnClick(R.id.accept)
    protected void onAcceptClick() {
        // The presenter handles the accept first, then finish closes the host activity.
        presenter.onAcceptButtonClick();
        getActivity().finish();
    }

    @Override
    public void inflateData(ArrayList<SportViewModel> list) {
        // Replaces the adapter's whole list with the presenter's data.
        adapter.replaceItems(list);
    }

    @Override
    public void setItemIntoAdapter(SportViewModel sport) {
        // Passes one changed sport to the adapter instead of replacing the list.
        adapter.updateItem(sport);
    }
}
