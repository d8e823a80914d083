/*
 * Draws one filled, anti-aliased circle centered in the view, black until setColor changes the
 * paint.
 */
package ru.vellavio.championat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Простая вьюшка для отображения круга нужного цвета
 */
public class CircleView extends View {
    private Paint paint;

    public CircleView(Context context) {
        super(context);
        createCommons();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createCommons();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        createCommons();
    }

    /**
     * Only updates the paint and does not request a redraw, so the new color appears when the view
     * next draws.
     */
    public void setColor(int color) {
        if (paint != null) {
            paint.setColor(color);
            paint.setAntiAlias(true);
        }
    }

    private void createCommons() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int cx = getWidth() / 2, cy = getHeight() / 2;
        // The radius is half the shorter side so the circle fits: a 100 by 60 view gives center
        // (50, 30) and radius 30.
        int r = Math.min(getWidth(), getHeight()) / 2;
        canvas.drawCircle(cx, cy, r, paint);
    }
}
