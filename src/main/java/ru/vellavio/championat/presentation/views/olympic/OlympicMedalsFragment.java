/*
 * Shows the Olympic medal table as a list. The adapter is created in onCreate and attached in
 * onCreateView after binding, so it outlives view recreation. The presenter delivers medals
 * through inflateData, which shows the empty label for an empty list and passes the list to the
 * adapter, and errors go to the bound information layout.
 */
package ru.vellavio.championat.presentation.views.olympic;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.adapters.olympic.OlympicMedalAdapter;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import ru.vellavio.championat.domain.model.olympic.OlympicMedal;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicMedalPresenter;
import ru.vellavio.championat.presentation.utils.SpacingItemDecoration;
import ru.vellavio.championat.presentation.views.BaseFragment;
import ru.vellavio.championat.presentation.views.interfaces.OlympicMedalView;

public class OlympicMedalsFragment extends BaseFragment<OlympicMedalPresenter, MainRouter> implements OlympicMedalView {
    @Bind(2131820867) protected RecyclerView recyclerView;
    @Bind(R.id.empty_label) TextView emptyDataLabel;
    @Bind(R.id.layout_with_retry) LayoutWithInformation layoutWithInformation;
    /**
     * Created once per fragment in onCreate, so setupRecyclerView can attach the same adapter each
     * time the view is rebuilt.
     */
    private OlympicMedalAdapter adapter;

    @Override
    protected OlympicMedalPresenter createPresenter() {
        return getFragmentComponent().getOlympicMedalPresenter();
    }

    /**
     * Takes no arguments; all data comes from the presenter.
     */
    public static OlympicMedalsFragment newInstance(){return new OlympicMedalsFragment();}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new OlympicMedalAdapter();
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_olympic_medals, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();

        return view;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, updates from setItems appear without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);

        Drawable divider = ContextCompat.getDrawable(getActivity(), 2130838055);
        // Uses the same divider drawable as the calendar list, but with 40 instead of 0 as the
        // second argument.
        SpacingItemDecoration spacing = new SpacingItemDecoration(divider, 40, 0);
        recyclerView.addItemDecoration(spacing);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void inflateData(List<OlympicMedal> medals) {
        // medals must be non-null; an empty list shows the label and is still passed to the
        // adapter.
        emptyDataLabel.setVisibility(medals.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setItems(medals);
    }
}
