/*
 * Stand-in for the maker's swipe layout library, which is not served: a row whose top child is
 * dragged sideways. A drag starts the swipe; dragging to the left past half the row's width
 * reaches the clamp; letting go before it puts the child back.
 */
package ru.rambler.libs.swipe_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public interface OnSwipeListener {
        void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight);

        void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight);

        /**
         * This stub never calls onLeftStickyEdge or onRightStickyEdge, and it reports a clamp only
         * for a leftward drag past half the width; the library's SwipeLayout also reports sticky
         * edges as a drag passes them.
         */
        void onLeftStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);

        void onRightStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);
    }

    private OnSwipeListener listener;
    private float downX;
    private boolean clamped;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    public void reset() {
        content().setTranslationX(0);
    }

    public void animateReset() {
        content().animate().translationX(0);
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            clamped = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            if (listener != null) {
                listener.onBeginSwipe(this, event.getX() > downX);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                content().setTranslationX(dx);
                if (!clamped && -dx > getWidth() / 2f) {
                    clamped = true;
                    if (listener != null) {
                        listener.onSwipeClampReached(this, false);
                    }
                }
                return true;
            default:
                if (!clamped) {
                    animateReset();
                }
                return true;
        }
    }
}
