/*
 * Shows the Olympic match list for one day picked on a day picker limited to a fixed range. The
 * picker reports changes through onDateChanged, which stores the day in the presenter and reruns
 * presenter.initialize. The presenter answers through inflateData, which fills the adapter and
 * toggles the empty label. onStart copies the presenter's date back into the picker so both agree
 * each time the fragment starts, and tapping a match goes from the adapter callback to
 * presenter.showMatchDetail.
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

import java.util.Calendar;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.adapters.olympic.OlympicCalendarAdapter;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.controls.date.DateSelector;
import ru.vellavio.championat.presentation.controls.date.DayPicker;

import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.olympic.OlympicMatch;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicCalendarPresenter;
import ru.vellavio.championat.presentation.utils.SpacingItemDecoration;
import ru.vellavio.championat.presentation.views.BaseFragment;
import ru.vellavio.championat.presentation.views.interfaces.OlympicCalendarView;
import rx.functions.Action1;

public class OlympicCalendarFragment extends BaseFragment<OlympicCalendarPresenter, MainRouter> implements OlympicCalendarView, DateSelector.OnChangedDateListener {
    /**
     * Fields are protected or package-private so the generated view binder in this package can
     * assign them.
     */
    @Bind(2131820925) protected RecyclerView recyclerView;
    @Bind(R.id.empty_label) TextView emptyDataLabel;
    @Bind(R.id.days_picker) protected DayPicker dayPicker;
    @Bind(R.id.layout_with_retry) LayoutWithInformation layoutWithInformation;
    private OlympicCalendarAdapter adapter;
    private long selectedDate;

    public static OlympicCalendarFragment newInstance() {
        return new OlympicCalendarFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The raw Action1 receives an Object, and the cast expects the adapter to pass only
        // MatchRef values; any other type throws ClassCastException.
        adapter = new OlympicCalendarAdapter(new Action1() {
            @Override
            public void call(Object o) {
                onMatchSelected((MatchRef)o);
            }

            public void onMatchSelected(MatchRef match) {
                presenter.showMatchDetail(match);

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_olympic_calendar, container, false);
        ButterKnife.bind(this, view);
        // getInstance starts from the current moment and set changes only year, month and day, so
        // both ends keep the current time of day.
        final Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        startDate.set(2016, 7, 5);//2016 Aug 5
        endDate.set(2016, 7, 21);//2016 Aug 21
        dayPicker.setDateRange(startDate.getTime(), endDate.getTime());
        dayPicker.setOnChangedDateListener(this);
        setupRecyclerView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no presenter yet, the picker keeps whatever day it already shows.
        if(presenter != null){
            selectedDate = presenter.getDate();
            dayPicker.setCurrentDay(selectedDate);
        }
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fixed size lets RecyclerView skip measuring itself again when adapter contents change.
        recyclerView.setHasFixedSize(true);

        Drawable divider = ContextCompat.getDrawable(getActivity(), 2130838055);
        recyclerView.addItemDecoration(new SpacingItemDecoration(divider, 0, 0));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected OlympicCalendarPresenter createPresenter() {
        return getFragmentComponent().getOlympicCalendarPresenter();
    }

    @Override
    public void inflateData(List<OlympicMatch> events) {
        // events must be non-null; an empty list shows the label and is still passed to the
        // adapter.
        emptyDataLabel.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setItems(events);
    }

    @Override
    public void onDateChanged(long date) {
        // setDate must come before initialize so the reload uses the newly picked day.
        selectedDate = date;
        presenter.setDate(date);
        presenter.initialize();
    }


}
