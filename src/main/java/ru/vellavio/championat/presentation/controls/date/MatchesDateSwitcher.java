/*
 * Match-feed date control: a text label for the selected day, a bottom line shown when that day is
 * not today, and a dropdown button that opens a full-width month calendar anchored to the bottom
 * of the window. Opening the calendar forces the line visible and sends an analytics event; any
 * dismissal recalculates the line through the dismiss listener set in onPopupReady. A tapped day
 * that differs from the stored one is stored through the base setter, reported to the
 * OnEventListener as DATE_PICKED, shown in the label and sent to the OnChangedDateListener.
 * checked is set true in initViews and not cleared in this class, so tapping the selected day only
 * closes the popup.
 */
package ru.vellavio.championat.presentation.controls.date;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.App;

import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.prolificinteractive.materialcalendarview.format.MonthArrayTitleFormatter;

import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.presentation.analytics.AnalyticEvent;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.analytics.Analytical;
import ru.vellavio.championat.presentation.utils.DateHelper;
import ru.vellavio.championat.presentation.utils.ScreenInfoHelper;

public class MatchesDateSwitcher extends DateSelector {
    /**
     * Label for the selected day, filled by updateDateText.
     */
    public TextView dateText;
    /**
     * Line under the control, shown or hidden by updateBottomLine and while the popup opens.
     */
    public View bottomLine;

    /**
     * Called without a null check in onDateSelected, so it must be set before the user can pick a
     * day.
     */
    public OnEventListener eventListener;

    public MatchesDateSwitcher(Context context) {
        super(context);
    }

    public MatchesDateSwitcher(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MatchesDateSwitcher(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    public void setBottomHorizontalLineVisibility(Boolean visible) {
        // INVISIBLE rather than GONE keeps the line's space, so the layout does not shift when it
        // toggles.
        if (visible) {
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            bottomLine.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPopupReady() {
        // Every dismissal, including outside touches, ends with the line matching the selected day
        // again.
        popupWindow.setOnDismissListener(this::updateBottomLine);
    }

    @Override
    public void createPopup() {
        LinearLayout root = new LinearLayout(getContext());
        // Unlike the base popup, the root fills its parent and centres its content only
        // horizontally.
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        root.setLayoutParams(rootParams);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundResource(R.drawable.matches_calendar_background);

        // Returns in the layout editor preview, leaving calendarView and popupWindow null and
        // skipping onPopupReady.
        if (isInEditMode()) return;

        Point size = ScreenInfoHelper.getScreenSize(getContext());
        int popupWidth = size.x;
        int popupHeight = (int) (size.y / 1.5);

        // Tiles are sized from the popup, not the screen: on a 1080 by 1920 screen the popup is
        // 1080 by 1280, so tiles are 135 wide and 142 high (1280 / 9 = 142.2, truncated).
        int tileWidth = popupWidth / 8;
        int tileHeight = popupHeight / 9;

        calendarView = new MaterialCalendarView(getContext());
        calendarView.setLeftArrowMask(ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar_arrow_left));
        calendarView.setRightArrowMask(ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar_arrow_right));
        calendarView.setShowOtherDates(7);
        
        // Month titles and weekday names come from string arrays instead of the library defaults.
        calendarView.setTitleFormatter(new MonthArrayTitleFormatter(getResources().getTextArray(R.array.calendar_months)));
        calendarView.setWeekDayFormatter(new ArrayWeekDayFormatter(getResources().getTextArray(R.array.calendar_week_days)));
        
        calendarView.setHeaderTextAppearance(R.style.matches_calendar_header);
        calendarView.setDateTextAppearance(R.style.matches_calendar_date);
        // DrawableDecorator gives every day the same background; TodayColorDecorator also
        // recolours today's number.
        calendarView.addDecorators(new DrawableDecorator(getContext()),
                new TodayColorDecorator(ContextCompat.getColor(getContext(), R.color.matches_calendar_today)));

        calendarView.setCurrentDate(CalendarDay.today());

        calendarView.setTileWidth(tileWidth);
        calendarView.setTileHeight(tileHeight);

        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            Calendar selectedCalendar = Calendar.getInstance();
            // Keeps the current time of day, as the base listener does.
            selectedCalendar.set(date.getYear(), date.getMonth(), date.getDay());

            // ignore same date if checked
            if (!(isChecked() && DateHelper.equalsDay(selectedCalendar.getTimeInMillis(), getSelectedCalendarDate()))) {
                // This class does not override the setter, so the base version runs: unless the
                // millis are identical it moves the visible month, refreshes the label and
                // notifies the listener.
                setSelectedCalendarDate(selectedCalendar.getTimeInMillis());
                // Runs after the new day is stored.
                onDateSelected();
                updateDateText();
                if (getOnChangedDateListener() != null) {
                    getOnChangedDateListener().onDateChanged(selectedCalendar.getTimeInMillis());
                }
            }
            popupWindow.dismiss();
        });

        root.addView(calendarView);

        popupWindow = new PopupWindow(root,
                popupWidth,
                popupHeight, true);

        popupWindow.setOutsideTouchable(true);
        onPopupReady();
    }

    @Override
    public int getLayoutId() {
        return R.layout.matches_date_switcher;
    }

    @Override
    public void initViews() {
        bottomLine = findViewById(R.id.bottom_horizontal_line);

        dateText = (TextView) findViewById(R.id.matches_date_text);

        // Stays true for this control, so a tap on the already selected day only dismisses the
        // popup.
        setChecked(true);
        findViewById(R.id.matches_dropdown_button).setOnClickListener(v -> {
            // Dismissing here triggers updateBottomLine through the dismiss listener.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // The line is shown while the calendar is open, whatever the date.
                setBottomHorizontalLineVisibility(true);
                showPopup();
                // The tracker comes from the app-wide component looked up from the context on each
                // click.
                Analytical tracker = App.get(getContext()).getAppComponent().getAnalytical();
                tracker.sendEvent(new AnalyticEvent(AnalyticsActionType.BUTTON_CLICKED, getContext().getString(R.string.matches_calendar_event)));
            }
        });
        updateDateText();
    }

    @Override
    public void onDateSelected() {
        // No null check on eventListener; it must be set through setOnEventListener first.
        eventListener.onDateAction(DateAction.DATE_PICKED);
    }

    @Override
    public void updateDateText() {
        if (dateText == null) return;
        dateText.setText(DateHelper.getFormattedFeedDate(getSelectedCalendarDate()));
        // The line is recomputed on each label change.
        updateBottomLine();
    }

    @Override
    public void showPopup() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getSelectedCalendarDate());
        calendarView.setSelectedDate(toCalendarDay(calendar));
        // Anchored to the bottom of the window this control is in, instead of dropping down under
        // it as in the base class.
        popupWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }

    public void updateBottomLine() {
        // Compares by day only: a selection of today at any hour hides the line, a selection of
        // yesterday shows it.
        if (!DateHelper.equalsDay(getSelectedCalendarDate(), new Date().getTime())) {
            setBottomHorizontalLineVisibility(true);
        } else {
            setBottomHorizontalLineVisibility(false);
        }
    }

    public void setMatchList(List<Match> listForDateSwitcher) {

    }

    public void setOnEventListener(OnEventListener l) {
        this.eventListener = l;
    }

    public enum DateAction {
        DATE_INCREASED, DATE_DECREASED, DATE_PICKED
    }

    public interface OnEventListener {
        void onDateAction(DateAction action);
    }

    public class DrawableDecorator implements DayViewDecorator {

        /**
         * Loaded once and shared by every day cell.
         */
        public final Drawable drawable;

        public DrawableDecorator(Context context) {
            drawable = context.getResources().getDrawable(R.drawable.matches_calendar_day);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Applies to every day shown.
            return true;
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setBackgroundDrawable(drawable);
        }
    }

    public class TodayColorDecorator implements DayViewDecorator {

        public int color;

        public TodayColorDecorator(int color) {
            this.color = color;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Builds today's CalendarDay from a new Date at each check, by the same field rules as
            // dateToCalendarDay.
            return day.equals(dateToCalendarDay(new Date()));
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(color));
        }
    }
}
