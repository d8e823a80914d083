package ru.vellavio.championat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Простая вьюшка для отображения двух значений в виде баланса (например, процентов)
 */
public class BalanceView extends View {
    private Paint paintBg, paintLine;
    private float left, right;

    public BalanceView(Context context) {
        super(context);
        createCommons();
    }

    public BalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createCommons();
    }

    public BalanceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        createCommons();
    }

    /**
     * Используются проценты, но можно ввести любые другие значения
     *
     * @param leftValue  - левое значение, например, выигрыши
     * @param rightValue - правое значение, например, проигрыши
     */
    public void setBalance(float leftValue, float rightValue) {
        left = leftValue;
        right = rightValue;
    }

    private void createCommons() {
        // -1 marks "no balance set", and onDraw draws nothing until both values are set.
        left = right = -1f;
        paintBg = new Paint();
        paintBg.setColor(0xFF67D755);
        paintLine = new Paint();
        paintLine.setColor(0xFFFCD40B);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (left == -1f || right == -1f) return;

        canvas.drawRect(0, 0, getWidth(), getHeight(), paintBg); //background
        int w = getWidth();
        // The left part gets width * left / (left + right), e.g. 200 px with 30 and 70 gives 60
        // px. A zero sum splits the width in half.
        if (left + right != 0) {
            // The compound assignment truncates the float result back to int.
            w *= left / (left + right);
        } else {
            w /= 2;
        }

        canvas.drawRect(0, 0, w, getHeight(), paintLine);
    }
}
