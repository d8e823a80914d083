/*
 * Compound view that inflates its layout into itself and wraps the contained RangeBar, exposing
 * the font size as the index of the bar's right pin. initView runs in every constructor, so
 * rangeBar is set before any getter or setter call.
 */
package ru.vellavio.championat.presentation.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.appyvet.rangebar.RangeBar;

import ru.vellavio.championat.R;

public class ChangeFontSizeView extends LinearLayout {
    public RangeBar rangeBar;

    public ChangeFontSizeView(Context context) {
        super(context);
        initView();
    }

    public ChangeFontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChangeFontSizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.change_font_size_view, this);
        rangeBar = findViewById(R.id.range_bar);
    }

    public int getSize() {
        return (rangeBar.getRightIndex());
    }

    public void setOnRangeBarChangeListener(RangeBar.OnRangeBarChangeListener listener) {
        rangeBar.setOnRangeBarChangeListener(listener);
    }

    /**
     * The index is unboxed, so a null size throws a NullPointerException.
     */
    public void setSize(Integer size) {
        rangeBar.setSeekPinByIndex(size);
    }
}
