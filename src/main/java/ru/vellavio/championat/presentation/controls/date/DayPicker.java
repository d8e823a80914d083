/*
 * Date control with a label for the selected day, a dropdown button that toggles the calendar
 * popup, a today button and optional minimum and maximum dates. Taps in the calendar and on the
 * today button both go to setCurrentDay, which stores the day through the base setter, then
 * enables the today button unless the day is today, refreshes the label, notifies the listener and
 * closes the popup. The checked flag mirrors the today button's enabled state. createPopup is
 * called from initViews and again by the base initView, and the second calendar and popup replace
 * the first.
 */
package ru.vellavio.championat.presentation.controls.date;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.Date;

import ru.vellavio.championat.R;

import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;

import ru.vellavio.championat.presentation.utils.DateHelper;
import ru.vellavio.championat.presentation.utils.ScreenInfoHelper;

public class DayPicker extends DateSelector {
    /**
     * Both looked up in initViews from the inflated day_picker layout.
     */
    public TextView dateLabel;
    public TextView todayButton;

    /**
     * Null means no bound on that side of the range.
     */
    public Date minDate, maxDate;

    public DayPicker(Context context) {
        super(context);
    }

    public DayPicker(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public DayPicker(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    public void createPopup() {
        LinearLayout root = new LinearLayout(getContext());
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(rootParams);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundResource(R.drawable.calendar_popup_background);

        calendarView = new MaterialCalendarView(getContext());

        calendarView.addDecorator(new TodayBoldDecorator());

        // Unlike the base listener there is no checked comparison here; every tap goes through
        // setCurrentDay.
        calendarView.setOnDateChangedListener((widget, date, selected) -> setCurrentDay(date));

        Point windowSize = ScreenInfoHelper.getScreenSize(getContext());

        root.addView(calendarView);

        popupWindow = new PopupWindow(root,
                windowSize.x,
                (int) (windowSize.y / 1.5), true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // Styling is applied again each time the popup is rebuilt.
        styleCalendar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.day_picker;
    }

    @Override
    public void initViews() {
        dateLabel = (TextView) findViewById(R.id.current_date_text);
        todayButton = (TextView) findViewById(R.id.today_btn);
        findViewById(R.id.dropdown_btn).setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                showPopup();
            }
        });
        // Overwritten right after by setTodayEnabled(false), so the control starts with checked
        // false and the today button disabled, matching the initial selection of now.
        setChecked(true);
        setupTodayButton();
        setTodayEnabled(false);
        updateDateText();
        // Builds the popup during initViews; the base initView then calls createPopup again and
        // keeps that second one.
        createPopup();
    }

    @Override
    public void onDateSelected() {
        // nothing to send
    }

    @Override
    public void updateDateText() {
        // Skips the update while the label has not been looked up yet.
        if (dateLabel == null) return;

        // The label shows DateHelper's text for the stored millis, upper-cased.
        String date = DateHelper.getDateStr(getSelectedCalendarDate()).toUpperCase();

        dateLabel.setText(date);

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
    }

    /**
     * Ties checked to the button: enabled means the selection is not today, so a later pick of
     * today counts as a change.
     */
    public final void setTodayEnabled(boolean enabled) {
        setChecked(enabled);
        todayButton.setEnabled(enabled);
        todayButton.setTextColor(ContextCompat.getColor(getContext(), enabled ? R.color.primary_accent : R.color.day_picker_today_disabled));
    }

    /**
     * Bounds go into the calendar state in one commit. With no bounds the selection jumps to now;
     * with a minimum both the selection and the visible month move to it; with only a maximum the
     * selection is left as it was.
     */
    public final void applyDateRange() {
        MaterialCalendarView.StateBuilder builder = calendarView.state().edit();
        if (minDate != null) {
            builder.setMinimumDate(dateToCalendarDay(minDate));
        }
        if (maxDate != null) {
            builder.setMaximumDate(dateToCalendarDay(maxDate));
        }
        builder.commit();
        if (minDate == null && maxDate == null) {
            // Goes through the overridden setSelectedCalendarDate, so setCurrentDay runs as well.
            setCurrentDateToday();
        } else if (minDate != null) {
            setSelectedCalendarDate(minDate.getTime());
            calendarView.setCurrentDate(dateToCalendarDay(minDate));
        }
    }

    public final void styleCalendar() {
        calendarView.setTitleFormatter(new DateFormatTitleFormatter(DateHelper.getMonthDateFormat()));
        calendarView.setDateTextAppearance(R.style.day_picker_calendar_text);
        calendarView.setWeekDayTextAppearance(R.style.day_picker_calendar_text);
        calendarView.setSelectionColor(getResources().getColor(R.color.day_picker_selection));
        // View arrows
        calendarView.setArrowColor(getResources().getColor(R.color.day_picker_arrow));
    }

    /**
     * Shared end of each accepted selection: label refresh, listener call with the given millis,
     * then popup dismissal.
     */
    public final void finishSelection(long dateInMillis) {
        updateDateText();
        if (getOnChangedDateListener() != null) {
            getOnChangedDateListener().onDateChanged(dateInMillis);
        }
        popupWindow.dismiss();
    }

    public final void setupTodayButton() {
        todayButton.setOnClickListener(v -> {
            CalendarDay today = CalendarDay.today();
            // Highlights and scrolls to today before handling it like a calendar tap.
            calendarView.setSelectedDate(today);
            calendarView.setCurrentDate(today);
            setCurrentDay(today);
        });
    }

    /**
     * Calls the base setter directly rather than this class's override, so setCurrentDay(long)
     * runs once per tap.
     */
    public void setCurrentDay(CalendarDay cd) {
        Date selectedDate = cd.getDate();
        long calendarDate = selectedDate.getTime();

        super.setSelectedCalendarDate(calendarDate);
        setCurrentDay(calendarDate);
    }

    /**
     * Worked case: with today selected and checked false, a tap on tomorrow enables the button and
     * finishes; a later tap on today disables it and finishes; another tap on today finds checked
     * false and does nothing here, leaving the popup open.
     */
    public void setCurrentDay(long dateInMillis) {
        if (DateHelper.isToday(dateInMillis)) {
            if (isChecked()) {
                setTodayEnabled(false);
                finishSelection(dateInMillis);
            }
        } else {
            setTodayEnabled(true);
            finishSelection(dateInMillis);
        }
    }

    public void setDateRange(Date minDate, Date maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        applyDateRange();
    }

    /**
     * setCurrentDay runs even when the base setter returned early for an unchanged value.
     */
    @Override
    public void setSelectedCalendarDate(long calendarDateInMillis) {
        super.setSelectedCalendarDate(calendarDateInMillis);
        setCurrentDay(calendarDateInMillis);
    }


}
