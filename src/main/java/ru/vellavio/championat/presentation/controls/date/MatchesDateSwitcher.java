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

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.App;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsEventType;
import unnamed.AnalyticsTracker;
import unnamed.DateUtils;
import unnamed.DayDecorator;
import unnamed.DayFacade;
import unnamed.Match;
import unnamed.MonthTitleFormatter;
import unnamed.ScreenUtils;
import unnamed.WeekDayNamesFormatter;

/**
 * Matches date bar. The popup opens at the bottom of the screen, and a bottom line marks any day
 * other than today.
 */
public class MatchesDateSwitcher extends DateSelector {
    public TextView dateText;
    public View bottomLine;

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

    private void setBottomHorizontalLineVisibility(Boolean visible) {
        if (visible) {
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            bottomLine.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPopupReady() {
        // After dismissal the line is recomputed, since it was forced visible when the popup
        // opened.
        popupWindow.setOnDismissListener(this::updateBottomLine);
    }

    @Override
    public void createPopup() {
        LinearLayout root = new LinearLayout(getContext());
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        root.setLayoutParams(rootParams);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundResource(2131231566);

        if (isInEditMode()) return;

        Point size = ScreenUtils.getScreenSize(getContext());
        int popupWidth = size.x;
        int popupHeight = (int) (size.y / 1.5);

        // Tiles fill the popup: width/8 and height/9, for example 1080x1280 gives 135x142.
        int tileWidth = popupWidth / 8;
        int tileHeight = popupHeight / 9;

        calendarView = new MaterialCalendarView(getContext());
        calendarView.setLeftArrowMask(ContextCompat.getDrawable(getContext(), 2131230978));
        calendarView.setRightArrowMask(ContextCompat.getDrawable(getContext(), 2131230979));
        calendarView.setShowOtherDates(7);
        
        calendarView.setTitleFormatter(new MonthTitleFormatter(getResources().getTextArray(2130903040)));
        calendarView.setWeekDayFormatter(new WeekDayNamesFormatter(getResources().getTextArray(2130903041)));
        
        calendarView.setHeaderTextAppearance(2131952174);
        calendarView.setDateTextAppearance(2131952173);
        calendarView.addDecorators(new DrawableDecorator(getContext()),
                new TodayColorDecorator(ContextCompat.getColor(getContext(), 2131099862)));

        calendarView.setCurrentDate(CalendarDay.today());

        calendarView.setTileWidth(tileWidth);
        calendarView.setTileHeight(tileHeight);

        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.set(date.getYear(), date.getMonth(), date.getDay());

            // ignore same date if checked
            if (!(isChecked() && DateUtils.isSameDay(selectedCalendar.getTimeInMillis(), getSelectedCalendarDate()))) {
                setSelectedCalendarDate(selectedCalendar.getTimeInMillis());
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
        return 2131558459;
    }

    @Override
    public void initViews() {
        bottomLine = findViewById(R.id.bottom_horizontal_line);

        dateText = (TextView) findViewById(R.id.matches_date_text);

        setChecked(true);
        findViewById(R.id.matches_dropdown_button).setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                setBottomHorizontalLineVisibility(true);
                showPopup();
                AnalyticsTracker tracker = App.from(getContext()).getAppComponent().getAnalyticsTracker();
                AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventType.BUTTON_CLICKED);
                builder.setLabel(getContext().getString(2131886225));
                tracker.track(builder.build());
            }
        });
        updateDateText();
    }

    @Override
    public void onDateSelected() {
        // Throws if no OnEventListener has been set before a date is picked.
        eventListener.onDateAction(DateAction.DATE_PICKED);
    }

    @Override
    public void updateDateText() {
        if (dateText == null) return;
        dateText.setText(DateUtils.formatDateLabel(getSelectedCalendarDate()));
        updateBottomLine();
    }

    @Override
    public void showPopup() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getSelectedCalendarDate());
        calendarView.setSelectedDate(toCalendarDay(calendar));
        // The popup is anchored to the window bottom, not dropped under the view, and needs this
        // view attached to a window.
        popupWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0);
    }

    public void updateBottomLine() {
        // The comparison uses day keys, so the time of day does not affect it.
        if (!DateUtils.getDayKey(getSelectedCalendarDate()).equals(DateUtils.getDayKey(new Date().getTime()))) {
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

    public class DrawableDecorator implements DayDecorator {

        public final Drawable drawable;

        public DrawableDecorator(Context context) {
            drawable = context.getResources().getDrawable(2131231381);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Every day gets the same background drawable instance.
            return true;
        }

        @Override
        public void decorate(DayFacade view) {
            view.setBackgroundDrawable(drawable);
        }
    }

    public class TodayColorDecorator implements DayDecorator {

        public int color;

        public TodayColorDecorator(int color) {
            this.color = color;
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // The date is recomputed on each check, so the colored day moves when the date
            // changes.
            return day.equals(dateToCalendarDay(new Date()));
        }

        @Override
        public void decorate(DayFacade view) {
            view.addSpan(new ForegroundColorSpan(color));
        }
    }
}
