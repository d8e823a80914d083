// Stand-in for MaterialRangeBar (com.appyvet.rangebar.RangeBar), which is not served: a bar of TICKS ticks with one
// pin (the right one) that a touch moves to the nearest tick; the listener hears each move.
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);
    }

    /**
     * The tick count is fixed at five with no setter, whereas the library's bar takes its tick
     * range from attributes and setters. The left pin always stays at index 0 here.
     */
    static final int TICKS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rightIndex;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void setSeekPinByIndex(int index) {
        rightIndex = Math.max(0, Math.min(TICKS - 1, index));
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, 0, rightIndex, "0", String.valueOf(rightIndex));
        }
    }

    private float tickX(int index) {
        float inset = getHeight() / 2f;
        return inset + index * (getWidth() - 2 * inset) / (TICKS - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int nearest = 0;
        for (int i = 1; i < TICKS; i++) {
            if (Math.abs(event.getX() - tickX(i)) < Math.abs(event.getX() - tickX(nearest))) {
                nearest = i;
            }
        }
        if (nearest != rightIndex) {
            setSeekPinByIndex(nearest);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(0xFFBDBDBD);
        canvas.drawLine(tickX(0), y, tickX(TICKS - 1), y, paint);
        for (int i = 0; i < TICKS; i++) {
            canvas.drawCircle(tickX(i), y, y / 4, paint);
        }
        paint.setColor(0xFF1565C0);
        canvas.drawLine(tickX(0), y, tickX(rightIndex), y, paint);
        canvas.drawCircle(tickX(rightIndex), y, y / 2, paint);
    }
}
