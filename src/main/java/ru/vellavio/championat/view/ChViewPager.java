/*
 * A ViewPager whose touch interception is turned off by the static Configuros.isImageZooming flag,
 * which other code sets while an image is zoomed. Each new pager clears the flag first.
 */
package ru.vellavio.championat.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import ru.vellavio.championat.data.Configuros;

/**
 * Переопределенный свайпер: не перехватывает касания, пока картинка масштабируется,
 * а исключения при перехвате касаний глушит
 */
public class ChViewPager extends ViewPager {

    public ChViewPager(Context context) {
        super(context);
        Configuros.isImageZooming = false;
    }

    public ChViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Configuros.isImageZooming = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!Configuros.isImageZooming) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
                // Returning true after a failure makes the pager take the gesture instead of
                // passing it on.
                return true;
            }
        } else {
            return false;
        }
    }
}
