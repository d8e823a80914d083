package ru.vellavio.championat.presentation.controls;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the divider drawable under each row of a list, indented by left and right pixels.
 */
public class DrawableItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int left;
    private final int right;

    public DrawableItemDecoration(Drawable divider, int left, int right) {
        this.divider = divider;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(parent.getPaddingLeft() + left, top, parent.getWidth() - parent.getPaddingRight() - right,
                    top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
