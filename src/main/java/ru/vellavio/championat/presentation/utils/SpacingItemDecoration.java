/*
 * Paints the divider after the rows are drawn, once for each visible child that passes the holder
 * filter, at that child's bottom edge. Its width is the parent's width minus the padding and the
 * extra insets, and its height is the drawable's intrinsic height. No item offsets are added, so
 * the divider overlaps whatever lies below the row.
 */
package ru.vellavio.championat.presentation.utils;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider under every row of a list, inset by the given left and right spaces; given holder classes, only
 * under the rows that they hold.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int left;
    private final int right;
    private final Class<?>[] onlyUnder;

    public SpacingItemDecoration(Drawable divider, int left, int right, Class<?>... onlyUnder) {
        this.divider = divider;
        this.left = left;
        this.right = right;
        this.onlyUnder = onlyUnder;
    }

    private boolean isDrawnUnder(RecyclerView.ViewHolder holder) {
        for (Class<?> type : onlyUnder) {
            if (type.isInstance(holder)) {
                return true;
            }
        }
        // With no classes given, every row qualifies. With classes given, a row qualifies only if
        // its holder is an instance of one of them, subclasses included.
        return onlyUnder.length == 0;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isDrawnUnder(parent.getChildViewHolder(child))) {
                continue;
            }
            int top = child.getBottom();
            // Example: width 1080, padding 16 on each side, left 72 and right 0 give horizontal
            // bounds from 88 to 1064.
            divider.setBounds(parent.getPaddingLeft() + left, top, parent.getWidth() - parent.getPaddingRight() - right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
