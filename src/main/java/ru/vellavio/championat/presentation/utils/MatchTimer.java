/*
 * Counts down to a start time in a TextView as HH:MM:SS, with an RxJava interval that ticks once a
 * second and delivers each tick on the main thread. start first cancels any running subscription,
 * so only one countdown updates the view. stop unsubscribes, and the countdown calls it itself
 * once the start time has passed, after showing 00:00:00.
 */
package ru.vellavio.championat.presentation.utils;

import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ru.vellavio.championat.presentation.presenters.DefaultSubscriber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MatchTimer {

    private Subscription subscription = null;
    private final TextView textView;
    private final long startTime;

    public MatchTimer(TextView textView, long startTime) {
        this.textView = textView;
        this.startTime = startTime;
    }

    public void start() {
        stop();
        // An initial delay of 0 makes the first tick, and so the first text, come at once, and
        // ticks the main thread cannot take in time are dropped.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        final long diffTime = startTime - Calendar.getInstance().getTimeInMillis();
                        final long hourDiff = getDiffHour(diffTime);
                        final long minDiff = getDiffMinute(diffTime);
                        final long secDiff = getDiffSecond(diffTime);
                        // E.g. a gap of 3725000 ms gives 1 h, 2 min and 5 s, shown as "01:02:05";
                        // hours do not wrap, so a 30-hour gap shows "30:00:00".
                        if (hourDiff >= 0 && minDiff >= 0 && secDiff >= 0) {
                            textView.setText(formatTime(hourDiff, minDiff, secDiff));
                        } else {
                            textView.setText(formatTime(0, 0, 0));
                            stop();
                        }
                    }
                });
    }

    private String formatTime(long hour, long minute, long second) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }

    public void stop() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private static long getDiffHour(long diffTime) {
        return diffTime / 3600_000;
    }

    private static long getDiffSecond(long diffTime) {
        // The remainder keeps the seconds within 0 to 59, and the minutes are kept in range the
        // same way.
        return (diffTime / 1000) % 60;
    }

    private static long getDiffMinute(long diffTime) {
        return (diffTime / (60 * 1000)) % 60;
    }

}
