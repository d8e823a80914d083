package ru.vellavio.championat.presentation.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span drawn centred on the text line instead of on its baseline (a flag after a name).
 */
public class CenterAlignedImageSpan extends ImageSpan {

    public CenterAlignedImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // The image's centre sits at the line's centre. For example, top 0, bottom 40 and an image
        // 20 high give 10; integer division rounds down.
        canvas.translate(x, (top + bottom - drawable.getBounds().height()) / 2);
        drawable.draw(canvas);
        canvas.restore();
    }
}
