/*
 * Reports the scroll offsets of the wrapped scroll view to a listener, once for each axis whose
 * offset has changed since the last callback. One view tree scroll listener is built in the
 * constructor. It is re-registered on attach and removed on detach, so changes are only reported
 * while the view is in a window.
 */
package ru.vellavio.championat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Pull-to-refresh scroll view of the match screen that reports where its content is scrolled to.
 */
public class MatchDetailsContentView extends PullToRefreshScrollView {

    public interface OnScrollListener {
        void onScrollX(int x);

        void onScrollY(int y);
    }

    private OnScrollListener onScrollListener;
    /**
     * Kept in a field so that the same instance can be removed and added again across attach and
     * detach.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    /**
     * The last offsets seen start at 0, so a first callback at (0, 0) reports nothing.
     */
    private int lastX;
    private int lastY;

    public MatchDetailsContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRefreshableView().getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int x = getRefreshableView().getScrollX();
                int y = getRefreshableView().getScrollY();
                // lastX and lastY are updated even when no listener is set, so a listener set
                // later only hears of changes made after it was set.
                if (onScrollListener != null) {
                    if (x != lastX) onScrollListener.onScrollX(x);
                    if (y != lastY) onScrollListener.onScrollY(y);
                }
                lastX = x;
                lastY = y;
            }
        });
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps the listener from being registered twice, since the
        // constructor has already added it.
        getRefreshableView().getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        getRefreshableView().getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getRefreshableView().getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDetachedFromWindow();
    }
}
