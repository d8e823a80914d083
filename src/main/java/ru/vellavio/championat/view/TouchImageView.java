/*
 * Zooms by scaling the view itself around the fingers' focus point and pans by moving its
 * translation, leaving the image matrix alone. Every touch first goes to the scale detector.
 * onTouchEvent then pans by the raw screen distance since the previous event, and turns a lift at
 * 1x into a click. Each scale step writes whether the view is zoomed into the shared
 * Configuros.isImageZooming flag.
 */
package ru.vellavio.championat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import ru.vellavio.championat.data.Configuros;

/**
 * Image that zooms with two fingers (1x to 4x) around the fingers and pans while zoomed. While it
 * is zoomed, Configuros.isImageZooming keeps the photo pager from taking the touches.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private float lastX;
    private float lastY;
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // The pivot is set once per pinch, at its focus point, so the content under the
                // fingers stays put while the scale changes.
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to the range 1 to 4. For example, scale 3 times a factor of 1.5 gives
                // 4.5, which is held at 4. Scale 1.2 times 0.5 gives 0.6, which is held at 1.
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                // Back at 1x, any pan offset is dropped so the image returns to its layout place.
                if (scale == 1f) {
                    setTranslationX(0);
                    setTranslationY(0);
                }
                Configuros.isImageZooming = scale > 1f;
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because translation moves the view, so view-local
                // coordinates would shift with every pan step.
                if (getScaleX() > 1f && !scaleDetector.isInProgress()) {
                    setTranslationX(getTranslationX() + event.getRawX() - lastX);
                    setTranslationY(getTranslationY() + event.getRawY() - lastY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // getRawX and getX describe pointer 0. The local gap to the pointer that stays
                // down, times the scale, becomes a screen gap, so the next pan measures from the
                // finger still touching. Returning here skips the reset below, which would put
                // lastX back on pointer 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getRawX() + (event.getX(remaining) - event.getX()) * getScaleX();
                lastY = event.getRawY() + (event.getY(remaining) - event.getY()) * getScaleY();
                return true;
            case MotionEvent.ACTION_UP:
                // Only a lift at 1x counts as a click, so ending a pan on a zoomed image never
                // clicks.
                if (getScaleX() == 1f) {
                    performClick();
                }
                break;
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
