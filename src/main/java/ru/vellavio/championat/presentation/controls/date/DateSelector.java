/*
 * Abstract LinearLayout control that keeps one selected moment in milliseconds and lets the user
 * change it through a MaterialCalendarView shown in a PopupWindow. Every constructor runs
 * initView, which inflates the subclass layout into this view, sets the selection to now, then
 * calls initViews and createPopup, all before any subclass constructor body runs. A day tapped in
 * the calendar is stored, passed to onDateSelected and updateDateText, then reported to the
 * OnChangedDateListener, and the popup closes. Subclasses supply the layout, view lookup, label
 * text and selection reaction, and may rebuild the popup by overriding createPopup.
 */
package ru.vellavio.championat.presentation.controls.date;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.Date;

import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.utils.DateHelper;
import ru.vellavio.championat.presentation.utils.ScreenInfoHelper;

public abstract class DateSelector extends LinearLayout {

    /**
     * Epoch milliseconds including the time of day, not just the day; starts as the moment
     * initView runs.
     */
    public long selectedDate;
    /**
     * When true, tapping the day that is already selected is ignored except for closing the popup.
     */
    public boolean checked;
    public MaterialCalendarView calendarView;
    public PopupWindow popupWindow;

    /**
     * May stay null; each call site checks it before use.
     */
    public OnChangedDateListener changedDateListener;

    public DateSelector(Context context) {
        super(context);
        initView();
    }

    public DateSelector(Context context, AttributeSet attr) {
        super(context, attr);
        initView();
    }

    public DateSelector(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        initView();
    }

    /**
     * Drops the time of day; Calendar's zero-based MONTH is passed through as is, and the tap
     * listener hands getMonth() back to Calendar.set the same way.
     */
    public CalendarDay toCalendarDay(Calendar calendar) {
        return CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Splits the date into fields in the default time zone through Calendar.getInstance.
     */
    public CalendarDay dateToCalendarDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return toCalendarDay(calendar);
    }

    //Переопределить дабы поправить стиль календаря
    public void createPopup() {
        LinearLayout root = new LinearLayout(getContext());
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(rootParams);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundResource(R.drawable.calendar_popup_background);

        // In the layout editor preview this returns before the calendar and popup are built, so
        // calendarView and popupWindow stay null there.
        if (isInEditMode()) return;

        calendarView = new MaterialCalendarView(getContext());

        calendarView.addDecorator(new TodayBoldDecorator());

        calendarView.setCurrentDate(CalendarDay.today());

        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            Calendar selectedCalendar = Calendar.getInstance();
            // set(year, month, day) keeps the hour, minute and second from getInstance, so tapping
            // a day at 14:30 stores that day at 14:30 rather than at midnight.
            selectedCalendar.set(date.getYear(), date.getMonth(), date.getDay());

            // ignore same date if checked
            if (!checked || !DateHelper.equalsDay(selectedCalendar.getTimeInMillis(), selectedDate)) {
                // The field is written first so onDateSelected and updateDateText read the new
                // day.
                selectedDate = selectedCalendar.getTimeInMillis();
                onDateSelected();
                updateDateText();
                if (changedDateListener != null) changedDateListener.onDateChanged(selectedCalendar.getTimeInMillis());
            }
            // Runs whether or not the tap was ignored.
            popupWindow.dismiss();
        });

        Point windowSize = ScreenInfoHelper.getScreenSize(getContext());

        root.addView(calendarView);

        // Full screen width and two thirds of the screen height, e.g. a 1080 by 1920 screen gives
        // a 1080 by 1280 popup; focusable so it takes input while open.
        popupWindow = new PopupWindow(root,
                windowSize.x,
                (int) (windowSize.y / 1.5), true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // Called once popupWindow exists, so overrides can attach listeners to it.
        onPopupReady();
    }

    public boolean isChecked() {
        return checked;
    }

    public OnChangedDateListener getOnChangedDateListener() {
        return changedDateListener;
    }

    public long getSelectedCalendarDate() {
        return selectedDate;
    }

    /**
     * Final so the order cannot change: inflate, default date, initViews (which can find the
     * inflated children), then createPopup.
     */
    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(getLayoutId(), this, true);
        selectedDate = Calendar.getInstance().getTimeInMillis();
        initViews();
        createPopup();
    }

    /**
     * Moves the calendar highlight to the stored day before showing the popup below this control.
     */
    public void showPopup() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedDate);
        calendarView.setSelectedDate(toCalendarDay(calendar));
        popupWindow.showAsDropDown(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes an open popup so it does not stay on screen after its anchor leaves the window.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCurrentDateToday() {
        setSelectedCalendarDate(Calendar.getInstance().getTimeInMillis());
    }

    public void setOnChangedDateListener(OnChangedDateListener o) {
        this.changedDateListener = o;
    }

    /**
     * Выбор даты из датапикера
     * @param calendarDate В мс
     */
    public void setSelectedCalendarDate(long calendarDate) {
        if (selectedDate == calendarDate) return;
        selectedDate = calendarDate;
        calendarView.setCurrentDate(new Date(calendarDate));
        updateDateText();
        if (changedDateListener != null) changedDateListener.onDateChanged(calendarDate);
    }

    public interface OnChangedDateListener {
        void onDateChanged(long calendarDate);
    }

    public class TodayBoldDecorator implements DayViewDecorator {

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Compares against today's date at each call.
            return day.equals(CalendarDay.today());
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new StyleSpan(Typeface.BOLD));
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Default does nothing.
     */
    public void onPopupReady() {

    }

    /**
     * Runs after inflation and before the base createPopup call.
     */
    public abstract void initViews();

    public abstract void updateDateText();

    public abstract void onDateSelected();
}
