/*
 * Formats epoch-millisecond timestamps for display with shared static formatters built once at
 * class load from the default locale of that moment. When that locale's language is Russian, the
 * formatters get custom month names: the form that follows a day number for the day-month
 * patterns, and the standalone form for the month-year formatter. getFormattedDate picks relative
 * text (under a minute, minutes, hours, today or yesterday with a time) from the gap between now
 * and the timestamp, and otherwise falls back to day, month and time. Every caller shares the same
 * static formatter instances.
 */
package ru.vellavio.championat.presentation.utils;

import android.content.Context;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import ru.vellavio.championat.R;

public class DateHelper {

    private static final String PATTERN_DATE = "d MMMM yyyy";
    private static final String PATTERN_DATE_SHORT = "d MMMM";
    private static final String PATTERN_TIME = "HH:mm";
    private static final String PATTERN_DAY = "EEEE";
    private static final String EXTENDED_DATE = "dd MMMM HH:mm";
    /**
     * Trailing spaces separate these prefixes from the time appended in getFormatter.
     */
    private static final String TODAY_LITERAL = "Сегодня ";
    private static final String YESTERDAY_LITERAL = "Вчера ";

    /**
     * Static fields initialize in textual order, so this field and the month arrays must stay
     * above the formatter fields, whose getDateFormat calls read them; a later change of the
     * default locale does not reach formatters that are already built.
     */
    private static Locale locale = Locale.getDefault();

    /**
     * These are millisecond thresholds for getFormatter's now-minus-timestamp gap, and JUST_NOW
     * and LESS_THAN_HOUR also serve as divisors for whole minutes and hours.
     */
    private static final int JUST_NOW = 60_000;//1m
    private static final int LESS_THAN_HOUR = 3600_000;//60m
    private static final int LESS_THAN_THREE_HOURS = 10800_000;//3h
    private static final int TODAY = 86400_000;//24h

    /**
     * Twelve names, January first, installed as the months of DateFormatSymbols for the patterns
     * that put a day before the month.
     */
    private static final String[] russianMonat = {
            "января", "февраля", "марта", "апреля", "мая",
            "июня", "июля", "августа", "сентября", "октября", "ноября", "декабря"
    };

    private static final String[] russianSingleMonat = {
            "январь", "февраль", "март", "апрель", "май",
            "июнь", "июль", "август", "сентябрь", "октябрь", "ноябрь", "декабрь"
    };

    private static final DateFormat longDateFormat = getDateFormat(PATTERN_DATE + ", " + PATTERN_DAY + ", " + PATTERN_TIME);
    private static final DateFormat dateFormat = getDateFormat(PATTERN_DATE);
    private static final DateFormat shortDateFormat = getDateFormat(PATTERN_DATE_SHORT);
    private static final DateFormat shortDateTimeFormat = getDateFormat(PATTERN_DATE_SHORT + ", " + PATTERN_TIME);
    private static final DateFormat formTime = getDateFormat(PATTERN_TIME);
    private static final DateFormat dayFormat = getDateFormat(PATTERN_DAY);
    private static final DateFormat feedDateFormat = getDateFormat(PATTERN_DAY + ", " + PATTERN_DATE_SHORT);
    private static final DateFormat tvFeedDateTimeFormat = getDateFormat(PATTERN_DAY + ", " + PATTERN_DATE_SHORT + ", " + PATTERN_TIME);
    private static final DateFormat extendedDateFormat = getDateFormat(EXTENDED_DATE);

    public static String getLongDate(long date) {
        return longDateFormat.format(date);
    }

    public static String getDateStr(long date) {
        return dateFormat.format(date);
    }

    public static String getShortDate(long date) {
        return shortDateFormat.format(date);
    }

    public static String getShortDateTime(long date) {
        return shortDateTimeFormat.format(date);
    }

    public static String getTime(long date) {
        return formTime.format(date);
    }

    public static String getFormattedFeedDate(long date) {
        return feedDateFormat.format(date);
    }

    /**
     * Returns the shared instance itself, so any change a caller makes to it affects every later
     * use.
     */
    public static DateFormat getTvFeedDateTimeFormat() {
        return tvFeedDateTimeFormat;
    }

    private static SimpleDateFormat getDateFormat(String pattern) {
        SimpleDateFormat dateFormat = createFormatter(pattern);
        if (locale.getLanguage().equals("ru")) {
            // The symbols start from the default locale, and only the month names are replaced.
            final DateFormatSymbols russSymbol = new DateFormatSymbols();
            russSymbol.setMonths(russianMonat);
            dateFormat.setDateFormatSymbols(russSymbol);
        }
        return dateFormat;
    }

    public static String getDay(long date) {
        return dayFormat.format(date);
    }

    private static SimpleDateFormat createFormatter(String pattern) {
        return new SimpleDateFormat(pattern, locale);
    }

    /**
     * Unlike the static formatters, this builds a new formatter on each call and uses the
     * standalone month names, because no day number comes before the month.
     */
    public static SimpleDateFormat getMonthDateFormat() {
        final SimpleDateFormat dateFormat = createFormatter("MMMM yyyy");
        if (locale.getLanguage().equals("ru")) {
            final DateFormatSymbols russSymbol = new DateFormatSymbols();
            russSymbol.setMonths(russianSingleMonat);
            dateFormat.setDateFormatSymbols(russSymbol);
        }
        return dateFormat;
    }

    public static boolean isToday(long date) {
        final long today = Calendar.getInstance().getTimeInMillis();
        return equalsDay(date, today);
    }

    /**
     * Two instants count as the same day when the year and day-of-year match in the default time
     * zone, so 23:59 and 00:01 of the next day differ even though two minutes apart.
     */
    public static boolean equalsDay(long date1, long date2) {
        final Calendar calendar_date1 = Calendar.getInstance();
        calendar_date1.setTimeInMillis(date1);
        final Calendar calendar_date2 = Calendar.getInstance();
        calendar_date2.setTimeInMillis(date2);
        return calendar_date1.get(Calendar.YEAR) == calendar_date2.get(Calendar.YEAR)
                && calendar_date1.get(Calendar.DAY_OF_YEAR) == calendar_date2.get(Calendar.DAY_OF_YEAR);
    }

    public static String getFormattedDate(Context context, long currentDate) {
        return getFormatter(context, currentDate);
    }

    /**
     * E.g. a gap of 90 s gives 90000/60000 = 1 minute, and 2.5 h gives 9000000/3600000 = 2 hours;
     * a future timestamp has a negative gap and so lands in the first branch.
     */
    private static String getFormatter(Context context, long dateValue) {
        String result;
        final long currentTime = System.currentTimeMillis();
        final long diffTime = currentTime - dateValue;
        if (diffTime < JUST_NOW) {
            result = context.getResources().getString(R.string.less_than_minute);
        } else if (diffTime < LESS_THAN_HOUR) {
            int minutes = (int) (diffTime / JUST_NOW);
            result = context.getResources().getQuantityString(R.plurals.minutes, Math.abs(minutes), Math.abs(minutes));
        } else if (diffTime < LESS_THAN_THREE_HOURS) {
            int hours = (int) (diffTime / LESS_THAN_HOUR);
            result = context.getResources().getQuantityString(R.plurals.hours, Math.abs(hours), Math.abs(hours));
        } else if (diffTime < TODAY) {
            String day = getDay(dateValue);
            String dayNow = getDay(currentTime);
            // A gap under 24 h means the timestamp falls today or on the previous calendar day, so
            // matching weekday names is enough to tell the two apart.
            if (day.equals(dayNow)) {
                result = TODAY_LITERAL + formTime.format(dateValue);
            } else {
                result = YESTERDAY_LITERAL + formTime.format(dateValue);
            }
        } else {
            result = extendedDateFormat.format(dateValue);
        }
        return result;
    }
}
