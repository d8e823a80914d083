/*
 * Draws a horizontal bar split between two weights: the left share is filled with the accent color
 * and the rest, after a 5-pixel gap, with a sport-specific color. setBalance stores the weights
 * and creates the right-hand paint, and onDraw reads both. Until setBalance supplies weights other
 * than -1, only the transparent background is drawn.
 */
package ru.vellavio.championat.presentation.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.utils.SportHelper;

public class BalanceView extends View {

    /**
     * Вес левой части
     */
    public float leftWeight;
    /**
     * Вес правой части
     */
    public float rightWeight;

    public Paint backgroundPaint;
    public Paint leftPaint;
    public Paint rightPaint;

    public BalanceView(Context context) {
        super(context);

        initPaints();
    }

    public BalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    public BalanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    /**
     * Both weights start at -1, the value onDraw checks to mean that no balance has been set yet.
     */
    public final void initPaints() {
        leftWeight = -1;
        rightWeight = -1;

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.TRANSPARENT);

        leftPaint = new Paint();
        leftPaint.setColor(getResources().getColor(R.color.primary_accent));
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        if (leftWeight == -1 || rightWeight == -1) {
            return;
        }
        // The left width is the left weight's share of the view width, or half the width when both
        // weights are zero; e.g. width 300 with weights 1 and 2 gives 300 * 1/3 = 100 pixels.
        int leftWidth = (int) (leftWeight + rightWeight == 0 ? getWidth() / 2 : (getWidth() * (leftWeight / (leftWeight + rightWeight))));

        //рисуем левую часть прогрессбара
        canvas.drawRect(0, 0, leftWidth, getHeight(), leftPaint);

        //рисуем правую часть прогресса
        canvas.drawRect(leftWidth + 5, 0, getWidth(), getHeight(), rightPaint);

    }

    public void setBalance(float leftWeight, float rightWeight, Sport source) {
        this.leftWeight = leftWeight;
        this.rightWeight = rightWeight;

        rightPaint = new Paint();
        rightPaint.setColor(SportHelper.getColor(source, getContext()));
    }
}
